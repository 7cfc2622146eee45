/*
 * Lists engineer identities fetched by a presenter that initInject builds and attaches.
 * initEventAndData opens a loading dialog and requests the list, and the presenter answers through
 * showEngIdentityList or showError. The rows go into an RVAdapter whose item click posts the event
 * and leaves the page. The choice therefore reaches the opener only through the event bus; this
 * page sets no activity result.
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
import com.zalnenor.tjxs_ent.biz.requirement.adapter.SelectEngIdentityView;
import com.zalnenor.tjxs_ent.event.SelectEngIdentityEvent;
import com.zalnenor.tjxs_ent.http.model.response.EngIdentityBean;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.presenter.contract.EngIdentityContract;
import com.zalnenor.tjxs_ent.presenter.impl.EngIdentityPresenterImpl;

import java.util.List;

/**
 * 发布需求--》选择工程师上门身份：列出身份，点选一项发出 SelectEngIdentityEvent 并关闭页面。
 * 身份 id 原样带回，id 为 0 的一项是自定义身份（发布页随之显示输入框）。
 */
public class SelectEngIdentityActivity extends BaseActivity implements EngIdentityContract.View {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rcv_identity)
    RecyclerView rcvIdentity;

    /**
     * Created and attached in initInject, and detached in onDestroyActivity.
     */
    private EngIdentityPresenterImpl mEngIdentityPresenter;
    private RVAdapter<EngIdentityBean> mAdapter;

    public static void start(Activity activity) {
        Intent start = new Intent(activity, SelectEngIdentityActivity.class);
        activity.startActivity(start);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_select_eng_identity;
    }

    @Override
    public void initInject() {
        super.initInject();
        // ActivityComponent has no inject method for this screen, so the presenter is made here.
        mEngIdentityPresenter = new EngIdentityPresenterImpl(HttpManager.getInstance());
        mEngIdentityPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        tvTopTitle.setText(getString(R.string.extra_eng_identity_title));
        setTargetView(rcvIdentity);
        initView();

        showLoadingDialog();
        mEngIdentityPresenter.getEngIdentityList();
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mEngIdentityPresenter.detachView();
    }

    @OnClick({R.id.tv_top_back})
    public void onViewClicked() {
        doCommonBack();
    }

    private void initView() {
        rcvIdentity.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RVAdapter<>(new SelectEngIdentityView());
        rcvIdentity.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int position) {
                // The bean is read from mAdapter, the adapter the click came from, so position
                // indexes the list that is shown.
                EngIdentityBean bean = mAdapter.getData(position);
                EntLib.eventPost(new SelectEngIdentityEvent(bean.getId(), bean.getName()));
                doCommonBack();
            }
        });
    }

    @Override
    public void showEngIdentityList(List<EngIdentityBean> datas) {
        dismissLoadingDialog();
        // A null or empty list counts as having no identities and shows the empty state instead of
        // the list.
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
        // Only this error code switches to the network-error view. Any other error shows just the
        // toast and leaves the current view as it is.
        if (e.getErrorCode() == -9990001) {
            showNetError();
        }
    }
}
