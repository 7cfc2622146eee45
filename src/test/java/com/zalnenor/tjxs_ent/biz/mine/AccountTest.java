/*
 * Tests the account entries of the mine screen against the server. mineEntry logs in, opens mine
 * from the main screen and taps one entry. The password and phone changes are checked on the
 * server's live user record, which finally restores. The phone change and the logout must both end
 * the local session and reopen the login screen. The logout must also clear the token on the
 * server.
 */
package com.zalnenor.tjxs_ent.biz.mine;

import android.app.Activity;
import android.app.Dialog;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalnenor.tjxs_ent.AppTest;
import com.zalnenor.tjxs_ent.Host;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.biz.login.LoginActivity;
import com.zalnenor.tjxs_ent.dao.impl.EntUserMgr;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** From the "mine" screen: change the password, change the phone (then logout), logout. */
public class AccountTest extends AppTest {

    /** Logs in, opens "mine" from the main screen and taps one of its entries. */
    static Activity mineEntry(int entry) {
        // login comes from AppTest and returns the main screen used for the tap.
        Activity main = login();
        Host.click(main, R.id.fl_mine);
        Activity mine = Host.follow(3000);
        assertTrue(String.valueOf(mine), mine instanceof MineActivity);
        Host.click(mine, entry);
        // The logout entry opens only a confirm dialog and no new screen, so mine itself is
        // returned for the dialog step.
        return entry == R.id.tv_exit ? mine : Host.follow(3000);
    }

    @Test
    public void aChangedPasswordIsWhatTheServerKeeps() {
        JsonObject user = Host.server().data.find("users", "account", ACCOUNT);
        JsonElement before = user.get("password");
        try {
            Activity update = mineEntry(R.id.fl_mine_changepwd);
            assertTrue(String.valueOf(update), update instanceof UpdatePwdActivity);
            Host.type(update, R.id.et_old_pwd, "secret-1");
            // With only the old password typed, the screen asks for complete input.
            Host.click(update, R.id.tv_reset);
            assertEquals("请输入完整的信息", Host.toast());
            // A six-digit password is refused by the password rule, unlike newpass2 below.
            Host.type(update, R.id.et_new_pwd, "123456");
            Host.click(update, R.id.tv_reset);
            assertEquals(update.getString(R.string.check_set_pwd_tips), Host.toast());

            Host.type(update, R.id.et_new_pwd, "newpass2");
            Host.click(update, R.id.tv_reset);
            // Success shows this toast and closes the screen.
            assertTrue(Host.idleUntil(5000, () -> "密码修改成功".equals(Host.toast())));
            assertTrue(update.isFinishing());
            assertNotEquals(before, user.get("password"));
            assertTrue(user.has("passwordTime"));
        } finally {
            // Restores the seed password so later logins still work.
            user.add("password", before);
            user.remove("passwordTime");
        }
    }

    @Test
    public void aChangedPhoneIsTheNewAccountAndEndsInTheLogout() {
        String phone = "13912340003";
        JsonObject user = Host.server().data.find("users", "account", ACCOUNT);
        try {
            Activity change = mineEntry(R.id.fl_mine_changeact);
            assertTrue(String.valueOf(change), change instanceof ChangeAccountActivity);
            // Seven digits fail the phone check before any code is requested.
            Host.type(change, R.id.et_phone, "1391234");
            Host.click(change, R.id.tv_getcode);
            assertEquals(change.getString(R.string.check_phone_tips), Host.toast());

            Host.type(change, R.id.et_phone, phone);
            Host.click(change, R.id.tv_getcode);
            // A disabled code button means the request succeeded and the countdown runs.
            assertTrue(Host.idleUntil(3000, () -> !change.findViewById(R.id.tv_getcode).isEnabled()));
            // Phone change codes are stored under prefix 15.
            Host.type(change, R.id.et_vcode, Host.server().smsCodes.get("15:" + phone));
            Host.click(change, R.id.tv_submit);

            Activity login = Host.follow(8000);
            assertTrue(String.valueOf(login), login instanceof LoginActivity);
            // The server's record now carries the new phone as its account, and the app logs out.
            assertEquals(phone, user.get("account").getAsString());
            assertFalse(EntUserMgr.getInstance().isLogin());
        } finally {
            // Resets both account and phone, so the seed login works for later tests.
            user.addProperty("account", ACCOUNT);
            user.addProperty("phone", ACCOUNT);
        }
    }

    @Test
    public void theLogoutEndsTheSessionOnTheServerAndOpensTheLogin() {
        Activity mine = mineEntry(R.id.tv_exit);
        // The latest dialog is the logout confirm raised by the exit entry.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.tv_right_btn).performClick();

        Activity login = Host.follow(8000);
        assertTrue(String.valueOf(login), login instanceof LoginActivity);
        // The server sets the user's token to JSON null on logout.
        assertTrue(Host.server().data.find("users", "account", ACCOUNT).get("jwt").isJsonNull());
        assertFalse(EntUserMgr.getInstance().isLogin());
        // The mine screen closes as the login screen opens.
        assertTrue(mine.isFinishing());
    }
}
