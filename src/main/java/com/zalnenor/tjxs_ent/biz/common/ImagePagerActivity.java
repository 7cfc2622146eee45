/*
 * Shows a full-screen pager of images from a list of URLs, starting at a requested index, with an
 * indicator filled from the 1-based page number and the page count. start passes the URL list and
 * the index as extras. initEventAndData builds an ImagePagerAdapter over them and jumps to the
 * page, preferring a position that onSaveInstanceState stored before recreation.
 */
package com.zalnenor.tjxs_ent.biz.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.biz.order.adapter.ImagePagerAdapter;
import com.zalnenor.tjxs_ent.widget.HackyViewPager;

import java.util.ArrayList;

public class ImagePagerActivity extends BaseActivity {
    public static final String EXTRA_IMAGE_URLS = "image_urls";
    public static final String EXTRA_IMAGE_INDEX = "image_index";
    private static final String STATE_POSITION = "state_position";
    private int pagerPosition;
    @BindView(R.id.tv_image_pager_indicator)
    TextView tv_indicator;
    @BindView(R.id.vp_image_pager)
    HackyViewPager mViewPager;
    private ImagePagerAdapter mAdapter;


    public static void start(Activity context, ArrayList<String> urls, int position){
        Intent intent = new Intent(context,ImagePagerActivity.class);
        intent.putStringArrayListExtra(EXTRA_IMAGE_URLS,urls);
        intent.putExtra(EXTRA_IMAGE_INDEX,position);
        context.startActivity(intent);
        fadeInOverridePendingTransition(context);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_image_pager;
    }

    @Override
    public void initEventAndData() {
        hideStatusBar();
        pagerPosition = getIntent().getIntExtra(EXTRA_IMAGE_INDEX,0);
        ArrayList<String> urls = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);
        mAdapter = new ImagePagerAdapter(getSupportFragmentManager(),urls);
        mViewPager.setAdapter(mAdapter);
        // Starts at page 1 of the count regardless of pagerPosition. The listener below is
        // registered before setCurrentItem, so the jump to a later page refreshes the indicator;
        // with index 2 and five URLs, onPageSelected(2) passes 3 and 5.
        CharSequence text = getString(R.string.image_pager_indicator_str, 1, mViewPager.getAdapter().getCount());
        tv_indicator.setText(text);
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                CharSequence text = getString(R.string.image_pager_indicator_str, position + 1, mViewPager.getAdapter().getCount());
                tv_indicator.setText(text);
            }
        });
        // A saved position overrides the intent's index, so recreation returns to the page last
        // viewed rather than the one first requested.
        if(mSavedInstanceState!=null) {
            pagerPosition = mSavedInstanceState.getInt(STATE_POSITION);
        }
        mViewPager.setCurrentItem(pagerPosition);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_POSITION, mViewPager.getCurrentItem());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes with the fade transition. Every key, back included, returns false and
        // never reaches super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            fadeInOverridePendingTransition(this);
        }
        return false;
    }
}
