/*
 * Drives the password reset through the screens against the server that Host runs. Each test
 * starts at the login screen and taps the forgot-password link, which forgetScreen follows to the
 * reset screen. The success path requests a code and types the code the server recorded. It then
 * submits a new password and checks both the server's user record and the local session. The
 * record's password is put back in finally, so later tests still log in with the seed password.
 */
package com.zalnenor.tjxs_ent.biz.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalnenor.tjxs_ent.AppTest;
import com.zalnenor.tjxs_ent.Host;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.biz.main.MainActivity;
import com.zalnenor.tjxs_ent.dao.impl.EntUserMgr;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** A forgotten password is reset with an SMS code, and the user is logged in. */
public class ForgetPwdTest extends AppTest {

    /**
     * Fails unless the tap leads to ForgetPwdActivity within 3 seconds; the activity's string form
     * becomes the failure message.
     */
    private static Activity forgetScreen() {
        Activity login = Host.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        Host.click(login, R.id.tv_forget_pwd);
        Activity forget = Host.follow(3000);
        assertTrue(String.valueOf(forget), forget instanceof ForgetPwdActivity);
        return forget;
    }

    @Test
    public void theNewPasswordIsStoredWithTheSentCodeAndTheUserIsLoggedIn() {
        JsonObject user = Host.server().data.find("users", "account", ACCOUNT);
        JsonElement before = user.get("password");
        try {
            Activity forget = forgetScreen();
            TextView getCode = forget.findViewById(R.id.tv_get_vcode);
            Host.type(forget, R.id.et_tel, ACCOUNT);
            Host.click(forget, R.id.tv_get_vcode);
            // A disabled button showing only digits means the countdown started, which happens
            // only after the code request succeeded.
            assertTrue(Host.idleUntil(3000, () -> !getCode.isEnabled() && getCode.getText().toString().matches("[0-9]+")));

            // The server keys sent codes by a numeric prefix and the phone; this reset flow reads
            // its code under prefix 12.
            Host.type(forget, R.id.et_vcode, Host.server().smsCodes.get("12:" + ACCOUNT));
            Host.type(forget, R.id.et_pwd, "newpass1");
            Host.click(forget, R.id.tv_reset);

            assertTrue(Host.follow(8000) instanceof MainActivity);
            // user is the server's live record, so the new password shows here without looking it
            // up again.
            assertNotEquals(before, user.get("password"));
            assertTrue(user.has("passwordTime"));
            assertEquals(ACCOUNT, EntUserMgr.getInstance().getEntUser().getAccount());
        } finally {
            // Restores the seed password and drops the timestamp, so every later test can log in
            // as before.
            user.add("password", before);
            user.remove("passwordTime");
        }
    }

    @Test
    public void aBadPhoneIsRefusedOnScreenAndAnUnknownOneByTheServer() {
        Activity forget = forgetScreen();
        // Seven digits fail the screen's phone check, so no request is sent.
        Host.type(forget, R.id.et_tel, "1380013");
        Host.click(forget, R.id.tv_reset);
        assertEquals(forget.getString(R.string.check_phone_tips), Host.toast());

        Host.type(forget, R.id.et_tel, "13911119999");
        Host.click(forget, R.id.tv_get_vcode);
        assertTrue(Host.idleUntil(5000, () -> "账号不存在".equals(Host.toast())));
        // After the server refuses the number, the code button is enabled again and no countdown
        // runs.
        assertTrue(((TextView) forget.findViewById(R.id.tv_get_vcode)).isEnabled());
    }
}
