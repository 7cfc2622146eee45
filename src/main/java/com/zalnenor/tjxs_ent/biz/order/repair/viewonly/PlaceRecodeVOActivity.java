/*
 * Read-only screen for an on-site service record. It uses the intent's order id and service item
 * to ask the injected presenter for the record, then shows the first fault's remark and highlights
 * one of four service-item labels. The presenter is attached in initInject and detached in
 * onDestroyActivity. Its answer arrives as a JSON string in setRecodeData or as an error in
 * showError, and both close the loading dialog opened in initEventAndData.
 */
package com.zalnenor.tjxs_ent.biz.order.repair.viewonly;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.http.model.BaseResponse;
import com.zalnenor.tjxs_ent.http.model.response.PlaceRecodeResponse;
import com.zalnenor.tjxs_ent.http.model.response.RepairListResponse;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.presenter.contract.RepairRecodeContract;
import com.zalnenor.tjxs_ent.presenter.impl.RepairRecodePresenterImpl;

import java.lang.reflect.Type;

import javax.inject.Inject;

public class PlaceRecodeVOActivity extends BaseActivity implements RepairRecodeContract.View {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_child_1)
    TextView tvChild1;
    @BindView(R.id.tv_child_2)
    TextView tvChild2;
    @BindView(R.id.tv_child_3)
    TextView tvChild3;
    @BindView(R.id.tv_child_4)
    TextView tvChild4;
    @Inject
    RepairRecodePresenterImpl mRecodePresenter;
    private PlaceRecodeResponse placeRecode = null;

    /**
     * Uses the same "response" and "id" extra keys that initEventAndData reads back.
     */
    public static void start(Activity activity, long orderId, RepairListResponse.ServiceBean item) {
        Intent intent = new Intent(activity, PlaceRecodeVOActivity.class);
        intent.putExtra("response", item);
        intent.putExtra("id", orderId);
        activity.startActivity(intent);
        BaseActivity.inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_recode_place_vo;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mRecodePresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        tvTopTitle.setText("驻场服务");
        // A missing id reads as 0; with no service item nothing is requested and the dialog is
        // never shown.
        long orderId = getIntent().getLongExtra("id", 0);
        RepairListResponse.ServiceBean serviceItem = getIntent()
                .getParcelableExtra("response");
        if (serviceItem != null) {
            showLoadingDialog();
            mRecodePresenter.getRecodeData(orderId,
                    serviceItem.getServiceId(),
                    serviceItem.getOrderNo());
        }
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mRecodePresenter.detachView();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        doCommonBack();
    }

    /**
     * Clearing all four first keeps at most one label selected. For example, serverItem 3 selects
     * only tvChild3, while 0 or 5 leaves all four unselected.
     */
    private void checkServerItemChild(int serverItem) {
        tvChild1.setSelected(false);
        tvChild2.setSelected(false);
        tvChild3.setSelected(false);
        tvChild4.setSelected(false);
        switch (serverItem) {
            case 1:
                tvChild1.setSelected(true);
                break;
            case 2:
                tvChild2.setSelected(true);
                break;
            case 3:
                tvChild3.setSelected(true);
                break;
            case 4:
                tvChild4.setSelected(true);
                break;
        }
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        EntLib.showToast(e.getMessage());
    }

    @Override
    public void setRecodeData(String recodeData) {
        dismissLoadingDialog();
        try {
            // The TypeToken subclass keeps the generic parameter, so Gson fills the data field as
            // a PlaceRecodeResponse.
            Type type = new TypeToken<BaseResponse<PlaceRecodeResponse>>() {
            }.getType();
            BaseResponse<PlaceRecodeResponse> baseResponse = new Gson().fromJson(recodeData, type);
            int code = baseResponse.getCode();
            // A non-zero code shows the server's message and leaves the views as they were.
            if (code != 0) {
                EntLib.showToast(baseResponse.getMsg());
                return;
            }
            this.placeRecode = baseResponse.getData();
        } catch (Exception e) {
            e.printStackTrace();
            EntLib.showToast("数据解析失败");
            // Returning here keeps a failed parse from reaching the display step, so placeRecode
            // keeps its earlier value.
            return;
        }
        // Only the first fault is shown; a null record or an empty fault list changes nothing.
        if (this.placeRecode != null &&
                this.placeRecode.getFaults().size() != 0) {
            tvDesc.setText(this.placeRecode.getFaults().get(0).getRemark());
            checkServerItemChild(this.placeRecode.getFaults().get(0).getServerItem());
        }
    }

}
