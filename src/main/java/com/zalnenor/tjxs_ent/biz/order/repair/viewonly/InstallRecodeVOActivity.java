/*
 * Read-only screen for an installation record. It takes an order id and a service item from the
 * launching intent, asks the injected presenter for the record, and fills labels and a
 * three-column image grid from the JSON the presenter passes to setRecodeData. The presenter is
 * attached in initInject and detached in onDestroyActivity. A failed request comes back through
 * showError, which closes the loading dialog that initEventAndData opened. Tapping a thumbnail
 * opens a pager over the first URL of each image entry.
 */
package com.zalnenor.tjxs_ent.biz.order.repair.viewonly;

import android.app.Activity;
import android.content.Intent;
import android.support.constraint.Group;
import android.support.v7.widget.GridLayoutManager;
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
import com.zalnenor.tjxs_ent.biz.common.ImagePagerActivity;
import com.zalnenor.tjxs_ent.biz.order.repair.viewonly.adapter.ImageVOItem;
import com.zalnenor.tjxs_ent.http.model.BaseResponse;
import com.zalnenor.tjxs_ent.http.model.response.ImgsBean;
import com.zalnenor.tjxs_ent.http.model.response.InstallRecodeReoponse;
import com.zalnenor.tjxs_ent.http.model.response.RepairListResponse;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.presenter.contract.RepairRecodeContract;
import com.zalnenor.tjxs_ent.presenter.impl.RepairRecodePresenterImpl;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class InstallRecodeVOActivity extends BaseActivity implements RepairRecodeContract.View {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_desc_left)
    TextView tvDescLeft;
    @BindView(R.id.et_desc)
    TextView etDesc;
    @BindView(R.id.tv_up_img_left)
    TextView tvUpImgLeft;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_no_left)
    TextView tvNoLeft;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_mac)
    TextView tvMac;
    @BindView(R.id.tv_ip)
    TextView tvIp;
    @BindView(R.id.tv_port)
    TextView tvPort;
    @BindView(R.id.tv_train)
    TextView tvTrain;
    @BindView(R.id.group_hard)
    Group groupHard;
    @Inject
    RepairRecodePresenterImpl mRecodePresenter;
    private RVAdapter<ImgsBean> mAdapter;
    private InstallRecodeReoponse recodeData = null;

    /**
     * Packs the service item as a parcelable under "response" and the order id under "id", the
     * same keys initEventAndData reads back.
     */
    public static void start(Activity activity, long orderId,
                             RepairListResponse.ServiceBean item) {
        Intent intent = new Intent(activity, InstallRecodeVOActivity.class);
        intent.putExtra("response", item);
        intent.putExtra("id", orderId);
        activity.startActivity(intent);
        BaseActivity.inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_recode_install_vo;
    }

    @Override
    public void initInject() {
        super.initInject();
        // Injection must run before attachView, because mRecodePresenter stays null until the
        // component fills it.
        getActivityComponent().inject(this);
        mRecodePresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        tvTopTitle.setText(R.string.install_top_title);
        initRecyclerView();
        // Without a service item no request is made and the screen stays empty; a missing "id"
        // reads as 0.
        RepairListResponse.ServiceBean serviceItem = getIntent()
                .getParcelableExtra("response");
        if (serviceItem != null) {
            long orderId = getIntent().getLongExtra("id", 0);
            long serviceId = serviceItem.getServiceId();
            // The dialog is dismissed by whichever of setRecodeData or showError the presenter
            // calls.
            showLoadingDialog();
            mRecodePresenter.getRecodeData(orderId, serviceId, serviceItem.getOrderNo());
        }
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mRecodePresenter.detachView();

    }

    private void initRecyclerView() {
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new RVAdapter<>(new ImageVOItem(this));
        mRecyclerView.setAdapter(mAdapter);
        // Positions line up because the pager list is built from the adapter's own list in the
        // same order. setRecodeData drops entries without values, so get(0) finds a URL for each
        // entry it shows.
        mAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int position) {
                List<ImgsBean> datas = mAdapter.getDatas();
                ArrayList<String> data = new ArrayList<>();
                for (ImgsBean datum : datas) {
                    data.add(datum.getValues().get(0));
                }
                ImagePagerActivity.start(InstallRecodeVOActivity.this, data, position);
            }
        });
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        EntLib.showToast(e.getMessage());
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        doCommonBack();
    }

    @Override
    public void setRecodeData(String recodeData) {
        dismissLoadingDialog();
        try {
            // The anonymous TypeToken subclass keeps the generic argument, so Gson builds an
            // InstallRecodeReoponse inside the data field rather than a plain map.
            Type type = new TypeToken<BaseResponse<InstallRecodeReoponse>>() {
            }.getType();
            BaseResponse<InstallRecodeReoponse> baseResponse = new Gson().fromJson(recodeData, type);
            int code = baseResponse.getCode();
            // A non-zero code shows the server's message and returns, leaving the screen's current
            // contents in place.
            if (code != 0) {
                EntLib.showToast(baseResponse.getMsg());
                return;
            }
            this.recodeData = baseResponse.getData();
        } catch (Exception e) {
            e.printStackTrace();
            EntLib.showToast("数据解析失败");
        }
        // Only the first fault is displayed; a null or empty fault list leaves every view
        // untouched.
        if (this.recodeData != null &&
                this.recodeData.getFaults() != null &&
                this.recodeData.getFaults().size() != 0) {
            tvDescLeft.setText("其他描述");
            tvNo.setText(this.recodeData.getDeviceNo());
            tvName.setText(this.recodeData.getDeviceName());
            InstallRecodeReoponse.FaultsBean faultsBean = this.recodeData.getFaults().get(0);
            int installType = faultsBean.getInstallType();
            // Type 1 shows the hardware group and type 2 hides it. Any other value leaves both the
            // label and the group as the layout set them.
            if (installType == 1) {
                tvContent.setText(R.string.install_hardware);
                groupHard.setVisibility(View.VISIBLE);
            }
            if (installType == 2) {
                groupHard.setVisibility(View.GONE);
                tvContent.setText(R.string.install_software);
            }
            tvMac.setText(faultsBean.getMac());
            tvIp.setText(faultsBean.getIp());
            tvPort.setText(faultsBean.getTerminalNo());
            int terminalService = faultsBean.getUserTrain();
            // Only 1 and 2 map to a label; any other value leaves the train text as it was.
            if (terminalService == 1) {
                tvTrain.setText("是");
            }
            if (terminalService == 2) {
                tvTrain.setText("否");
            }
            etDesc.setText(faultsBean.getRemark());
            ArrayList<ImgsBean> descImgList = faultsBean.getImgs();
            // Removing through the iterator avoids ConcurrentModificationException. For example,
            // entries A with [u1], B with null values and C with an empty list leave only A, so
            // tapping position 0 opens the pager at u1.
            Iterator<ImgsBean> iterator = descImgList.iterator();
            while (iterator.hasNext()) {
                ImgsBean next = iterator.next();
                boolean remove = next.getValues() == null ||
                        next.getValues().size() == 0;
                if(remove){
                    iterator.remove();
                }
            }
            mAdapter.setDatas(descImgList);
        }
    }

}
