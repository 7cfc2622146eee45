/*
 * Shows a web page inside a fragment. initWebViewFragment creates the fragment with the URL in its
 * arguments and adds it to the activity's container; initEventAndData then applies the settings,
 * attaches the two clients and loads that URL. The chrome client drives the progress bar, and the
 * view client keeps link navigation inside the same WebView, hiding it on a load error and showing
 * it again when a page finishes. onKeyDown lets the host send the back key into the page history
 * before it closes the activity. onDestroyViewFragment destroys the WebView and nulls the field,
 * and the page-finished callback checks for that null.
 */
package com.zalnenor.tjxs_ent.biz.common;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.base.BaseFragment;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class WebViewFragment extends BaseFragment {

    @BindView(R.id.pb_webview)
    ProgressBar mProgressBar;
    @BindView(R.id.mWebView)
    WebView mWebView;
    private String mUrl;

    //使用fragment
    public static WebViewFragment initWebViewFragment(BaseActivity baseActivity, @NonNull String url) {
        FragmentManager mFragmentManager = baseActivity.getSupportFragmentManager();
        FragmentTransaction fT = mFragmentManager.beginTransaction();
        if (baseActivity.getFragmentGroupId() == 0) {
            throw new RuntimeException("Fragment parent id is not found...");
        } else {
            WebViewFragment fragment = new WebViewFragment();
            Bundle bundle = new Bundle();
            bundle.putString("extra_h5_url", url);
            fragment.setArguments(bundle);
            fT.add(baseActivity.getFragmentGroupId(), fragment);
            fT.commit();
            return fragment;
        }
    }


    @Override
    public int getLayout() {
        return R.layout.fragment_webview;
    }

    @Override
    public void initEventAndData() {
        // The settings and both clients go on before loadUrl, so the first page already loads with
        // JavaScript on, no cache, and the progress and error handling in place.
        setWebSetting();
        mWebView.setWebChromeClient(webChromeClient);
        mWebView.setWebViewClient(webViewClient);
        // Missing arguments give an empty string and a missing key gives null; TextUtils.isEmpty
        // skips the load in both cases, leaving a blank page.
        mUrl = getArguments() != null ? getArguments().getString("extra_h5_url") : "";
        if (!TextUtils.isEmpty(mUrl)) mWebView.loadUrl(mUrl);
    }

    @Override
    public void onDestroyViewFragment() {
        super.onDestroyViewFragment();
        if (mWebView != null) {
            // The WebView is destroyed and the field nulled, so callbacks that arrive afterwards
            // see null.
            mWebView.clearCache(true);
            mWebView.stopLoading();
            mWebView.destroy();
            mWebView = null;
        }
    }

    /**
     * webView设置
     * 如果要支持ajax访问必须要添加这一句 setJavaScriptEnabled
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setWebSetting() {
        // Caching is off in two ways: the app cache is disabled and the cache mode is
        // LOAD_NO_CACHE, so each load skips cached copies. DOM storage stays enabled for the
        // page's scripts.
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true); //如果要支持ajax访问必须要添加这一句
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        //支持加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //如果页面上的内容宽大于webView宽度，自动缩放至WebView宽度
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //支持缩放(适配到当前屏幕)
        webSettings.setSupportZoom(true);
        //设置支持缩放按钮,前提是 setSupportZoom为true
        webSettings.setBuiltInZoomControls(true);
        // 将图片调整到适合webView的大小
        webSettings.setUseWideViewPort(true);
        // 缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);
        // 支持内容重新布局
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }


    /**
     * 设置回退
     */
    public Boolean onKeyDown(int keyCode) {
        // Returns true on every path, so the caller treats the key as consumed; keys other than
        // back are reported as handled too. With page history it steps back one page; without
        // history it finishes the hosting activity and applies the exit transition.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            } else {
                getActivity().finish();
                BaseActivity.outOverridePendingTransition(this.getActivity());
            }
        }
        return true;
    }

    WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            if (mProgressBar != null) {
                // Progress 0 shows the bar and 100 hides it, so a bar hidden after one load
                // appears again when the next load starts at zero. Values in between only update
                // the bar. The bar is checked for null first.
                if (newProgress == 0) {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
                mProgressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                }
            }
        }
    };

    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Loads every link in this same WebView and returns true, so navigation stays in the
            // fragment and each followed link adds to the history that onKeyDown walks back
            // through.
            webView.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            // Hides the view on a load error. onPageFinished makes it visible again, so a later
            // page that loads restores it.
            webView.setVisibility(View.GONE);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            if (mWebView != null) mWebView.setVisibility(View.VISIBLE);
        }
    };

}
