package com.zalnenor.tjxs_ent;

import android.app.Activity;

import com.zalnenor.entlib.sharedpreferences.SavePermanentSharePrefs;
import com.zalnenor.entlib.utils.AndroidUtil;
import com.zalnenor.tjxs_ent.biz.login.LoginActivity;
import com.zalnenor.tjxs_ent.biz.main.MainActivity;
import com.zalnenor.tjxs_ent.dao.impl.EntUserMgr;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

/**
 * Base of the tests that run the program against the backend stand-in: a fresh install with the
 * permissions granted and nobody logged in (the app keeps its user in a singleton across tests).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** The seed's login account. */
    public static final String ACCOUNT = "13800138000";

    @Before
    public void freshInstall() throws Exception {
        // FileProvider keeps the roots of the first install's folders in a static cache.
        java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        Host.backend();
        Host.grantPermissions();
        EntUserMgr.getInstance().clearUser();
    }

    @After
    public void processEnds() {
        Host.finishAll();
    }

    /** Marks the guide as seen, as its last page does, so the start goes on to login or main. */
    protected static void guideSeen() {
        SavePermanentSharePrefs.getInstance().setData("guide_version", AndroidUtil.getAppVersionCode(RuntimeEnvironment.getApplication()));
    }

    /** Logs in with the seed account on the login screen and returns the main screen it opens. */
    protected static MainActivity login() {
        Activity login = Host.launch(new android.content.Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        Host.type(login, R.id.et_account, ACCOUNT);
        Host.type(login, R.id.et_pwd, "secret-1");
        Host.click(login, R.id.tv_login);
        Activity main = Host.follow(10000);
        assertTrue("main screen after login, got " + main, main instanceof MainActivity);
        return (MainActivity) main;
    }
}
