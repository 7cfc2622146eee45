/*
 * Draws over a RecyclerView a pinned copy of the nearest item of the given view type at or above
 * the first visible position, so that item stays at the top while the list scrolls. The decoration
 * creates its own ViewHolder once through the adapter. It rebinds that holder only when the pinned
 * position changes, then measures and lays it out to the list's width and draws it onto the
 * canvas. When the next item of that type scrolls up into the pinned area, the copy is shifted up
 * by the overlap, so the new item pushes the old one out. The list must use a LinearLayoutManager.
 */
package com.zalnenor.tjxs_ent.widget;

import android.graphics.Canvas;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class StickyItemDecoration extends RecyclerView.ItemDecoration {

    private int mStickyViewType;//需要悬停的ViewType
    private int mStickyItemViewHeight;//悬停的View的高度
    private int mStickyItemViewMarginTop;
    private LinearLayoutManager mLayoutManager;
    private RecyclerView.ViewHolder mViewHolder;
    private View mStickyItemView;//获得的该Item的View
    private RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;
    /**
     * The adapter position last bound into the pinned holder; -1 means nothing is bound yet, which
     * matches NO_POSITION.
     */
    private int temp = -1;

    public StickyItemDecoration(int stickyViewType) {
        mStickyViewType = stickyViewType;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        // Casting any other layout manager throws ClassCastException.
        mLayoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int before = findBeforeStickyItemPosition(parent);
        int next = findNextStickyItemPosition(parent);
        if (before != RecyclerView.NO_POSITION) {//有才添加悬停Item
            getStickyViewHolder(parent);
            // Binding, measuring and layout happen only when the pinned position changes, not on
            // every frame.
            if (before != temp) {
                bindDataForStickyView(before, parent.getMeasuredWidth());
                temp = before;
            }
            if (next != RecyclerView.NO_POSITION) {
                View nextView = mLayoutManager.findViewByPosition(next);
                if (nextView != null && nextView.getTop() < mStickyItemViewHeight) {
                    // The overlap of the next pinned-type item with the pinned area. For example,
                    // with a height of 40 and the next item's top at 25, the offset is 15, which
                    // lifts the copy so its bottom meets that item's top.
                    mStickyItemViewMarginTop = mStickyItemViewHeight - nextView.getTop();
                } else {
                    mStickyItemViewMarginTop = 0;
                }
            } else {
                mStickyItemViewMarginTop = 0;
            }
            drawStickyItemView(c);
        }
    }

    /**
     * 获取当前悬停的Item的position
     */
    private int findBeforeStickyItemPosition(RecyclerView parent){
        // Scans backward from the first visible position, including that position, down to 0. When
        // nothing is visible the position is NO_POSITION (-1), so the loop does not run and
        // NO_POSITION is returned.
        int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
        int childCount = parent.getAdapter().getItemCount();
        if (childCount < firstVisibleItemPosition){
            return RecyclerView.NO_POSITION;
        }else {
            for(int i = firstVisibleItemPosition; i >= 0; i--){
                if (mStickyViewType == parent.getAdapter().getItemViewType(i)){
                    return i;
                }
            }
        }
        return RecyclerView.NO_POSITION;
    }

    /**
     * 当前 Itemd的下一个悬停 Item的 position
     */
    private int findNextStickyItemPosition(RecyclerView parent){
        int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
        int childCount = parent.getAdapter().getItemCount();
        if (childCount < firstVisibleItemPosition){
            return RecyclerView.NO_POSITION;
        }else {
            // Scans forward from the item after the first visible one, up to the end of the
            // adapter.
            for(int i = firstVisibleItemPosition + 1; i < childCount; i++){
                if (mStickyViewType == parent.getAdapter().getItemViewType(i)){
                    return i;
                }
            }
        }
        return RecyclerView.NO_POSITION;
    }

    private void getStickyViewHolder(RecyclerView recyclerView){
        if (mViewHolder == null) {
            mAdapter = recyclerView.getAdapter();
            // The adapter and the holder are captured on the first draw and kept for the life of
            // this decoration. The holder is created by the decoration itself, not taken from
            // RecyclerView's pool.
            mViewHolder = mAdapter.onCreateViewHolder(recyclerView, mStickyViewType);
            mStickyItemView = mViewHolder.itemView;
        }
    }

    private void bindDataForStickyView(int adapterPosition, int parentWidth) {
        if (mAdapter != null && mViewHolder != null){
            mAdapter.onBindViewHolder(mViewHolder, adapterPosition);
            measureLayoutStickyItemView(parentWidth);
            // The measured height defines the pinned area that is used to work out the push-up
            // offset.
            mStickyItemViewHeight = mViewHolder.itemView.getMeasuredHeight();// 获得实际高度
        }
    }

    /**
     * 测量悬停Item布局的大小
     */
    private void measureLayoutStickyItemView(int parentWidth){
        // The view is measured and laid out only while a layout is pending, so an unchanged view
        // keeps its earlier size.
        if (mStickyItemView != null && mStickyItemView.isLayoutRequested()){
            int widthSpec = View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY);
            int heightSpec;
            ViewGroup.LayoutParams layoutParams = mStickyItemView.getLayoutParams();
            // A fixed height in the LayoutParams is used exactly. match_parent and wrap_content,
            // both below zero, fall through to UNSPECIFIED, which lets the view choose its own
            // height.
            if (layoutParams != null && layoutParams.height > 0) {
                heightSpec = View.MeasureSpec.makeMeasureSpec(layoutParams.height, View.MeasureSpec.EXACTLY);
            } else {
                heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            }
            mStickyItemView.measure(widthSpec, heightSpec);
            mStickyItemView.layout(0, 0, mStickyItemView.getMeasuredWidth(), mStickyItemView.getMeasuredHeight());
        }
    }

    /**
     * 绘制悬停Item的View
     */
    private void drawStickyItemView(Canvas canvas){
        if (mStickyItemView != null){
            // The canvas state is saved and restored so the upward shift does not affect anything
            // drawn after the pinned view.
            int saveCount = canvas.save();
            canvas.translate(0f, -mStickyItemViewMarginTop);
            mStickyItemView.draw(canvas);
            canvas.restoreToCount(saveCount);
        }
    }
}
