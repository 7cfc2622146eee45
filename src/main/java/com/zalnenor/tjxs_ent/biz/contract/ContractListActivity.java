/*
 * Hosts the contract list screen: a ViewPager filled by ContractListVpAdapter, with XTabLayout
 * tabs linked to its pages. initEventAndData builds the adapter on the support fragment manager
 * and links the tabs, and the back icon leaves through doCommonBack.
 */
package com.zalnenor.tjxs_ent.biz.contract;

import android.app.Activity;
import android.content.Intent;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.biz.contract.adapter.ContractListVpAdapter;
import com.zalnenor.tjxs_ent.widget.HackyViewPager;

public class ContractListActivity extends BaseActivity {

    //~~ value

    @BindView(R.id.tabLayout) XTabLayout mTabLayout;
    @BindView(R.id.vp_contract_list) HackyViewPager mViewPager;

    //~~ method

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ContractListActivity.class);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_contract_list;
    }

    @Override public void initEventAndData() {
        initViewPager();
    }

    @OnClick(R.id.iv_top_back)
    public void onViewClicked() {
        doCommonBack();
    }

    private void initViewPager() {
        // The adapter uses the support fragment manager because it supplies the pages that the
        // pager hosts.
        ContractListVpAdapter mAdapter = new ContractListVpAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        // The pager already has its adapter at this point, so the tab layout has pages to build
        // its tabs from when it is linked.
        mTabLayout.setupWithViewPager(mViewPager);
    }

}
