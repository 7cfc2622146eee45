/*
 * Covers the web pages and the image viewer. The about page is reached the way a person reaches
 * it: launcher, start screen, login, then the mine entry. The test then checks the page's address,
 * the progress bar, link handling in the same view, back through the page history, and rebuilding
 * on recreate. The image viewer test opens the pager at a given index and checks the one-based
 * indicator and that every page gets its picture.
 */
package com.zalnenor.tjxs_ent.biz.common;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalnenor.tjxs_ent.AppTest;
import com.zalnenor.tjxs_ent.Host;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.biz.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Web pages in com.tencent.smtt's WebView, and the image viewer. */
public class WebPagesTest extends AppTest {

    @Test
    public void theAboutPageLoadsWithProgressAndBackWalksThePageHistoryFirst() {
        // The start saves the static config with the pages' addresses, then the person logs in.
        guideSeen();
        Host.launch(Host.launcherIntent());
        Host.follow(8000);
        MainActivity main = login();
        Host.click(main, R.id.fl_mine);
        Activity mine = Host.follow(3000);
        Host.click(mine, R.id.fl_mine_about);
        Activity web = Host.follow(3000);
        // The condition is never true; this only lets the page's first load start.
        Host.idleUntil(200, () -> false);

        String about = Host.backend() + "/files/page-about.html", clause = Host.backend() + "/files/page-clause.html";
        assertTrue(Host.visibleText(web).contains("关于我们"));
        com.tencent.smtt.sdk.WebView page = web.findViewById(R.id.mWebView);
        assertEquals(about, page.getUrl());

        // The host's web engine (tbssdk wraps the system WebView here) reports the page's progress.
        android.webkit.WebView engine = (android.webkit.WebView) page.getView();
        ShadowWebView shadow = Shadows.shadowOf(engine);
        ProgressBar progress = web.findViewById(R.id.pb_webview);
        // At 40 the bar shows 40 and stays visible. At 100 it is hidden.
        shadow.getWebChromeClient().onProgressChanged(engine, 40);
        assertEquals(40, progress.getProgress());
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadow.getWebChromeClient().onProgressChanged(engine, 100);
        assertEquals(View.GONE, progress.getVisibility());
        // The shadow keeps only the history pushed here, so the about page must be entered before
        // the link for back to have a page to return to.
        shadow.pushEntryToHistory(about);

        // A link on the page opens in the same view; back goes back in the page, then closes the screen.
        shadow.getWebViewClient().shouldOverrideUrlLoading(engine, clause);
        assertEquals(clause, page.getUrl());
        shadow.pushEntryToHistory(clause);
        // With history present, the key goes back in the page: goBack is called once and the
        // screen stays open.
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(web.isFinishing());
        // The top back button closes the screen even though page history remains.
        Host.click(web, R.id.tv_top_back);
        assertTrue(web.isFinishing());

        // Turned, the page is rebuilt with the one web view it had.
        ActivityController<WebViewActivity> turned = Robolectric.buildActivity(WebViewActivity.class, web.getIntent()).setup().recreate();
        // After recreate, fl_web must hold exactly one child. Two would mean the web view was
        // added again.
        assertEquals(1, ((ViewGroup) turned.get().findViewById(R.id.fl_web)).getChildCount());
        turned.pause().stop().destroy();
    }

    @Test
    public void theImageViewerShowsTheListFromTheStartIndex() {
        String base = Host.backend() + "/files/";
        ArrayList<String> urls = new ArrayList<>(Arrays.asList(base + "fault-1.png", base + "fault-2.png", base + "fault-3.png"));
        Activity viewer = Host.launch(new Intent(RuntimeEnvironment.getApplication(), ImagePagerActivity.class)
                .putStringArrayListExtra(ImagePagerActivity.EXTRA_IMAGE_URLS, urls).putExtra(ImagePagerActivity.EXTRA_IMAGE_INDEX, 2));
        ViewPager pager = viewer.findViewById(R.id.vp_image_pager);
        TextView indicator = viewer.findViewById(R.id.tv_image_pager_indicator);

        // Index 2 of three images is the last one, which the indicator shows one-based as 3/3.
        assertEquals(2, pager.getCurrentItem());
        assertEquals("3/3", indicator.getText().toString());
        assertTrue(Host.idleUntil(5000, () -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (((ImageView) pager.getChildAt(i).findViewById(R.id.pv_image_pager)).getDrawable() == null) return false;
            }
            // Every page built so far must have a drawable, and at least one page must exist.
            // Without the count check, an empty pager would pass.
            return pager.getChildCount() > 0;
        }));
        pager.setCurrentItem(0);
        assertEquals("1/3", indicator.getText().toString());
    }
}
