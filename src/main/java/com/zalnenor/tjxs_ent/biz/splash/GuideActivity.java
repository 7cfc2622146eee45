/*
 * Runs the onboarding pager and keeps its three indicator dots in step with the current page. The
 * imgs array feeds GuideVpAdapter and also decides which page counts as last, where the indicator
 * row is hidden. checkIndicator marks one of the three fixed dot views as selected, according to
 * the position.
 */
package com.zalnenor.tjxs_ent.biz.splash;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.biz.splash.adapter.GuideVpAdapter;

public class GuideActivity extends BaseActivity {

    @BindView(R.id.vp_guide)
    ViewPager mViewPager;
    @BindView(R.id.ll_indicator)
    LinearLayout ll_indicator;
    @BindView(R.id.iv_1)
    ImageView iv_1;
    @BindView(R.id.iv_2)
    ImageView iv_2;
    @BindView(R.id.iv_3)
    ImageView iv_3;

    private GuideVpAdapter mAdapter;
    /**
     * The order of this array is the page order. Its three entries match the three dot views, the
     * cases in checkIndicator and the position 2 that GuideFragment checks, so changing the page
     * count means changing all of these.
     */
    private Integer[] imgs = {R.drawable.guide_one, R.drawable.guide_two, R.drawable.guide_three};

    @Override
    public int getLayout() {
        return R.layout.activity_guide;
    }

    @Override
    public void initEventAndData() {
        hideStatusBar();
        mAdapter = new GuideVpAdapter(getSupportFragmentManager(), imgs);
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The dots are hidden only on index imgs.length - 1, which is 2 for three images.
                setRgVisiable(position != imgs.length - 1);
                // ViewPager does not call onPageSelected for the first page it shows, so page 0's
                // dots keep whatever state the views start with.
                checkIndicator(position);
            }
        });
    }

    public void setRgVisiable(boolean visiable) {
        ll_indicator.setVisibility(visiable ? View.VISIBLE : View.GONE);
    }

    private void checkIndicator(int pos) {
        // Positions outside 0 to 2 leave the dots unchanged.
        switch (pos) {
            case 0:
                iv_1.setImageResource(R.drawable.guide_selected);
                iv_2.setImageResource(R.drawable.guide_normal);
                iv_3.setImageResource(R.drawable.guide_normal);
                break;
            case 1:
                iv_1.setImageResource(R.drawable.guide_normal);
                iv_2.setImageResource(R.drawable.guide_selected);
                iv_3.setImageResource(R.drawable.guide_normal);
                break;
            case 2:
                iv_1.setImageResource(R.drawable.guide_normal);
                iv_2.setImageResource(R.drawable.guide_normal);
                iv_3.setImageResource(R.drawable.guide_selected);
                break;
        }
    }
}
