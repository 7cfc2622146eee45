/*
 * Swaps a target view in its parent for an inflated empty, network-error or custom placeholder and
 * back again, using the same child index so the layout order is kept. setTargetView must run
 * first, while the target is attached, to record its parent and index. Each placeholder is
 * inflated once, given the target's layout params and then reused. currentView tracks what is
 * shown, so repeat calls are skipped. A SmartRefreshLayout parent is handled through
 * setRefreshContent instead of removing and adding children.
 */
package com.zalnenor.tjxs_ent.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.tjxs_ent.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 复杂界面空状态显示辅助类
 */

public class EmptyViewHelper {

    private Context mContext;
    private ViewGroup viewParent;
    /**
     * Index of targetView among its parent's children. At -1 the three placeholder methods do
     * nothing.
     */
    private int viewIndex = -1;
    private View targetView;
    private LinearLayout defaultEmptyView;
    private LinearLayout defaultNetErrorView;
    /**
     * Whichever of targetView or a placeholder is currently in the parent; setTargetView resets it
     * to targetView.
     */
    private View currentView;
    private View viewReplace;
    private int gravity = Gravity.CENTER;
    /**
     * Top padding of 48 scaled by EntLib.density, applied only with CENTER_HORIZONTAL gravity; at
     * density 3 this is 144 px.
     */
    private int topPadding = (int) (48*EntLib.density);

    public EmptyViewHelper(Context mContext) {
        this.mContext = mContext;
    }

    public void showEmptyError(String tips, int imgRes) {

        // Because of this early return, new tips or a new image are ignored while the empty view
        // is already shown.
        if (currentView == defaultEmptyView){
            return;
        }

        //第一次的时候初始化emptyview，大小布局等，作为替换view。以后数据空的时候会直接用此view作为替换
        if (targetView != null && viewIndex != -1) {
            if (defaultEmptyView == null) {
                defaultEmptyView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_default_empty, null);
                //防止点击穿透
                defaultEmptyView.setOnClickListener(null);
                ViewGroup.LayoutParams params = targetView.getLayoutParams();
                // Sharing the target's layout params makes the placeholder take the same space in
                // the parent.
                defaultEmptyView.setLayoutParams(params);
                defaultEmptyView.setGravity(gravity);
                if (gravity == Gravity.CENTER_HORIZONTAL){
                    defaultEmptyView.setPadding(0,topPadding,0,0);
                }
            }
            TextView tvTips = ((TextView) defaultEmptyView.findViewById(R.id.tv_tips));
            ImageView ivImg = ((ImageView) defaultEmptyView.findViewById(R.id.iv_img));
            // Empty tips or a zero image resource keep whatever the layout, or an earlier call,
            // already set.
            if (!TextUtils.isEmpty(tips)) {
                tvTips.setText(tips);
            }

            if (imgRes != 0) {
                ivImg.setImageResource(imgRes);
            }

            if (viewParent instanceof SmartRefreshLayout){
                ((SmartRefreshLayout) viewParent).setRefreshContent(defaultEmptyView);
            }else {
                viewParent.removeViewAt(viewIndex);
                // addView throws if the view still has a parent, so the view is detached first.
                checkChildHasParent(defaultEmptyView);
                viewParent.addView(defaultEmptyView, viewIndex);
            }
            currentView = defaultEmptyView;
        }

    }


    public void showReplaceView(int layoutRes) {
        if (targetView != null && viewIndex != -1) {
            // Only the first call inflates, so later calls reuse that view even when layoutRes
            // differs.
            if (viewReplace == null) {
                viewReplace = LayoutInflater.from(mContext).inflate(layoutRes, null);
                ViewGroup.LayoutParams params = targetView.getLayoutParams();
                viewReplace.setLayoutParams(params);
            }

            if (viewParent instanceof SmartRefreshLayout){
                ((SmartRefreshLayout) viewParent).setRefreshContent(viewReplace);
            }else {
                viewParent.removeViewAt(viewIndex);
                checkChildHasParent(viewReplace);
                viewParent.addView(viewReplace, viewIndex);
            }
            currentView = viewReplace;
        }
    }



    public void showEmptyError() {
        showEmptyError("", 0);
    }


    public void showNetError() {

        if (currentView == defaultNetErrorView){
            return;
        }
        if (targetView != null && viewIndex != -1) {
            if (defaultNetErrorView == null){
                defaultNetErrorView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.layout_net_error, null);
                //防止点击穿透
                defaultNetErrorView.setOnClickListener(null);
                ViewGroup.LayoutParams params = targetView.getLayoutParams();
                defaultNetErrorView.setLayoutParams(params);
                defaultNetErrorView.setGravity(gravity);
                if (gravity == Gravity.CENTER_HORIZONTAL){
                    defaultNetErrorView.setPadding(0,topPadding,0,0);
                }
            }

            if (viewParent instanceof SmartRefreshLayout){
                ((SmartRefreshLayout) viewParent).setRefreshContent(defaultNetErrorView);
            }else {
                viewParent.removeViewAt(viewIndex);
                checkChildHasParent(defaultNetErrorView);
                viewParent.addView(defaultNetErrorView,viewIndex);
            }
            currentView = defaultNetErrorView;

        }
    }

    /**
     * 切换内容
     */
    public void showContent() {
        // currentView differs from targetView only after a placeholder was shown, and showing one
        // required a valid viewIndex.
        if (targetView != null && currentView != targetView){

            if (viewParent instanceof SmartRefreshLayout){
                ((SmartRefreshLayout) viewParent).setRefreshContent(targetView);
            }else {
                viewParent.removeViewAt(viewIndex);
                checkChildHasParent(targetView);
                viewParent.addView(targetView,viewIndex);
            }

            currentView = targetView;
        }
    }

    public void resetData(){

    }

    /**
     * Linear search for targetView by identity among its parent's children. Returns -1 for a null
     * target or no match, and needs a non-null parent.
     */
    private int getTargetViewIndex() {
        if (targetView != null){
            ViewGroup parent = ((ViewGroup) targetView.getParent());
            int count = parent.getChildCount();
            for (int i = 0; i < count; i++) {
                if (parent.getChildAt(i) == targetView){
                    return i;
                }
            }
            return -1;
        }
        return -1;
    }

    /**
     * 检测增添的View是否有parent
     */
    private void checkChildHasParent(View view){

        // A view with no parent needs nothing; otherwise it is removed so it can be added
        // elsewhere.
        if (view.getParent() == null) return;
        if ((view.getParent() instanceof ViewGroup)){
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public final void setTargetView(View view){
        this.targetView = view;
        currentView = targetView;
        // viewIndex and viewParent are read from the view's current parent, so the view must
        // already be attached. Calling again re-targets the helper but keeps any placeholders
        // already inflated.
        viewIndex = getTargetViewIndex();
        viewParent = ((ViewGroup) targetView.getParent());
    }

    public final void setTargetView(View view,int gravity){
        this.targetView = view;
        currentView = targetView;
        this.gravity = gravity;
        viewIndex = getTargetViewIndex();
        viewParent = ((ViewGroup) targetView.getParent());
    }


}
