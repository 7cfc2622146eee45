/*
 * Checks the login screen against the server. A seed login must leave the account and token in
 * EntUserMgr and show the seed orders on the main screen. Incomplete fields and an unknown account
 * must leave nobody logged in. The last test changes the token on the server behind the app's
 * back. A refresh that carries the old token must then end the session and return to the login
 * screen.
 */
package com.zalnenor.tjxs_ent.biz.login;

import android.app.Activity;
import android.content.Intent;

import com.zalnenor.tjxs_ent.AppTest;
import com.zalnenor.tjxs_ent.Host;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.biz.main.MainActivity;
import com.zalnenor.tjxs_ent.dao.impl.EntUserMgr;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Login, and the forced logout on a token code from the server. */
public class LoginTest extends AppTest {

    private Activity loginScreen() {
        return Host.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    @Test
    public void theSeedAccountLogsInKeepingTheTokenAndShowsItsOrders() {
        MainActivity main = login();

        assertTrue(EntUserMgr.getInstance().isLogin());
        assertEquals(ACCOUNT, EntUserMgr.getInstance().getEntUser().getAccount());
        assertNotNull(EntUserMgr.getInstance().getEntUser().getJwt());
        // The seed order's text appears only after the main screen's list loaded with the new
        // token.
        assertTrue(Host.idleUntil(5000, () -> Host.visibleText(main).contains("数控车床[CK6150]")));
    }

    @Test
    public void emptyFieldsAreRefusedOnTheScreen() {
        Activity login = loginScreen();
        Host.type(login, R.id.et_account, ACCOUNT);
        Host.click(login, R.id.tv_login);

        assertEquals(login.getString(R.string.login_check_info_complete), Host.toast());
        // A null from follow means no new screen opened within a second, so the app stayed on the
        // login screen.
        assertNull(Host.follow(1000));
    }

    @Test
    public void anUnknownAccountShowsTheServersMessage() {
        Activity login = loginScreen();
        Host.type(login, R.id.et_account, "13911112222");
        Host.type(login, R.id.et_pwd, "secret-1");
        Host.click(login, R.id.tv_login);

        // The message comes from the server's reply, not from a string resource of the app.
        assertTrue(Host.idleUntil(5000, () -> "账号不存在".equals(Host.toast())));
        assertFalse(EntUserMgr.getInstance().isLogin());
    }

    @Test
    public void aTokenCodeFromTheServerForcesTheLogoutToTheLoginScreen() {
        MainActivity main = login();
        // Lets the first load finish, so the later pull sends a separate request with the token
        // the server no longer has.
        Host.idleUntil(3000, () -> Host.visibleText(main).contains("数控车床[CK6150]"));
        // The server no longer knows the token the app holds (as after a login elsewhere).
        Host.server().data.find("users", "account", ACCOUNT).addProperty("jwt", "replaced");

        // Here the pull is false and reloads the list. In MainTest a pull with true brings further
        // pages.
        Host.pull(main.findViewById(R.id.refreshLayout), false);
        Activity login = Host.follow(8000);

        // The refused token must bring back LoginActivity within 8 seconds and clear the local
        // login.
        assertTrue(String.valueOf(login), login instanceof LoginActivity);
        assertFalse(EntUserMgr.getInstance().isLogin());
    }
}
