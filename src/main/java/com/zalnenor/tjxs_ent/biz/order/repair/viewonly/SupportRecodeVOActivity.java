/*
 * Shows a read-only support record for one service entry, using the same flow as the repair record
 * screen. start passes the service bean and order id through the Intent. initEventAndData builds
 * the image grid and asks the injected presenter for data, and setRecodeData or showError closes
 * the loading dialog. setRecodeData parses the JSON into BaseResponse<SupportRecode>, builds a
 * summary from the first fault's support item codes, then fills the device fields, remark and
 * images.
 */
package com.zalnenor.tjxs_ent.biz.order.repair.viewonly;

import android.app.Activity;
import android.content.Intent;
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
import com.zalnenor.tjxs_ent.http.model.response.RepairListResponse;
import com.zalnenor.tjxs_ent.http.model.response.SupportRecode;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.presenter.contract.RepairRecodeContract;
import com.zalnenor.tjxs_ent.presenter.impl.RepairRecodePresenterImpl;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * 支持记录（只读）
 */
public class SupportRecodeVOActivity extends BaseActivity implements RepairRecodeContract.View {


    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_desc)
    TextView etDesc;
    @BindView(R.id.tv_no_left)
    TextView tvNoLeft;
    @BindView(R.id.tv_up_img_left)
    TextView tvUpImgLeft;
    @BindView(R.id.tv_desc_left)
    TextView tvDescLeft;
    @BindView(R.id.tv_content)
    TextView tvContent;


    /**
     * Set by the members injector during initInject. It is attached to this view there and
     * detached in onDestroyActivity.
     */
    @Inject
    RepairRecodePresenterImpl mRecodePresenter;
    /**
     * Filled in setRecodeData only when the response code is 0.
     */
    private SupportRecode recodeData = null;

    private RVAdapter<ImgsBean> mAdapter;

    /**
     * The extra keys must match the ones read in initEventAndData.
     */
    public static void start(Activity context, long paOrderId, RepairListResponse.ServiceBean item) {
        Intent intent = new Intent(context, SupportRecodeVOActivity.class);
        intent.putExtra("response", item);
        intent.putExtra("id", paOrderId);
        context.startActivity(intent);
        inOverridePendingTransition(context);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_recode_support_vo;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mRecodePresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {

        tvTopTitle.setText(R.string.sc_top_title);

        initRecyclerView();

        RepairListResponse.ServiceBean serviceBean = getIntent().getParcelableExtra("response");
        // Without the bean nothing is requested and no loading dialog is shown. A missing "id"
        // extra becomes 0.
        if (serviceBean != null) {
            long id = getIntent().getLongExtra("id", 0);
            long serviceId = serviceBean.getServiceId();

            showLoadingDialog();
            mRecodePresenter.getRecodeData(id, serviceId, serviceBean.getOrderNo());

            // The description label is switched to the other-support text only when a request is
            // actually made.
            tvDescLeft.setText(R.string.sc_other_support);
        }
    }


    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mRecodePresenter.detachView();
    }

    private void initRecyclerView() {
        // 设置不能滑动
        mRecyclerView.setNestedScrollingEnabled(false);
        // Shows three images per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new RVAdapter<>(new ImageVOItem(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int position) {

                // Takes the first URL of each image so the pager opens at the tapped position.
                // Entries with empty value lists are removed before setDatas.
                List<ImgsBean> imgsBeans = mAdapter.getDatas();
                ArrayList<String> urls = new ArrayList<>();
                for (ImgsBean imgsBean : imgsBeans) {
                    urls.add(imgsBean.getValues().get(0));
                }
                ImagePagerActivity.start(SupportRecodeVOActivity.this, urls, position);
            }
        });
    }


    @Override
    public void showError(RxException exception) {
        dismissLoadingDialog();
        EntLib.showToast(exception.getMessage());

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        doCommonBack();
    }

    @Override
    public void setRecodeData(String json) {
        dismissLoadingDialog();

        try {
            Type type = new TypeToken<BaseResponse<SupportRecode>>() {
            }.getType();
            BaseResponse<SupportRecode> response = new Gson().fromJson(json, type);
            int code = response.getCode();
            // A nonzero code shows the server's message and fills no views.
            if (code != 0) {
                EntLib.showToast(response.getMsg());
                return;
            }
            recodeData = response.getData();

        } catch (Exception e) {
            e.printStackTrace();
            EntLib.showToast("数据解析失败");
            return;
        }

        // With no faults the method returns before the summary, device fields or images are set.
        if (recodeData == null || recodeData.getFaults() == null || recodeData.getFaults().size() == 0) {
            return;
        }
        SupportRecode.FaultsBean supportRecodeFaultsBean = recodeData.getFaults().get(0);

        // ensure 1  discover 2  market 3  other 4
        List<Integer> supportItem = supportRecodeFaultsBean.getSupportItem();
        StringBuilder result = new StringBuilder();
        if (supportItem != null) {
            if (supportItem.contains(1)) {
                result.append(getString(R.string.sc_ensure));
            }
            if (supportItem.contains(2)) {
                // Every label except code 1's is preceded by a separator. When code 1 is missing,
                // the text starts with a separator, and the check below removes it. Example: [4,
                // 2] builds separator, discover label, separator, other label, and the first
                // separator is dropped.
                result.append("、");
                result.append(getString(R.string.sc_discover));
            }
            if (supportItem.contains(3)) {
                result.append("、");
                result.append(getString(R.string.sc_market));
            }
            if (supportItem.contains(4)) {
                result.append("、");
                result.append(getString(R.string.sc_other));
            }
        }
        // Only the first character is removed. A null or empty supportItem leaves the text empty.
        if (result.toString().startsWith("、")) {
            tvContent.setText(result.substring(1, result.length()));
        } else {
            tvContent.setText(result);
        }


        tvNo.setText(recodeData.getDeviceNo());
        tvName.setText(recodeData.getDeviceName());
        etDesc.setText(supportRecodeFaultsBean.getRemark());

        // Removes, in place, image entries with a null or empty value list, so every grid cell has
        // a URL at index 0 for the click handler.
        ArrayList<ImgsBean> imgs = supportRecodeFaultsBean.getImgs();
        for (Iterator<ImgsBean> it = imgs.iterator(); it.hasNext(); ) {
            ImgsBean imgsBean = it.next();
            if (imgsBean.getValues() == null || imgsBean.getValues().size() == 0) {
                it.remove();
            }
        }
        mAdapter.setDatas(imgs);
    }
}
