/*
 * Shows a read-only testing record for one service entry of a repair order. start passes the
 * service bean and order id. initEventAndData sets the title and the remark label and asks the
 * injected presenter for the record, which answers through setRecodeData or showError.
 * setRecodeData rejects a non-zero response code, joins the test-type labels, fills the device and
 * remark fields, and loads the first fault's images into a three-column grid that opens a pager
 * when tapped. The presenter is attached in initInject and detached in onDestroyActivity.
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
import com.zalnenor.tjxs_ent.http.model.response.TestRecode;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.presenter.contract.RepairRecodeContract;
import com.zalnenor.tjxs_ent.presenter.impl.RepairRecodePresenterImpl;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class TestingRecodeVOActivity extends BaseActivity implements RepairRecodeContract.View {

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
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_desc_left)
    TextView tvDescLeft;
    @BindView(R.id.tv_up_img_left)
    TextView tvUpImgLeft;
    @BindView(R.id.tv_no_left)
    TextView tvNoLeft;

    /**
     * The extra keys here must match those read in initEventAndData.
     */
    public static void start(Activity activity, long orderId, RepairListResponse.ServiceBean response) {
        Intent intent = new Intent(activity, TestingRecodeVOActivity.class);
        intent.putExtra("response", response);
        intent.putExtra("id", orderId);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Inject
    RepairRecodePresenterImpl mRecodePresenter;
    private RVAdapter<ImgsBean> mAdapter;
    /**
     * Stays null until a response with code 0 parses.
     */
    private TestRecode recodeData = null;


    @Override
    public int getLayout() {
        return R.layout.activity_recode_testing_vo;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mRecodePresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        // The title is set before loading, so the header shows even when no request is made.
        tvTopTitle.setText(R.string.tr_top_title);
        initRecyclerView();
        RepairListResponse.ServiceBean response = getIntent().getParcelableExtra("response");
        if (response != null) {
            long orderId = getIntent().getLongExtra("id", 0);
            long serviceBeanId = response.getServiceId();
            showLoadingDialog();
            mRecodePresenter.getRecodeData(orderId, serviceBeanId, response.getOrderNo());
            // The label changes only when a request is actually sent.
            tvDescLeft.setText(R.string.tr_other_content);
        }
    }

    @Override
    public void onDestroyActivity() {
        // Detaches after the base class has done its own teardown.
        super.onDestroyActivity();
        mRecodePresenter.detachView();
    }

    private void initRecyclerView() {
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new RVAdapter<>(new ImageVOItem(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int position) {
                // The list was filtered in setRecodeData, so position and get(0) below refer to an
                // existing image value.
                List<ImgsBean> imgsBeans = mAdapter.getDatas();
                ArrayList<String> urls = new ArrayList<>();
                for (ImgsBean imgsBean : imgsBeans) {
                    urls.add(imgsBean.getValues().get(0));
                }
                ImagePagerActivity.start(TestingRecodeVOActivity.this, urls, position);
            }
        });
    }

    @Override
    public void showError(RxException e) {
        // Only the loading dialog is dismissed; no message is shown for the failure.
        dismissLoadingDialog();
    }

    @OnClick(R.id.tv_top_back)
    public void onViewClicked(View view) {
        doCommonBack();
    }

    @Override
    public void setRecodeData(String recode) {
        dismissLoadingDialog();
        try {
            Type type = new TypeToken<BaseResponse<TestRecode>>() {
            }.getType();
            BaseResponse<TestRecode> baseResponse = new Gson().fromJson(recode, type);
            // A non-zero code shows the server message and stops, so recodeData and the views keep
            // their earlier contents.
            if (baseResponse.getCode() != 0) {
                EntLib.showToast(baseResponse.getMsg());
                return;
            }
            recodeData = baseResponse.getData();
        } catch (Exception e) {
            e.printStackTrace();
            EntLib.showToast("数据解析失败");
            return;
        }
        // A missing record or an empty fault list leaves the fields blank, with no message.
        if (recodeData != null && recodeData.getFaults() != null && recodeData.getFaults().size() != 0) {
            TestRecode.FaultsBean bean = recodeData.getFaults().get(0);
            // Test-type codes 1, 2 and 3 select the hardware, software and other labels.
            List<Integer> types = bean.getTestTypes();
            StringBuilder builder = new StringBuilder();
            if (types != null) {
                if (types.contains(1)) {
                    //硬件
                    builder.append(getString(R.string.tr_hardware));
                }
                // Every label after the hardware one is preceded by the "、" separator, whether or
                // not an earlier label was added.
                if (types.contains(2)) {
                    //软件
                    builder.append("、").append(getString(R.string.tr_software));
                }
                if (types.contains(3)) {
                    //其他
                    builder.append("、").append(getString(R.string.tr_other));
                }
            }
            // Strips a leading separator left when hardware is absent. For types [2,3] the builder
            // holds "、"+software+"、"+other, and substring(1) drops the first "、". For [1,3]
            // nothing is stripped, and null or empty types give empty text.
            if (builder.toString().startsWith("、")) {
                tvContent.setText(builder.substring(1, builder.length()));
            } else {
                tvContent.setText(builder);
            }
            // Device number and name come from the top-level record, not from the fault entry.
            tvNo.setText(recodeData.getDeviceNo());
            tvName.setText(recodeData.getDeviceName());
            etDesc.setText(bean.getRemark());

            ArrayList<ImgsBean> imgs = bean.getImgs();
            // Drops image beans with null or empty values through the iterator, so the click
            // handler's get(0) always finds an element.
            Iterator<ImgsBean> itr = imgs.iterator();
            while (itr.hasNext()) {
                ImgsBean x = itr.next();
                if (x.getValues() == null || x.getValues().size() == 0) {
                    itr.remove();
                }
            }
            // Replaces the grid's previous contents with the filtered images.
            mAdapter.setDatas(imgs);
        }
    }
}
