/*
 * Shows the shipments of one order as pages, with one fragment per trace passed in by start. The
 * trace list travels through the intent as a parcelable list. It is read back in initEventAndData,
 * which builds a pager adapter over it and then links the tab strip to the pager. Back goes
 * through the base class's common back handling.
 */
package com.zalnenor.tjxs_ent.biz.order;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.model.LogisticTrace;

import java.util.ArrayList;

/**
 * 物流信息：一次分批发货的各个物流单号，每个单号一页（LogisticStatusFragment）；
 * 多于一个单号时上方显示“包裹1、包裹2…”标签切换。
 */
public class LogisticStatusActivity extends BaseActivity {

    /**
     * Key shared by start and initEventAndData. Both must use the same string or the list arrives
     * as null.
     */
    private static final String EXTRA_TRACES = "extra_traces";

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tab_logistic)
    TabLayout mTabLayout;
    @BindView(R.id.vp_logistic)
    ViewPager mViewPager;

    private ArrayList<LogisticTrace> mTraces;

    /**
     * Each trace must be Parcelable to go into the intent. The transition override runs after
     * startActivity so it applies to this launch.
     */
    public static void start(Activity activity, ArrayList<LogisticTrace> traces) {
        Intent intent = new Intent(activity, LogisticStatusActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_TRACES, traces);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_logistic_status;
    }

    @Override
    public void initEventAndData() {
        tvTopTitle.setText(getString(R.string.extra_logistic_title));
        mTraces = getIntent().getParcelableArrayListExtra(EXTRA_TRACES);
        // A missing extra becomes an empty list. getCount then returns 0 and no page or tab is
        // created, instead of a null pointer error in the adapter.
        if (mTraces == null) {
            mTraces = new ArrayList<>();
        }
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // A new fragment is built per position from the matching trace, so the list must
                // not shrink while the pager is showing.
                return LogisticStatusFragment.newInstance(mTraces.get(position));
            }

            @Override
            public int getCount() {
                return mTraces.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Titles are numbered from 1: position 0 passes 1 to the format string, and
                // position 2 passes 3.
                return getString(R.string.extra_logistic_tab, position + 1);
            }
        });
        // The tabs take their titles from the pager, so the adapter is set first. A single
        // shipment needs no tabs.
        mTabLayout.setupWithViewPager(mViewPager);
        // With zero or one trace the tab strip is hidden, and the pager alone shows the single
        // page.
        mTabLayout.setVisibility(mTraces.size() > 1 ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.tv_top_back)
    public void onViewClicked() {
        doCommonBack();
    }
}
