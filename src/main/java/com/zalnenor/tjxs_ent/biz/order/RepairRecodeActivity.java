/*
 * Shows the repair record of one service order: a read-only device number, then a list of fault
 * rows followed by part rows. start packs the service entry and a child id into the Intent.
 * initEventAndData reads them back and asks the injected presenter for the record while a loading
 * dialog is shown. The presenter answers through setRecodeData with raw JSON or through showError,
 * and both dismiss the dialog. Tapping a photo button in a row opens the image pager on that row's
 * picture list.
 */
package com.zalnenor.tjxs_ent.biz.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs_ent.biz.common.ImagePagerActivity;
import com.zalnenor.tjxs_ent.biz.order.adapter.RepairRecodeAdapter;
import com.zalnenor.tjxs_ent.http.model.BaseResponse;
import com.zalnenor.tjxs_ent.http.model.response.RepairListResponse;
import com.zalnenor.tjxs_ent.http.model.response.RepairRecodeResponse;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.presenter.contract.RepairRecodeContract;
import com.zalnenor.tjxs_ent.presenter.impl.RepairRecodePresenterImpl;
import com.zalnenor.tjxs_ent.utils.ListUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RepairRecodeActivity extends BaseActivity implements RepairRecodeContract.View {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @Inject
    RepairRecodePresenterImpl mRepairRecodePresenter;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.nsv_content)
    NestedScrollView nestedScrollView;


    private RepairRecodeAdapter mAdapter;
    /**
     * Backing list shared with mAdapter. setRecodeData appends to it and then notifies the
     * adapter, so it must stay the same instance that initRecyclerView handed to the adapter.
     */
    private List<BaseRecyclerData> dataList;

    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.et_deviceNo)
    TextView etDeviceOrderNo;

    /**
     * The keys "data" and "childId" must match the ones read in initEventAndData. The service
     * entry travels as a Parcelable and must carry the service id and order number that the
     * presenter request uses.
     */
    public static void start(Activity activity, RepairListResponse.ServiceBean response, long childId) {
        Intent intent = new Intent(activity, RepairRecodeActivity.class);
        intent.putExtra("data", response);
        intent.putExtra("childId", childId);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_repair_recode;
    }

    @Override
    public void initInject() {
        super.initInject();
        // Injection has to come before attachView, because mRepairRecodePresenter is null until
        // the component fills it.
        getActivityComponent().inject(this);
        mRepairRecodePresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        tvTopTitle.setText(R.string.repair_title);
        setTargetView(nestedScrollView);
        initRecyclerView();

        RepairListResponse.ServiceBean repairListResponse = getIntent().getParcelableExtra("data");
        // Falls back to 0 when the caller supplied no child id.
        long id = getIntent().getLongExtra("childId", 0);

        showLoadingDialog();
        mRepairRecodePresenter.getRecodeData(id, repairListResponse.getServiceId(), repairListResponse.getOrderNo());
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mRepairRecodePresenter.detachView();
    }

    private void initRecyclerView() {
        dataList = new ArrayList<>();
        mAdapter = new RepairRecodeAdapter(this, dataList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // The list sits inside nsv_content, so nested scrolling is turned off and the outer
        // NestedScrollView scrolls everything as one.
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, BaseRecyclerData bean) {
                // Clicks are routed by the id of the clicked view. The instanceof checks make sure
                // the row's payload matches that button, so a fault row is never cast to PartsBean
                // or the reverse. The pager always opens at the first image.
                Object dataBean = bean.getData();
                switch (view.getId()) {
                    case R.id.iv_up:
                        if (dataBean instanceof RepairRecodeResponse.FaultsBean) {
                            RepairRecodeResponse.FaultsBean faultsBean = (RepairRecodeResponse.FaultsBean) dataBean;
                            ImagePagerActivity.start(RepairRecodeActivity.this, faultsBean.getAttach(), 0);
                        }
                        break;
                    case R.id.iv_up_old:
                        if (dataBean instanceof RepairRecodeResponse.PartsBean) {
                            RepairRecodeResponse.PartsBean partsBean = (RepairRecodeResponse.PartsBean) dataBean;
                            ImagePagerActivity.start(RepairRecodeActivity.this, partsBean.getBefore(), 0);
                        }
                        break;
                    case R.id.iv_up_new:
                        if (dataBean instanceof RepairRecodeResponse.PartsBean) {
                            RepairRecodeResponse.PartsBean partsBean = (RepairRecodeResponse.PartsBean) dataBean;
                            ImagePagerActivity.start(RepairRecodeActivity.this, partsBean.getAfter(), 0);
                        }
                        break;
                }
            }
        });
    }

    @OnClick(R.id.iv_top_back)
    public void onViewClicked(View view) {
        doCommonBack();
    }


    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        // The net-error view appears only when the detail request fails with that specific code.
        // Every error, including that one, still gets a toast with its message.
        if (TextUtils.equals(e.getUrl(), "/order/service/detail") && e.getErrorCode() == -9990001) {
            showNetError();
        }
        EntLib.showToast(e.getMessage());
    }

    @Override
    public void setRecodeData(String recodeJson) {
        dismissLoadingDialog();
        RepairRecodeResponse recodeData = null;
        try {
            // TypeToken keeps the generic argument, so Gson builds the data field as a
            // RepairRecodeResponse rather than a raw map.
            Type jsonType = new TypeToken<BaseResponse<RepairRecodeResponse>>() {
            }.getType();
            BaseResponse<RepairRecodeResponse> baseResponse = new Gson().fromJson(recodeJson, jsonType);
            // A non-zero code shows the server message and returns without touching the list or
            // showing the empty view.
            if (baseResponse.getCode() != 0) {
                EntLib.showToast(baseResponse.getMsg());
                return;
            }
            recodeData = baseResponse.getData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (recodeData == null) {
            showEmptyError();
        } else {
            String deviceNo = recodeData.getDeviceNo();
            if (TextUtils.isEmpty(deviceNo)) {
                // An empty device number is shown as a hint rather than as text, so the field
                // reads 无.
                etDeviceOrderNo.setHint("无");
            } else {
                etDeviceOrderNo.setText(deviceNo);
            }
            // Disabled so the device number can only be viewed on this screen.
            etDeviceOrderNo.setEnabled(false);
            // Faults are appended before parts. The list is not cleared first, so a second call
            // would add its rows after the existing ones.
            dataList.addAll(ListUtil.getData(recodeData.getFaults(), 0));
            dataList.addAll(ListUtil.getData(recodeData.getParts(), 1));
            mAdapter.notifyDataSetChanged();
        }
    }
}
