/*
 * Fragment base that hands empty, network-error and content states to one EmptyViewHelper, which
 * is created lazily. setTargetView must run before any show method, because those methods call the
 * helper without a null check.
 */
package com.zalnenor.tjxs_ent.base;

import android.support.v4.app.Fragment;
import android.view.View;

public abstract class BaseEmptyFragment extends Fragment {

    private EmptyViewHelper viewHelper;

    public void showEmptyError(String tips, int imgRes) {
        viewHelper.showEmptyError(tips, imgRes);
    }

    public void showEmptyError() {
        showEmptyError("", 0);
    }

    public void showNetError() {
        viewHelper.showNetError();
    }

    public void showContent() {
        viewHelper.showContent();
    }

    public void resetData() {}

    /**
     * Creating the helper with getActivity() means the fragment must be attached. A later call
     * re-targets the same helper.
     */
    public final void setTargetView(View targetview){
        if (viewHelper == null) {
            viewHelper = new EmptyViewHelper(getActivity());
        }
        viewHelper.setTargetView(targetview);
    }

    public final void setTargetView(View targetview, int gravity){
        if (viewHelper == null) {
            viewHelper = new EmptyViewHelper(getActivity());
        }
        viewHelper.setTargetView(targetview, gravity);
    }

}
