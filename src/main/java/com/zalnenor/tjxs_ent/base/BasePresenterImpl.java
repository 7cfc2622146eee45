package com.zalnenor.tjxs_ent.base;

/**
 * Presenter 基类：持有 View，页面销毁时 detachView 置空，之后到达的结果都会因 mView 为 null 被丢弃
 */
public class BasePresenterImpl<T extends BaseView> implements BasePresenter<T> {

    protected T mView;

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }
}
