/*
 * Read-only screen for one service record of an order. start packs the order id and the service
 * into the intent, and initEventAndData asks the injected presenter for the record. The presenter
 * answers through setRecodeData with raw JSON, or through showError. The JSON is parsed with Gson
 * into a BaseResponse wrapping DefaultRecode, and the device name, device number, first fault's
 * remark and its images are put on screen. The image grid builder and the value filter are static,
 * take their activity and views as arguments, and hold no state of this activity.
 */
package com.zalnenor.tjxs_ent.biz.order.repair.viewonly;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs_ent.biz.common.ImagePagerActivity;
import com.zalnenor.tjxs_ent.biz.order.repair.viewonly.adapter.ImageVOItem;
import com.zalnenor.tjxs_ent.http.model.BaseResponse;
import com.zalnenor.tjxs_ent.http.model.response.ImgsBean;
import com.zalnenor.tjxs_ent.http.model.response.RepairListResponse;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.presenter.contract.RepairRecodeContract;
import com.zalnenor.tjxs_ent.presenter.impl.RepairRecodePresenterImpl;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * 通用服务记录（只读）：设备名称、编号、服务描述和图片
 */
public class DefaultRecodeVOActivity extends BaseActivity implements RepairRecodeContract.View {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.ll_result)
    LinearLayout llResult;
    @BindView(R.id.et_desc)
    TextView etDesc;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Filled by the component's inject call in initInject, so attachView on it must come after
     * that call.
     */
    @Inject
    RepairRecodePresenterImpl mRecodePresenter;

    /**
     * Assigned in initEventAndData before the record request is sent, so it is already set when
     * setRecodeData fills it.
     */
    private RVAdapter<ImgsBean> mAdapter;

    /**
     * The service goes in as a Parcelable extra under "response" and the order id as a long under
     * "id"; initEventAndData reads both keys back.
     */
    public static void start(Activity activity, long orderId, RepairListResponse.ServiceBean service) {
        Intent intent = new Intent(activity, DefaultRecodeVOActivity.class);
        intent.putExtra("response", service);
        intent.putExtra("id", orderId);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_recode_default_vo;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mRecodePresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        tvTopTitle.setText(R.string.screens_recode_default_title);
        // The layout's result block is never shown on this screen.
        llResult.setVisibility(View.GONE);
        mAdapter = initImageGrid(this, mRecyclerView);
        // Without a service extra no request is made, no loading dialog is opened, and the screen
        // stays empty.
        RepairListResponse.ServiceBean service = getIntent().getParcelableExtra("response");
        if (service != null) {
            showLoadingDialog();
            // A missing id extra falls back to 0. The answer arrives in setRecodeData or
            // showError, and both dismiss the loading dialog opened above.
            mRecodePresenter.getRecodeData(getIntent().getLongExtra("id", 0), service.getServiceId(), service.getOrderNo());
        }
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        // Pairs with the attachView call in initInject.
        mRecodePresenter.detachView();
    }

    @OnClick(R.id.tv_top_back)
    public void onViewClicked(View view) {
        doCommonBack();
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        EntLib.showToast(e.getMessage());
    }

    /**
     * A non-zero code shows the server message and stops. A parse exception shows a parse-failure
     * toast and leaves recode null, so nothing is drawn. For example, data with deviceName "A" and
     * one fault with remark "r" and no images list shows name A, description r, and an empty grid,
     * because withValues turns the null list into an empty one.
     */
    @Override
    public void setRecodeData(String json) {
        dismissLoadingDialog();
        DefaultRecode recode = null;
        try {
            // The anonymous TypeToken subclass keeps the generic argument, so Gson builds a
            // DefaultRecode inside the response rather than a map.
            Type type = new TypeToken<BaseResponse<DefaultRecode>>() {
            }.getType();
            BaseResponse<DefaultRecode> response = new Gson().fromJson(json, type);
            // For a null or empty json, fromJson returns null, and the resulting
            // NullPointerException here lands in the catch below.
            if (response.getCode() != 0) {
                EntLib.showToast(response.getMsg());
                return;
            }
            recode = response.getData();
        } catch (Exception e) {
            e.printStackTrace();
            EntLib.showToast("数据解析失败");
        }
        if (recode == null) {
            return;
        }
        tvName.setText(recode.deviceName);
        tvNo.setText(recode.deviceNo);
        // Only the first fault is shown, as on the other record pages.
        if (recode.faults != null && recode.faults.size() > 0) {
            DefaultRecode.FaultsBean fault = recode.faults.get(0);
            etDesc.setText(fault.remark);
            // withValues works on a copy, so the filtering never changes the parsed fault's list.
            mAdapter.setDatas(withValues(fault.imgs));
        }
    }

    /**
     * A three-column grid of record images; tapping one opens them all in the image viewer.
     */
    static RVAdapter<ImgsBean> initImageGrid(final Activity activity, RecyclerView recyclerView) {
        // Nested scrolling is turned off so the grid does not scroll on its own but moves with its
        // parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        final RVAdapter<ImgsBean> adapter = new RVAdapter<>(new ImageVOItem(activity));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter rvAdapter, View view, int position) {
                // Every image in the list has a first value, see withValues.
                ArrayList<String> urls = new ArrayList<>();
                // urls is built in adapter order, so the clicked position is also the tapped
                // image's index in urls for the viewer.
                for (ImgsBean imgsBean : adapter.getDatas()) {
                    urls.add(imgsBean.getValues().get(0));
                }
                ImagePagerActivity.start(activity, urls, position);
            }
        });
        return adapter;
    }

    /**
     * Images without a value are dropped, so each cell has a first value to show and open.
     */
    static List<ImgsBean> withValues(List<ImgsBean> imgs) {
        // A null list gives an empty one. A copy is made so the iterator can remove items without
        // touching the caller's list. For example, three images whose values are [a], null and []
        // leave only the first.
        List<ImgsBean> result = imgs == null ? new ArrayList<ImgsBean>() : new ArrayList<>(imgs);
        for (Iterator<ImgsBean> it = result.iterator(); it.hasNext(); ) {
            ImgsBean img = it.next();
            if (img.getValues() == null || img.getValues().size() == 0) {
                it.remove();
            }
        }
        return result;
    }

    /**
     * The record of a default service: the device and its faults, each with a remark and images.
     */
    static class DefaultRecode {
        /**
         * These fields have no annotations, so Gson matches them to JSON keys of the same names.
         */
        String deviceName;
        String deviceNo;
        List<FaultsBean> faults;

        /**
         * setRecodeData reads only the first element of faults.
         */
        static class FaultsBean {
            String remark;
            List<ImgsBean> imgs;
        }
    }
}
