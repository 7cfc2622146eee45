/*
 * Shows a checkable list of attribute values passed in by the caller and, on confirm, reports
 * which positions are checked. start packs the list and title into the intent, and
 * initEventAndData reads them back under the same keys. sure reads the checked state from the
 * items held by the adapter, posts a SecondMutiChooseEvent and closes the screen.
 */
package com.zalnenor.tjxs_ent.biz.requirement;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs_ent.biz.requirement.adapter.part.second.MutiChooseItem;
import com.zalnenor.tjxs_ent.event.SecondMutiChooseEvent;
import com.zalnenor.tjxs_ent.http.model.response.ServiceAttrBean;

import java.util.ArrayList;
import java.util.List;

public class MutiChooseActivity extends BaseActivity {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    RVAdapter<ServiceAttrBean.AttrValuesBean> mAdapter;

    /**
     * The extra keys "data" and "title" must match the ones read in initEventAndData.
     */
    public static void start(Activity activity,
                             ArrayList<ServiceAttrBean.AttrValuesBean> data,
                             String title) {
        Intent intent = new Intent(activity, MutiChooseActivity.class);
        intent.putParcelableArrayListExtra("data", data);
        intent.putExtra("title", title);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_muti_choose;
    }

    @Override
    public void initEventAndData() {
        // The right-hand title bar button becomes the confirm action, handled through
        // ll_top_right.
        tvTopRight.setText(getString(R.string.sure));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Every row uses MutiChooseItem.
        mAdapter = new RVAdapter<>(new MutiChooseItem());
        mRecyclerView.setAdapter(mAdapter);
        ArrayList<ServiceAttrBean.AttrValuesBean> dataList = getIntent().getParcelableArrayListExtra("data");
        mAdapter.setDatas(dataList);
        tvTopTitle.setText(getIntent().getStringExtra("title"));
    }

    @OnClick({R.id.tv_top_back, R.id.ll_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                doCommonBack();
                break;
            case R.id.ll_top_right:
                sure();
                break;
        }
    }

    /**
     * Collects indices, not values, of checked items in list order: flags true, false, true give
     * [0, 2]. With nothing checked an empty list is still posted, and then the screen closes.
     */
    private void sure() {
        List<Integer> choosenPositions = new ArrayList<>();
        List<ServiceAttrBean.AttrValuesBean> datas = mAdapter.getDatas();
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).isChecked()) {
                choosenPositions.add(i);
            }
        }
        EntLib.eventPost(new SecondMutiChooseEvent(choosenPositions));
        doCommonBack();
    }
}
