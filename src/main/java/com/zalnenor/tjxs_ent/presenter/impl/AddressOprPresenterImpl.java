/*
 * Runs the address operations against the server and reports each result to the view: remove,
 * save, mark as default and fetch the default. Each method builds or receives its request, sends
 * it through RxUtils.rxSchedulerHelper and then RxUtils.handleResult, and subscribes with a
 * BaseSubscriber. All four send success to the single mView.onOprSuccess entry, so the view tells
 * the operations apart by the argument it receives. A removal passes an int position, save and
 * set-default pass the raw reply object, and the fetch passes a HistoryAddressResponse. Every
 * failure goes to showError.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.base.BasePresenterImpl;
import com.zalnenor.tjxs_ent.base.BaseSubscriber;
import com.zalnenor.tjxs_ent.http.model.requestparam.DefaultAddressParam;
import com.zalnenor.tjxs_ent.http.model.requestparam.RemoveAddrParam;
import com.zalnenor.tjxs_ent.http.model.requestparam.SaveAddressParam;
import com.zalnenor.tjxs_ent.http.model.response.HistoryAddressResponse;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.http.utils.RxUtils;
import com.zalnenor.tjxs_ent.presenter.contract.AddressOprContract;

import javax.inject.Inject;

/**
 * @描述 ${地址操作}
 */

public class AddressOprPresenterImpl extends BasePresenterImpl<AddressOprContract.View>
    implements AddressOprContract.Presenter {
  private HttpManager manager;

  @Inject
  public AddressOprPresenterImpl(HttpManager httpManager) {
    this.manager = httpManager;
  }

  @Override
  public void moveAddress(String id, final int pos) {
    RemoveAddrParam param = new RemoveAddrParam(id);
    manager.getGsonHttpApi().REMOVE_ADDRESS(param)
        .compose(RxUtils.rxSchedulerHelper())
        .compose(RxUtils.handleResult())
        .subscribe(new BaseSubscriber<Object>() {
          @Override public void onSuccess(Object o) {
            if (mView != null) mView.onOprSuccess(pos);
          }

          @Override public void onFailed(RxException e) {
            if (mView != null) mView.showError(e);
          }
        });
  }

  /**
   * The caller builds the whole SaveAddressParam, and whatever the reply carries after
   * handleResult is passed on unchanged.
   */
  @Override
  public void saveAddress(SaveAddressParam param) {
    manager.getGsonHttpApi().SAVE_ADDRESS(param)
        .compose(RxUtils.rxSchedulerHelper())
        .compose(RxUtils.handleResult())
        .subscribe(new BaseSubscriber<Object>() {
          @Override public void onSuccess(Object o) {
            if (mView!=null) mView.onOprSuccess(o);
          }

          @Override public void onFailed(RxException e) {
            if (mView!=null) mView.showError(e);
          }
        });
      }

  @Override
  public void setDefaultAddress(String id) {
    DefaultAddressParam param =new DefaultAddressParam(id);
    manager.getGsonHttpApi().SET_MAIN_ADDRESS(param)
        .compose(RxUtils.rxSchedulerHelper())
        .compose(RxUtils.handleResult())
        .subscribe(new BaseSubscriber<Object>() {
          @Override public void onSuccess(Object o) {
            if (mView!=null) mView.onOprSuccess(o);
          }

          @Override public void onFailed(RxException e) {
            if (mView!=null) mView.showError(e);
          }
        });
  }

  @Override
  public void getDefaultAddress() {
    manager.getGsonHttpApi().MAIN_ADDRESS()
        .compose(RxUtils.rxSchedulerHelper())
        .compose(RxUtils.handleResult())
        .subscribe(new BaseSubscriber<HistoryAddressResponse>() {
          @Override public void onSuccess(HistoryAddressResponse response) {
            if (mView!=null) mView.onOprSuccess(response);
          }

          @Override public void onFailed(RxException e) {
            if (mView!=null) mView.showError(e);
          }
        });
  }

}
