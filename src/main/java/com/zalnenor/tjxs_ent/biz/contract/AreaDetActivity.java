/*
 * Full-screen list of grant areas. start() passes the AreaBean list as a parcelable extra, and
 * initEventAndData reads it back and gives it to a RecyclerView adapter that draws each item with
 * ContractAreaView. Tapping the root layout closes the screen with the downward transition, which
 * pairs with the upward one used on opening.
 */
package com.zalnenor.tjxs_ent.biz.contract;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs_ent.biz.contract.adapter.ContractAreaView;
import com.zalnenor.tjxs_ent.model.AreaBean;

import java.util.ArrayList;

public class AreaDetActivity extends BaseActivity {

    private static final String EXTRA_DATAS = "extra_datas";
    @BindView(R.id.rcv_contract_area)
    RecyclerView mRecyclerView;
    private ArrayList<AreaBean> mDataList;

    public static void start(Activity activity, ArrayList<AreaBean> datas) {
        Intent intent = new Intent(activity, AreaDetActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_DATAS, datas);
        activity.startActivity(intent);
        upOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_dialog_contract_area;
    }

    @Override
    public void initEventAndData() {
        // Makes the window fill the screen in both directions before the list is built.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        hideStatusBar();
        mDataList = getIntent().getParcelableArrayListExtra(EXTRA_DATAS);
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        RVAdapter<AreaBean> mAdapter = new RVAdapter<>(new ContractAreaView(this));
        mRecyclerView.setAdapter(mAdapter);
        // A null or empty list leaves the adapter without data, and the screen then shows an empty
        // list.
        if (mDataList != null && mDataList.size() > 0) mAdapter.setDatas(mDataList);
    }

    @OnClick(R.id.rl_contract_area)
    public void onViewClicked() {
        finish();
        downOverridePendingTransition(this);
    }
}
