/*
 * Shows the enterprise's projects in a list and returns the one the user taps. After injection
 * attaches this activity to the presenter, initEventAndData shows a loading dialog and requests
 * the projects; the presenter answers through showEntProjects or showError, each of which closes
 * the dialog. A tap posts a SelectProjectEvent with the project's id and name and then leaves, so
 * the caller receives the choice through that posted event rather than an activity result.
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
import com.zalnenor.tjxs_ent.biz.requirement.adapter.SelectProjectView;
import com.zalnenor.tjxs_ent.event.SelectProjectEvent;
import com.zalnenor.tjxs_ent.http.model.response.EntProjectsResponse;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.presenter.contract.EntProjectsContract;
import com.zalnenor.tjxs_ent.presenter.impl.EntProjectsPresenterImpl;

import java.util.List;

import javax.inject.Inject;

public class SelectProjectActivity extends BaseActivity implements EntProjectsContract.View {

    @Inject
    EntProjectsPresenterImpl mEntProjectsPresenter;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    @BindView(R.id.rcv_project)
    RecyclerView rcvProject;
    private RVAdapter<EntProjectsResponse> mAdapter;

    public static void start(Activity activity) {
        Intent start = new Intent(activity, SelectProjectActivity.class);
        activity.startActivity(start);
        inOverridePendingTransition(activity);
    }


    @Override
    public int getLayout() {
        return R.layout.activity_select_project;
    }

    @Override
    public void initInject() {
        super.initInject();
        // Injection must come first, because the next line calls attachView on the field this
        // fills.
        getActivityComponent().inject(this);
        mEntProjectsPresenter.attachView(this);
    }


    @Override
    public void initEventAndData() {
        tvTopTitle.setText("所属项目");
        setTargetView(rcvProject);
        initView();

        showLoadingDialog();
        mEntProjectsPresenter.getEntProjects();

    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        // Undoes the attachView made in initInject.
        mEntProjectsPresenter.detachView();
    }

    @OnClick({R.id.tv_top_back})
    public void onViewClicked() {
        doCommonBack();
    }

    private void initView() {
        rcvProject.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RVAdapter<>(new SelectProjectView());
        rcvProject.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int position) {
                // Reads the tapped row by position to send its id and name; the screen closes
                // right after, so only one project can be picked per visit.
                EntLib.eventPost(new SelectProjectEvent(mAdapter.getData(position).getId(), mAdapter.getData(position).getName()));
                doCommonBack();
            }
        });
    }

    @Override
    public void showEntProjects(List<EntProjectsResponse> datas) {
        dismissLoadingDialog();
        // A null or empty list shows the empty state and leaves the adapter's data unchanged.
        if (datas == null || datas.size() == 0) {
            showEmptyError();
        } else {
            showContent();
            mAdapter.setDatas(datas);
        }
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        EntLib.showToast(e.getMessage());
        // Every error is toasted; only error code -9990001 also calls showNetError, and other
        // codes leave the current view as it is.
        if (e.getErrorCode() == -9990001) {
            showNetError();
        }
    }
}
