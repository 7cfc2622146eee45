/*
 * Supplies a two-page pager of ContractListFragment instances, one for each contract status, with
 * tab titles for in-use and expired contracts.
 */
package com.zalnenor.tjxs_ent.biz.contract.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zalnenor.tjxs_ent.biz.contract.ContractListFragment;

public class ContractListVpAdapter extends FragmentStatePagerAdapter {


    public ContractListVpAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // The first page, titled in use, passes 2 to newInstance, and the second page, titled
        // expired, passes 1.
        return ContractListFragment.newInstance(position == 0 ? 2 : 1);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions other than 0 and 1 leave the title null.
        String title = null;
        switch (position) {
            case 0:
                title = "使用中";
                break;
            case 1:
                title = "已过期";
                break;
        }
        return title;
    }


}
