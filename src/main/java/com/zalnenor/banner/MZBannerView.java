/*
 * Shows a horizontally paged banner. setPages copies the data and installs an adapter. With two or
 * more items the adapter reports the data size times LOOP_MULTIPLE pages, and each pager position
 * maps back to a data index by modulo, so paging appears endless. Each page view comes from a
 * fresh holder made by the stored creator. A main-thread Handler reposts mLoopRunnable every
 * DELAYED_TIME ms while mStarted is true, and touch, attach and detach cancel or reschedule that
 * same runnable. A page-change listener repaints the dot row from the data index.
 */
package com.zalnenor.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalnenor.banner.holder.MZHolderCreator;
import com.zalnenor.banner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：ViewPager 逐页显示 MZViewHolder 创建的视图，多于一页时可循环滑动，
 * start() 后每 {@link #DELAYED_TIME} 毫秒自动翻到下一页，pause() 停止。手指按住时暂停翻页。
 * 底部居中有页码圆点。
 */
public class MZBannerView<T> extends RelativeLayout {

    /**
     * Delay in ms between automatic page turns, used both for the first post and for every repost.
     */
    private static final int DELAYED_TIME = 3000;
    /** 循环时 ViewPager 的总页数为数据条数的这么多倍，从中间开始 */
    private static final int LOOP_MULTIPLE = 500;

    private final ViewPager mViewPager;
    private final LinearLayout mIndicatorContainer;
    private final List<T> mDatas = new ArrayList<>();
    private final List<View> mIndicators = new ArrayList<>();
    /**
     * Bound to the main looper, so mLoopRunnable always runs on the UI thread, where the ViewPager
     * may be changed.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by setPages and read by the adapter for every page. The adapter is only installed inside
     * setPages, so the creator is set before any page is built.
     */
    private MZHolderCreator<?> mCreator;
    private boolean mIndicatorVisible = true;
    /** start() 之后、pause() 之前为 true */
    private boolean mStarted;

    private final Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            // Rechecked on every run because pause or new data may have arrived since the post.
            // Returning without reposting ends the loop.
            if (mStarted && mDatas.size() > 1) {
                // Advances one page with animation. For example, with 3 items, going from 751 to
                // 752 moves from data index 1 to data index 2.
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                mHandler.postDelayed(this, DELAYED_TIME);
            }
        }
    };

    public MZBannerView(@NonNull Context context) {
        this(context, null);
    }

    public MZBannerView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MZBannerView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mIndicatorContainer = new LinearLayout(context);
        mIndicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
        mIndicatorContainer.setGravity(Gravity.CENTER);
        LayoutParams indicatorParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        indicatorParams.addRule(ALIGN_PARENT_BOTTOM);
        indicatorParams.addRule(CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = dp(8);
        addView(mIndicatorContainer, indicatorParams);

        // Each selection repaints the dots for its data index, not for the raw pager position.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicators(getRealPosition(position));
            }
        });
    }

    /**
     * 设置数据与创建每页视图的 holder。每页用 creator 新建一个 holder，
     * 先 createView 再 onBind(context, 数据下标, 数据)。
     */
    public void setPages(List<T> datas, MZHolderCreator<?> creator) {
        // The elements are copied into the banner's own list, so later changes to the caller's
        // list do not reach the adapter. A null list yields an empty banner.
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        mCreator = creator;
        // A new adapter on every call makes the ViewPager rebuild all of its pages for the new
        // data.
        mViewPager.setAdapter(new BannerPagerAdapter());
        if (mDatas.size() > 1) {
            // Starts mid-range so that both swipe directions have room. For example, 3 items give
            // 3*500/2 = 750, and 750 % 3 = 0, so page 750 shows item 0. The product always has
            // size as a factor, so the first item is selected.
            int middle = mDatas.size() * LOOP_MULTIPLE / 2;
            mViewPager.setCurrentItem(middle - middle % mDatas.size(), false);
        }
        initIndicators();
        // Restarts the delay for the new data. With zero or one item, scheduleNext only cancels.
        if (mStarted) {
            scheduleNext();
        }
    }

    /**
     * 开始自动翻页（只有一页时不翻）
     */
    public void start() {
        mStarted = true;
        // Repeated calls do not stack runnables, because scheduleNext removes any pending one
        // first.
        scheduleNext();
    }

    /**
     * 停止自动翻页
     */
    public void pause() {
        mStarted = false;
        // Also drops any pending turn, so the page does not move once more after pausing.
        mHandler.removeCallbacks(mLoopRunnable);
    }

    /**
     * 是否显示页码圆点（只有一页时总不显示）
     */
    public void setIndicatorVisible(boolean visible) {
        mIndicatorVisible = visible;
        // The requested flag is kept apart from the actual visibility, so initIndicators can
        // reapply it whenever the data count changes.
        mIndicatorContainer.setVisibility(visible && mDatas.size() > 1 ? VISIBLE : GONE);
    }

    private void scheduleNext() {
        // Removing first keeps at most one runnable pending, so several calls never speed up the
        // turns.
        mHandler.removeCallbacks(mLoopRunnable);
        if (mStarted && mDatas.size() > 1) {
            mHandler.postDelayed(mLoopRunnable, DELAYED_TIME);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Holding a finger stops the timer. After release or cancel, the next turn waits a
                // full delay again.
                mHandler.removeCallbacks(mLoopRunnable);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                scheduleNext();
                break;
            default:
                break;
        }
        // Touch events still reach the ViewPager, so manual swiping keeps working.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes after reattachment only if start was called and pause was not.
        scheduleNext();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels pending turns while off screen. mStarted is left as it was, so reattaching
        // resumes the turns.
        mHandler.removeCallbacks(mLoopRunnable);
        super.onDetachedFromWindow();
    }

    private int getRealPosition(int position) {
        // Maps a pager position to a data index. For example, 751 with 3 items gives 1, and empty
        // data gives 0.
        return mDatas.isEmpty() ? 0 : position % mDatas.size();
    }

    private void initIndicators() {
        mIndicatorContainer.removeAllViews();
        mIndicators.clear();
        // No dots are built for a single item. The visibility call below then hides the empty row.
        if (mDatas.size() > 1) {
            int size = dp(6);
            for (int i = 0; i < mDatas.size(); i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.leftMargin = dp(3);
                params.rightMargin = dp(3);
                mIndicatorContainer.addView(dot, params);
                mIndicators.add(dot);
            }
            // Paints the starting dot directly from the current item instead of waiting for a page
            // change.
            updateIndicators(getRealPosition(mViewPager.getCurrentItem()));
        }
        setIndicatorVisible(mIndicatorVisible);
    }

    private void updateIndicators(int selected) {
        for (int i = 0; i < mIndicators.size(); i++) {
            // Creates a new oval drawable for each dot. The selected dot is opaque white and the
            // others are white at 0x80 alpha, about half transparent.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == selected ? 0xffffffff : 0x80ffffff);
            mIndicators.get(i).setBackground(dot);
        }
    }

    private int dp(float value) {
        // Rounds to the nearest pixel. At density 1.5, dp(6) is 9 + 0.5 = 9.5 → 9, and dp(3) is
        // 4.5 + 0.5 = 5.0 → 5.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Looping uses size * 500 pages, for example 1500 for 3 items. Zero or one item keeps
            // the real count, so a single page cannot be swiped.
            return mDatas.size() > 1 ? mDatas.size() * LOOP_MULTIPLE : mDatas.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            int realPosition = getRealPosition(position);
            // Makes a fresh holder for each page. The unchecked cast assumes that the creator's
            // holders accept T data.
            MZViewHolder<T> holder = (MZViewHolder<T>) mCreator.createViewHolder();
            View view = holder.createView(container.getContext());
            // Binds with the data index, so the same item's binding recurs every size pages.
            holder.onBind(container.getContext(), realPosition, mDatas.get(realPosition));
            container.addView(view);
            // The view itself serves as the page key, which matches the identity check in
            // isViewFromObject.
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
