package com.zalnenor.tjxs_ent.biz.common;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;

public class WebViewActivity extends BaseActivity {
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.fl_web)
    FrameLayout fl_web;
    private String mTitle;
    private String mUrl;
    private WebViewFragment mFragment;

    /**
     * The title and URL travel in the "extra_h5_title" and "extra_h5_url" extras.
     */
    public static void start(Activity activity, @NonNull String title, @NonNull String url){
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("extra_h5_title",title);
        intent.putExtra("extra_h5_url",url);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_webview;
    }

    @Override
    public int getFragmentGroupId() {
        return R.id.fl_web;
    }

    @Override
    public void initEventAndData() {
        Intent intent = getIntent();
        if(intent!=null){
            mTitle = intent.getStringExtra("extra_h5_title");
            mUrl = intent.getStringExtra("extra_h5_url");
            tv_top_title.setText(mTitle);
            // With a null or empty URL no fragment is created, so both back paths fall through to
            // the activity's own handling. A page recreated after a rotation keeps the restored one.
            if(!TextUtils.isEmpty(mUrl)){
                mFragment = (WebViewFragment) getSupportFragmentManager().findFragmentById(R.id.fl_web);
                if(mFragment==null){
                    mFragment = WebViewFragment.initWebViewFragment(this, mUrl);
                }
            }
        }
    }

    // Back button: lets the web page go back first if a fragment is shown
    @OnClick(R.id.tv_top_back)
    public void onViewClicked() {
        if(mFragment!=null){
            mFragment.onKeyDown(KeyEvent.KEYCODE_BACK);
        }else {
            finish();
            outOverridePendingTransition(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When a fragment exists, the back key goes to it, and its return value decides whether the
        // key is consumed.
        return (mFragment!=null && keyCode==KeyEvent.KEYCODE_BACK)? mFragment.onKeyDown(keyCode) : super.onKeyDown(keyCode, event);
    }
}
