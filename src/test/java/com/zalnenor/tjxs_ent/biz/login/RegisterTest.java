/*
 * Runs the company registration through the screens. It starts at the login screen's register link
 * and uses the SMS code the server recorded for the phone. The success test shortens the server's
 * resend interval, so the countdown and a resend can be watched within the waits. It then checks
 * that the server stored the user and its company and that the device holds the same token. The
 * second test steps through the screen's input checks in the order they fire, then shows that a
 * wrong code creates no user.
 */
package com.zalnenor.tjxs_ent.biz.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalnenor.tjxs_ent.AppTest;
import com.zalnenor.tjxs_ent.Host;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.biz.main.MainActivity;
import com.zalnenor.tjxs_ent.dao.impl.EntUserMgr;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A company registers with an SMS code (countdown, resend) and is logged in. */
public class RegisterTest extends AppTest {

    /**
     * Fails unless the register link opens RegisterActivity within 3 seconds.
     */
    private static Activity registerScreen() {
        Activity login = Host.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        Host.click(login, R.id.tv_register);
        Activity register = Host.follow(3000);
        assertTrue(String.valueOf(register), register instanceof RegisterActivity);
        return register;
    }

    @Test
    public void aCompanyRegistersWithTheCodeTheServerSentAndCanThenUseTheApp() {
        String phone = "13912340001";
        // sms is the server's live settings object, so changing timeRefresh affects the next code
        // request.
        JsonObject sms = Host.server().data.object("sms");
        long refresh = sms.get("timeRefresh").getAsLong();
        // A 2 second interval lets the countdown end inside the 6 second wait below; finally puts
        // back the original value.
        sms.addProperty("timeRefresh", 2);
        try {
            Activity register = registerScreen();
            TextView getCode = register.findViewById(R.id.tv_get_vcode);
            Host.type(register, R.id.et_company, "苏州新锐自动化有限公司");
            Host.type(register, R.id.et_tel, phone);
            assertTrue(getCode.isEnabled());

            // The code is sent and the countdown runs; at its end the button asks again, and a resend is taken.
            Host.click(register, R.id.tv_get_vcode);
            // With timeRefresh at 2 the countdown shows one digit, so the pattern allows a single
            // digit only.
            assertTrue(Host.idleUntil(3000, () -> !getCode.isEnabled() && getCode.getText().toString().matches("[0-9]")));
            // At the end of the countdown the button is enabled again and shows its initial label.
            assertTrue(Host.idleUntil(6000, () -> getCode.isEnabled()
                    && register.getString(R.string.register_get_vcode).equals(getCode.getText().toString())));
            Host.click(register, R.id.tv_get_vcode);
            // The resend disables the button again, proving a second request was accepted.
            assertTrue(Host.idleUntil(3000, () -> !getCode.isEnabled()));

            // Registration codes sit under prefix 11, reset codes under 12 and phone change codes
            // under 15.
            Host.type(register, R.id.et_vcode, Host.server().smsCodes.get("11:" + phone));
            Host.type(register, R.id.et_pwd, "abc12345");
            // Without the ticked agreement the screen refuses the form, as the next test shows.
            Host.click(register, R.id.cb_agreement);
            Host.click(register, R.id.tv_register);

            assertTrue(Host.follow(8000) instanceof MainActivity);
            JsonObject user = Host.server().data.find("users", "account", phone);
            assertNotNull(user);
            // The new user's eid points to the ents record that carries the company name typed
            // above.
            assertEquals("苏州新锐自动化有限公司", Host.server().data.find("ents", "id", user.get("eid").getAsLong())
                    .getAsJsonObject("ent").get("name").getAsString());
            assertEquals(phone, EntUserMgr.getInstance().getEntUser().getAccount());
            // The token kept on the device must equal the one the server saved for the new user.
            assertEquals(user.get("jwt").getAsString(), EntUserMgr.getInstance().getEntUser().getJwt());
        } finally {
            sms.addProperty("timeRefresh", refresh);
        }
    }

    @Test
    public void theScreensChecksAndAWrongCodeShowTheirMessages() {
        // This phone differs from the first test's, so the two tests never meet the same account.
        String phone = "13912340002";
        Activity register = registerScreen();
        Host.type(register, R.id.et_company, "苏州新锐自动化有限公司");
        Host.type(register, R.id.et_tel, phone);
        Host.type(register, R.id.et_pwd, "abc12345");

        // The checks fire in turn: first the agreement, then the phone format, then a missing
        // code, then the password rule. Each step below corrects one input to reach the next
        // check.
        Host.click(register, R.id.tv_register);
        assertEquals(register.getString(R.string.register_agreement_check), Host.toast());
        Host.click(register, R.id.cb_agreement);
        Host.type(register, R.id.et_tel, "139123");
        Host.click(register, R.id.tv_register);
        // This message text is expected literally, not from a string resource.
        assertEquals("请输入正确的手机号码", Host.toast());
        Host.type(register, R.id.et_tel, phone);
        Host.click(register, R.id.tv_register);
        assertEquals(register.getString(R.string.check_vcode_tips), Host.toast());
        Host.type(register, R.id.et_vcode, "1234");
        // An all-digit eight-character password is refused, while abc12345 passes elsewhere, so
        // length alone does not satisfy the rule.
        Host.type(register, R.id.et_pwd, "12345678");
        Host.click(register, R.id.tv_register);
        assertEquals(register.getString(R.string.check_set_pwd_tips), Host.toast());

        // A code the server did not make for this phone is refused by it.
        Host.click(register, R.id.tv_get_vcode);
        // Waits until the server recorded a code for this phone; the code read next depends on it.
        Host.idleUntil(3000, () -> Host.server().smsCodes.containsKey("11:" + phone));
        String code = Host.server().smsCodes.get("11:" + phone);
        // Chooses whichever of two values differs from the real code, so the code sent is always
        // wrong.
        Host.type(register, R.id.et_vcode, code.equals("1234") ? "4321" : "1234");
        Host.type(register, R.id.et_pwd, "abc12345");
        Host.click(register, R.id.tv_register);
        assertTrue(Host.idleUntil(5000, () -> "验证码错误".equals(Host.toast())));
        // A refused code must leave no user for the phone on the server.
        assertNull(Host.server().data.find("users", "account", phone));
    }
}
