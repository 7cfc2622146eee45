/*
 * Presenter contract typed to a BaseView subtype, with paired attachView and detachView calls.
 */
package com.zalnenor.tjxs_ent.base;

public interface BasePresenter<T extends BaseView> {

    void attachView(T view);
    void detachView();

}
