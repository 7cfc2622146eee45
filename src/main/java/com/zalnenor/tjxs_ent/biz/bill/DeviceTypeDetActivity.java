/*
 * Shows a caller-supplied list of device entries on a full-screen, dialog-style screen. The screen
 * slides up when opened and slides down when the backdrop area is tapped.
 */
package com.zalnenor.tjxs_ent.biz.bill;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs_ent.biz.bill.adapter.DeviceTypeDetView;
import com.zalnenor.tjxs_ent.http.model.response.BillDeviceBean;

import java.util.ArrayList;

public class DeviceTypeDetActivity extends BaseActivity {

    private static final String EXTRA_DATAS = "extra_datas";
    @BindView(R.id.rcv_device_type)
    RecyclerView mRecyclerView;
    private ArrayList<BillDeviceBean> mDataList;

    public static void start(Activity activity, ArrayList<BillDeviceBean> arrayList) {
        Intent intent = new Intent(activity, DeviceTypeDetActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_DATAS, arrayList);
        activity.startActivity(intent);
        upOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_dialog_device_type_det;
    }

    @Override
    public void initEventAndData() {
        // -1 is MATCH_PARENT for both width and height, so the window fills the screen.
        getWindow().setLayout(-1, -1);
        hideStatusBar();
        mDataList = getIntent().getParcelableArrayListExtra(EXTRA_DATAS);
        initRecyclerView();
    }

    @OnClick(R.id.view_dialog_area)
    public void onViewClicked() {
        finish();
        // Setting the transition right after finish makes it apply to this closing.
        downOverridePendingTransition(this);
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        RVAdapter<BillDeviceBean> mAdapter = new RVAdapter<>(new DeviceTypeDetView());
        mRecyclerView.setAdapter(mAdapter);
        // A null or empty extra leaves the adapter without data rather than handing it null.
        if (mDataList != null && mDataList.size() > 0) {
            mAdapter.setDatas(mDataList);
        }

    }
}
