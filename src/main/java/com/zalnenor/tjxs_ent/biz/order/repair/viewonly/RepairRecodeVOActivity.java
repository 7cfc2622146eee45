/*
 * Shows a read-only repair record for one service entry. The static start method puts the service
 * bean and order id into the Intent. initEventAndData reads them back, builds the image grid, the
 * parts list and the fault fragment, then shows a loading dialog and asks the injected presenter
 * for the record. The presenter answers through setRecodeData with raw JSON, or through showError,
 * and both close the dialog. setRecodeData parses the JSON into BaseResponse<RepairRecode> and
 * fills the views from the first fault only.
 */
package com.zalnenor.tjxs_ent.biz.order.repair.viewonly;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
import com.zalnenor.tjxs_ent.biz.order.repair.viewonly.adapter.RepairRecVOAdapter;
import com.zalnenor.tjxs_ent.http.model.BaseResponse;
import com.zalnenor.tjxs_ent.http.model.response.FaultItems;
import com.zalnenor.tjxs_ent.http.model.response.ImgsBean;
import com.zalnenor.tjxs_ent.http.model.response.RepairListResponse;
import com.zalnenor.tjxs_ent.http.model.response.RepairRecode;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.presenter.contract.RepairRecodeContract;
import com.zalnenor.tjxs_ent.presenter.impl.RepairRecodePresenterImpl;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * 维修记录（只读）
 */
public class RepairRecodeVOActivity extends BaseActivity implements RepairRecodeContract.View {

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
    @BindView(R.id.tv_change_part)
    TextView tvChangePart;

    @BindView(R.id.rvPart)
    RecyclerView rvPart;
    @BindView(R.id.tv_part_title)
    TextView tvPartTitle;

    /**
     * Set by the members injector during initInject. The activity attaches itself as the
     * presenter's view right after and detaches in onDestroyActivity.
     */
    @Inject
    RepairRecodePresenterImpl mRecodePresenter;
    /**
     * Filled from the parsed response in setRecodeData. It stays null until a response with code 0
     * arrives.
     */
    private RepairRecode repairRecode = null;

    private RVAdapter<ImgsBean> mAdapter;
    private FaultFragment faultFragment;
    private RepairRecVOAdapter mPartAdapter;

    /**
     * The extra keys "response" and "id" written here must match the ones read back in
     * initEventAndData.
     */
    public static void start(Activity context, long paOrderId, RepairListResponse.ServiceBean item) {
        Intent intent = new Intent(context, RepairRecodeVOActivity.class);
        intent.putExtra("response", item);
        intent.putExtra("id", paOrderId);
        context.startActivity(intent);
        inOverridePendingTransition(context);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_recode_repair_vo;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mRecodePresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {

        tvTopTitle.setText(R.string.rr_top_title);

        // Adapters and the fragment are created before the request is sent, so setRecodeData has
        // them ready whenever the result comes back.
        initRecyclerView();
        initPartRecyclerView();
        initFragment();

        RepairListResponse.ServiceBean bean = getIntent().getParcelableExtra("response");
        // Without the bean no request is sent, so the views stay empty and no loading dialog
        // appears. A missing "id" extra falls back to 0.
        if (bean != null) {
            long id = getIntent().getLongExtra("id", 0);
            long serviceId = bean.getServiceId();

            showLoadingDialog();
            mRecodePresenter.getRecodeData(id, serviceId, bean.getOrderNo());

            tvDescLeft.setText("解决方案");
        }
    }


    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mRecodePresenter.detachView();
    }

    private void initFragment() {
        faultFragment = FaultFragment.newInstance("故障信息", true);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The fragment goes into the fl_fault container. setRecodeData later hands it the fault
        // items through faultFragment.
        transaction.add(R.id.fl_fault, faultFragment);
        transaction.commit();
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

                // Builds a URL list from the first value of every image, so the pager can page
                // through all of them starting at the tapped position. Entries with no values are
                // removed in setRecodeData before the list reaches the adapter.
                List<ImgsBean> imgsBeans = mAdapter.getDatas();
                ArrayList<String> urls = new ArrayList<>();
                for (ImgsBean imgsBean : imgsBeans) {
                    urls.add(imgsBean.getValues().get(0));
                }
                ImagePagerActivity.start(RepairRecodeVOActivity.this, urls, position);
            }
        });
    }

    private void initPartRecyclerView() {
        rvPart.setNestedScrollingEnabled(false);
        rvPart.setLayoutManager(new LinearLayoutManager(this));
        mPartAdapter = new RepairRecVOAdapter(this);
        rvPart.setAdapter(mPartAdapter);
    }

    @Override
    public void showError(RxException exception) {
        dismissLoadingDialog();
        EntLib.showToast(exception.getMessage());
    }

    @Override
    public void setRecodeData(String json) {
        dismissLoadingDialog();

        try {
            Type type = new TypeToken<BaseResponse<RepairRecode>>() {
            }.getType();
            // Any exception while parsing or reading the code lands in the catch below. The catch
            // shows a toast and leaves the views untouched.
            BaseResponse<RepairRecode> response = new Gson().fromJson(json, type);
            int code = response.getCode();
            // A nonzero code shows the server's message and returns before any view is filled.
            if (code != 0) {
                EntLib.showToast(response.getMsg());
                return;
            }
            repairRecode = response.getData();
        } catch (Exception e) {
            e.printStackTrace();
            EntLib.showToast("数据解析失败");
            return;
        }
        // A record with no faults leaves the screen empty, because the device number, name and
        // images are all set after this check.
        if (repairRecode == null || repairRecode.getFaults() == null || repairRecode.getFaults().size() == 0) {
            return;
        }
        RepairRecode.FaultsBean faultItemsBean = repairRecode.getFaults().get(0);
        tvNo.setText(repairRecode.getDeviceNo());
        tvName.setText(repairRecode.getDeviceName());
        etDesc.setText(faultItemsBean.getRemark());

        // Removes, in place, image entries whose value list is null or empty, so the grid and the
        // click handler only see images with at least one URL. Example: with three entries where
        // the second has an empty list, the grid shows two cells and tapping the second cell opens
        // the third entry's URL.
        ArrayList<ImgsBean> imgs = faultItemsBean.getImgs();
        for (Iterator<ImgsBean> it = imgs.iterator(); it.hasNext(); ) {
            ImgsBean imgsBean = it.next();
            if (imgsBean.getValues() == null || imgsBean.getValues().size() == 0) {
                it.remove();
            }
        }
        mAdapter.setDatas(imgs);

        ArrayList<FaultItems> faultsItems = faultItemsBean.getFaultItems();
        // An empty fault list gets one blank FaultItems, so the fragment still has one row to
        // show.
        if (faultsItems.size() == 0) {
            FaultItems faultItems = new FaultItems();
            faultsItems.add(faultItems);
        }
        // A needPart of 1 shows the parts title and list, and 2 hides them. Any other value leaves
        // the label text and visibility as the layout defines them.
        if (repairRecode.getNeedPart() == 1) {
            tvChangePart.setText("是");
            tvPartTitle.setVisibility(View.VISIBLE);
            rvPart.setVisibility(View.VISIBLE);
            mPartAdapter.setDatas(repairRecode.getParts());
        }

        if (repairRecode.getNeedPart() == 2) {
            tvChangePart.setText("否");
            tvPartTitle.setVisibility(View.GONE);
            rvPart.setVisibility(View.GONE);
        }
        // The fragment receives the list after the blank-row padding above.
        faultFragment.setFaultData(faultsItems);
    }


    /**
     * The back button leaves through the base class's common back handling.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        doCommonBack();
    }
}
