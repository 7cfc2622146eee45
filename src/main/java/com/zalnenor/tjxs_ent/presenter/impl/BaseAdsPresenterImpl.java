/*
 * Loads the base ads and gives them to the view. Unlike the other presenters here, getBaseAds
 * composes only RxUtils.rxSchedulerHelper, so the full BaseAdsResponse reaches onSuccess and the
 * status code is checked by hand.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.base.BasePresenterImpl;
import com.zalnenor.tjxs_ent.base.BaseSubscriber;
import com.zalnenor.tjxs_ent.http.model.response.BaseAdsResponse;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.http.utils.RxUtils;
import com.zalnenor.tjxs_ent.presenter.contract.BaseAdsContract;

import javax.inject.Inject;

public class BaseAdsPresenterImpl extends BasePresenterImpl<BaseAdsContract.View>
    implements BaseAdsContract.Presenter{
  
  private HttpManager manager;

  @Inject
  public BaseAdsPresenterImpl(HttpManager manager) {
    this.manager=manager;
  }

  @Override
  public void getBaseAds() {
    manager.getGsonHttpApi().BASE_ADS()
        .compose(RxUtils.rxSchedulerHelper())
        .subscribe(new BaseSubscriber<BaseAdsResponse>() {
          @Override public void onSuccess(BaseAdsResponse baseAdsResponse) {
            if (mView!=null){
              // A code of 0 passes getData to the view. Any other code, say 1, calls showBaseAds
              // with null, so the view must accept null as meaning no ads.
              if (baseAdsResponse.getCode()==0){
                mView.showBaseAds(baseAdsResponse.getData());
              }else {
                mView.showBaseAds(null);
              }
            }
          }

          @Override public void onFailed(RxException e) {
            if (mView!=null) mView.showError(e);
          }
        });
  }
}
