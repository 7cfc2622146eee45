/*
 * Loads one page of orders for a bill and gives it to the view. getOrderList forwards billEntId,
 * contractId, type and page to BILL_ENT_ORDER_LIST along with the page size, and composes
 * RxUtils.handleResult then RxUtils.rxSchedulerHelper. It passes the BillEntOrderListResponse to
 * showOrderList, or the RxException to showError.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.base.BasePresenterImpl;
import com.zalnenor.tjxs_ent.base.BaseSubscriber;
import com.zalnenor.tjxs_ent.http.model.response.BillEntOrderListResponse;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.http.utils.RxUtils;
import com.zalnenor.tjxs_ent.presenter.contract.BillOrderListContract;

import javax.inject.Inject;

public class BillOrderListPresenterImpl
    extends BasePresenterImpl<BillOrderListContract.View>
    implements BillOrderListContract.Presenter {
  private HttpManager manager;

  @Inject
  public BillOrderListPresenterImpl(HttpManager manager) {
    this.manager=manager;
  }

  @Override
  public void getOrderList(long billEntId, long contractId, int type, int page) {
    // page size is fixed at 10
    manager.getGsonHttpApi().BILL_ENT_ORDER_LIST(billEntId,contractId,type,page,10)
        .compose(RxUtils.handleResult())
        .compose(RxUtils.rxSchedulerHelper())
        .subscribe(new BaseSubscriber<BillEntOrderListResponse>() {
          // Callbacks do nothing while mView is null. The presenter keeps no paging state, so the
          // caller must track which page comes next.
          @Override public void onSuccess(BillEntOrderListResponse response) {
            if (mView!=null) mView.showOrderList(response);
          }

          @Override public void onFailed(RxException e) {
            if (mView!=null) mView.showError(e);
          }
        });
  }
}
