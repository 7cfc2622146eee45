/*
 * Runs AMap location requests and reports each fix or failure to a LocationContract view. The
 * constructor builds a client in high-accuracy mode with a ten-minute interval, caching off and
 * mock locations refused. startLocation begins requests and rebuilds the client if detachView has
 * released it. Fixes pass through the inner listener to the view. detachView clears the view and
 * then stops and destroys the client.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import android.app.Activity;
import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.zalnenor.tjxs_ent.base.BasePresenterImpl;
import com.zalnenor.tjxs_ent.presenter.contract.LocationContract;

import javax.inject.Inject;

/**
 * 定位
 */

public class LocationPresenterImpl extends BasePresenterImpl<LocationContract.View> implements
        LocationContract.Presenter {

    /**
     * Interval in milliseconds: 1000 * 60 * 10 = 600000, one request every ten minutes.
     */
    private static final int INTERVAL_TIME = 1000*60*10;

    private Context mContext;

    private AMapLocationClient mLocationClient = null;
    /**
     * One listener is created with the presenter and reused by each client that initLocation
     * builds.
     */
    private AMapLocationListener mLocationListener = new MyAMapLocationListener();
    private AMapLocationClientOption mLocationOption = null;

    @Inject
    public LocationPresenterImpl(Activity context) {
        this.mContext = context;
        initLocation();
    }

    @Override
    public void startLocation() {
        // The client is null after stopLocation, so a start following detachView builds a fresh
        // client first.
        if (mLocationClient == null){
            initLocation();
        }
        mLocationClient.startLocation();
    }

    private void stopLocation(){
        if (mLocationClient != null){
            mLocationClient.stopLocation();
            // After onDestroy the client is not reused; it is nulled so startLocation knows to
            // rebuild it.
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    private void initLocation() {
        mLocationClient = new AMapLocationClient(mContext);
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setInterval(INTERVAL_TIME);
        mLocationOption.setLocationCacheEnable(false);
        mLocationOption.setMockEnable(false);
        mLocationClient.setLocationOption(mLocationOption);
    }

    private class MyAMapLocationListener implements AMapLocationListener {

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null && mView != null){
                // Error code 0 is treated as a valid fix; any other code sends only the error info
                // string to the view.
                if (aMapLocation.getErrorCode() == 0){
                    mView.onLocationSuccess(aMapLocation);
                }else{
                    mView.onLocationFailed(aMapLocation.getErrorInfo());
                }
            }
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        // The view is cleared before the client is stopped, so a callback arriving during teardown
        // finds no view and is ignored.
        mView = null;
        stopLocation();
    }
}
