/*
 * Supplies the guide pager with one fragment per image id, passing each page its position and
 * image; a null array yields no pages.
 */
package com.zalnenor.tjxs_ent.biz.splash.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zalnenor.tjxs_ent.biz.splash.GuideFragment;

public class GuideVpAdapter extends FragmentStatePagerAdapter {

    private Integer[] imgs;

    public GuideVpAdapter(FragmentManager fm, Integer[] imgs) {
        super(fm);
        this.imgs = imgs;
    }

    @Override
    public Fragment getItem(int position) {
        // A fresh fragment is built each time the pager asks, since pages that scroll off screen
        // may be destroyed.
        return GuideFragment.newInstance(position, imgs[position]);
    }

    @Override
    public int getCount() {
        return imgs == null ? 0 : imgs.length;
    }
}
