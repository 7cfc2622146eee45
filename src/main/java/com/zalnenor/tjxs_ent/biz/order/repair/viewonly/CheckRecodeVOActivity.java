/*
 * Shows an inspection record, read-only. start puts the service and the order id into the intent.
 * initEventAndData sets up the image grid and, when a service is present, asks the presenter for
 * the record. The presenter hands back raw JSON to setRecodeData, which parses it into the nested
 * CheckRecode class and fills the device fields and the first fault. Every path through
 * setRecodeData and showError dismisses the loading dialog first.
 */
package com.zalnenor.tjxs_ent.biz.order.repair.viewonly;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs_ent.http.model.BaseResponse;
import com.zalnenor.tjxs_ent.http.model.response.ImgsBean;
import com.zalnenor.tjxs_ent.http.model.response.RepairListResponse;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.presenter.contract.RepairRecodeContract;
import com.zalnenor.tjxs_ent.presenter.impl.RepairRecodePresenterImpl;

import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;

/**
 * 点检记录（只读）：设备名称、编号、点检结果（1 正常，2 异常）、说明和图片
 */
public class CheckRecodeVOActivity extends BaseActivity implements RepairRecodeContract.View {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.et_desc)
    TextView etDesc;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @Inject
    RepairRecodePresenterImpl mPresenter;

    private RVAdapter<ImgsBean> mAdapter;

    /**
     * The service is stored under "response" and the order id under "id". initEventAndData reads
     * the same two keys.
     */
    public static void start(Activity activity, long orderId, RepairListResponse.ServiceBean service) {
        Intent intent = new Intent(activity, CheckRecodeVOActivity.class);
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
        mPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        tvTopTitle.setText(R.string.screens_recode_check_title);
        // The grid setup and adapter come from DefaultRecodeVOActivity, so both screens lay out
        // images the same way.
        mAdapter = DefaultRecodeVOActivity.initImageGrid(this, mRecyclerView);
        RepairListResponse.ServiceBean service = getIntent().getParcelableExtra("response");
        // Without a service no request is sent and no dialog is shown, so the screen stays empty.
        if (service != null) {
            showLoadingDialog();
            // A missing id extra reads as 0 and is sent as is, together with the service's id and
            // order number.
            mPresenter.getRecodeData(getIntent().getLongExtra("id", 0), service.getServiceId(), service.getOrderNo());
        }
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mPresenter.detachView();
    }

    @OnClick(R.id.tv_top_back)
    public void onViewClicked(View view) {
        doCommonBack();
    }

    @Override
    public void showError(RxException e) {
        // The dialog is closed before the toast, so a failed request does not leave the screen
        // blocked.
        dismissLoadingDialog();
        EntLib.showToast(e.getMessage());
    }

    @Override
    public void setRecodeData(String json) {
        // Closed first, so the early returns below for a server error, a parse failure or null
        // data still clear it.
        dismissLoadingDialog();
        CheckRecode recode = null;
        try {
            // The TypeToken keeps the generic argument CheckRecode, so Gson fills data with that
            // class instead of a map.
            Type type = new TypeToken<BaseResponse<CheckRecode>>() {
            }.getType();
            BaseResponse<CheckRecode> response = new Gson().fromJson(json, type);
            // A non-zero code shows the server's message and leaves the views untouched.
            if (response.getCode() != 0) {
                EntLib.showToast(response.getMsg());
                return;
            }
            recode = response.getData();
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception during parsing, including malformed JSON, ends in the same toast with
            // nothing shown.
            EntLib.showToast("数据解析失败");
            return;
        }
        if (recode == null) {
            return;
        }
        tvName.setText(recode.deviceName);
        tvNo.setText(recode.deviceNo);
        if (recode.faults != null && recode.faults.size() > 0) {
            // Only the first fault is shown. Later faults in the list are ignored.
            CheckRecode.FaultsBean fault = recode.faults.get(0);
            // Only 1 and 2 are results; any other value leaves the text empty.
            tvContent.setText(fault.checkResult == 1 ? getString(R.string.screens_check_normal)
                    : fault.checkResult == 2 ? getString(R.string.screens_check_abnormal) : "");
            etDesc.setText(fault.remark);
            // The images go through DefaultRecodeVOActivity.withValues before reaching the grid
            // adapter.
            mAdapter.setDatas(DefaultRecodeVOActivity.withValues(fault.imgs));
        }
    }

    /**
     * The record of an inspection: the device and its faults, each with a result, a remark and
     * images.
     */
    static class CheckRecode {
        String deviceName;
        String deviceNo;
        List<FaultsBean> faults;

        static class FaultsBean {
            /**
             * A missing key leaves this at 0, which matches neither 1 nor 2, so the result text is
             * left empty.
             */
            int checkResult;
            String remark;
            List<ImgsBean> imgs;
        }
    }
}
