/*
 * Drives cold starts through the launcher intent with the AppTest base and the Host helpers, and
 * checks where each start lands. The first start must reach the guide with the static config, the
 * banners and the area list already loaded. Paging to the last guide page and tapping its button
 * leads to the login, and a second start then skips the guide. With guideSeen() called first, a
 * startup ad put into the server config opens AdActivity, and a start after login() opens
 * MainActivity, which lists an order.
 */
package com.zalnenor.tjxs_ent.biz.splash;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalnenor.tjxs_ent.AppTest;
import com.zalnenor.tjxs_ent.Host;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.app.EntApp;
import com.zalnenor.tjxs_ent.biz.login.LoginActivity;
import com.zalnenor.tjxs_ent.biz.main.MainActivity;
import com.zalnenor.tjxs_ent.dao.impl.BannerDao;
import com.zalnenor.tjxs_ent.dao.impl.StaticConfigDao;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The start, from the launcher to the guide, the login or the main screen, or the ad. */
public class StartTest extends AppTest {

    @Test
    public void firstRunSavesTheConfigAndPagesThroughTheGuideToTheLogin() {
        Host.launch(Host.launcherIntent());
        Activity guide = Host.follow(8000);

        assertTrue(String.valueOf(guide), guide instanceof GuideActivity);
        // These exact values come from the server's config and banner data, so they change if that
        // data changes.
        assertEquals(7, StaticConfigDao.getInstance().getStaticConfig().getVer());
        assertEquals(2, BannerDao.getInstance().getBannerList().size());
        assertFalse(EntApp.getInstance().getAreaList().isEmpty());

        ViewPager pages = guide.findViewById(R.id.vp_guide);
        // Jumps straight to the last page, because the button is looked for there; for a four-page
        // adapter the index is 3.
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        // The condition never holds, so this only lets the main loop run for its whole bound
        // before the fragments are inspected.
        Host.idleUntil(200, () -> false);
        // The manager can hold several guide pages at once. Pages with no view are skipped, and
        // only a page whose guide button is visible gets the click.
        for (Fragment page : ((FragmentActivity) guide).getSupportFragmentManager().getFragments()) {
            if (page.getView() != null && page.getView().findViewById(R.id.tv_btn_guide).getVisibility() == View.VISIBLE) {
                page.getView().findViewById(R.id.tv_btn_guide).performClick();
            }
        }
        assertTrue(Host.follow(3000) instanceof LoginActivity);

        // The guide is seen once: the next start goes straight to the login.
        Host.launch(Host.launcherIntent());
        assertTrue(Host.follow(8000) instanceof LoginActivity);
    }

    @Test
    public void aStartupAdInTheConfigOpensTheAdScreen() {
        guideSeen();
        JsonObject config = Host.server().data.object("config");
        config.add("startupAd", new JsonParser().parse("{\"title\":\"年检季\",\"href\":\"/files/page-about.html\",\"hrefType\":1,"
                + "\"allowSkip\":true,\"delayTime\":3,\"images\":{\"default\":\"/files/ad-startup.png\"}}"));
        try {
            Host.launch(Host.launcherIntent());
            assertTrue(Host.follow(8000) instanceof AdActivity);
        } finally {
            // The config object is the server's live data, so the ad is cleared in finally.
            // Otherwise later starts in other tests would open the ad too. Gson stores JSON null
            // under the key rather than removing it.
            config.add("startupAd", null);
        }
    }

    @Test
    public void aLoggedInStartOpensTheMainScreenWithTheOrders() {
        guideSeen();
        login();
        Host.launch(Host.launcherIntent());
        Activity main = Host.follow(8000);

        assertTrue(String.valueOf(main), main instanceof MainActivity);
        // The result of idleUntil is asserted, so the test fails if the order's text never shows
        // within the bound.
        assertTrue(Host.idleUntil(5000, () -> Host.visibleText(main).contains("数控车床[CK6150]")));
    }
}
