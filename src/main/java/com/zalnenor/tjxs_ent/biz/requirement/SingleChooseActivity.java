/*
 * Lists one attribute's values for a single choice. The values and the title come in through the
 * Intent extras that start writes. Tapping a row posts a SecondSingleChooseEvent carrying only
 * that row's index and closes the screen. The fragment that opened the screen applies the index to
 * its own beans.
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
import com.zalnenor.tjxs_ent.biz.requirement.adapter.part.second.SingleChooseItem;
import com.zalnenor.tjxs_ent.event.SecondSingleChooseEvent;
import com.zalnenor.tjxs_ent.http.model.response.ServiceAttrBean;

import java.util.ArrayList;

public class SingleChooseActivity extends BaseActivity {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    RVAdapter<ServiceAttrBean.AttrValuesBean> mAdapter;

    /**
     * Values go under "data" and the title under "title"; initEventAndData reads both back.
     */
    public static void start(Activity activity, ArrayList<ServiceAttrBean.AttrValuesBean> bean, String title) {
        Intent intent = new Intent(activity, SingleChooseActivity.class);
        intent.putParcelableArrayListExtra("data", bean);
        intent.putExtra("title", title);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_single_choose;
    }

    @Override
    public void initEventAndData() {

        ArrayList<ServiceAttrBean.AttrValuesBean> dataList = getIntent().getParcelableArrayListExtra("data");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RVAdapter<>(new SingleChooseItem());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int position) {
                // Only the index is posted. The receiving fragment applies it to the bean at its
                // own recorded row, not to the list held by this screen.
                EntLib.eventPost(new SecondSingleChooseEvent(position));
                doCommonBack();

            }
        });
        // The list is given to the adapter after the tap listener is set, so any row that is shown
        // can be tapped.
        mAdapter.setDatas(dataList);

        tvTopTitle.setText(getIntent().getStringExtra("title"));

    }


    /**
     * Closing this way posts no event, so the fragment's selection stays as it was.
     */
    @OnClick(R.id.img_back)
    public void onViewClicked() {
        doCommonBack();
    }
}
