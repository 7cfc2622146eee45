/*
 * Pages through image addresses, creating an ImagePagerFragment for the address at each position
 * on demand. The list is held by reference, not copied.
 */
package com.zalnenor.tjxs_ent.biz.order.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zalnenor.tjxs_ent.biz.common.ImagePagerFragment;

import java.util.ArrayList;

/**
 * 图片浏览：每页一张图片
 */
public class ImagePagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<String> urls;

    public ImagePagerAdapter(FragmentManager fm, ArrayList<String> urls) {
        super(fm);
        this.urls = urls;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager only requests positions below getCount, so a null list is never indexed here.
        return ImagePagerFragment.newInstance(urls.get(position));
    }

    @Override
    public int getCount() {
        // 没有图片地址时不显示任何页面
        return urls == null ? 0 : urls.size();
    }
}
