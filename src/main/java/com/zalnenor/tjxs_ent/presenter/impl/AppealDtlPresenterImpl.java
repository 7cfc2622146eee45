/*
 * Loads the details of one appeal by its number and gives them to the view. getComplainDtl sends
 * complainNo to COMPLAIN_DTL and composes RxUtils.handleResult and then RxUtils.rxSchedulerHelper.
 * On success it hands the AppealDtlResponse to setAppealDtl, and on failure the RxException goes
 * to showError.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs_ent.base.BasePresenterImpl;
import com.zalnenor.tjxs_ent.base.BaseSubscriber;
import com.zalnenor.tjxs_ent.http.model.response.AppealDtlResponse;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.http.utils.RxUtils;
import com.zalnenor.tjxs_ent.presenter.contract.AppealDtlContract;

import javax.inject.Inject;

/**
 * @描述 ${订单申诉详情}
 */

public class AppealDtlPresenterImpl extends BasePresenterImpl<AppealDtlContract.View>
    implements AppealDtlContract.Presenter {
  private Activity activity;
  private HttpManager manager;

  @Inject
  public AppealDtlPresenterImpl(Activity activity,HttpManager manager) {
    this.activity=activity;
    this.manager=manager;
  }

  @Override
  public void getComplainDtl(long complainNo) {
    manager.getGsonHttpApi().COMPLAIN_DTL(complainNo)
        .compose(RxUtils.handleResult())
        .compose(RxUtils.rxSchedulerHelper())
        .subscribe(new BaseSubscriber<AppealDtlResponse>() {
          // Both callbacks do nothing when mView is null, so a reply that comes back after the
          // view is gone is dropped without effect.
          @Override public void onSuccess(AppealDtlResponse appealDtlResponse) {
            if (mView!=null)
              mView.setAppealDtl(appealDtlResponse);
          }

          @Override public void onFailed(RxException e) {
            if (mView!=null)
              mView.showError(e);
          }
        });
  }
}
