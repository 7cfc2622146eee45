/*
 * Shows the progress of one complaint. The complaint number and a starting tab index come from the
 * launching intent, and the injected presenter is asked for the progress. The reply is a list of
 * entries: a horizontal title strip shows one name per entry, and the vertical list shows the
 * traces of the entry at mCurrentPos. The presenter answers through showProgress or showError, and
 * both close the loading dialog opened before the request. Tapping a title switches the shown
 * entry locally without a new request, and tapping a trace image opens the image pager.
 */
package com.zalnenor.tjxs_ent.biz.appeal;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.entlib.utils.ViewUtil;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs_ent.biz.appeal.adapter.AppealDtlTitleAdapter;
import com.zalnenor.tjxs_ent.biz.appeal.adapter.AppealProgressAdapter;
import com.zalnenor.tjxs_ent.biz.common.ImagePagerActivity;
import com.zalnenor.tjxs_ent.http.model.response.ComplainProgressResponse;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.presenter.contract.ComplainProgressContract;
import com.zalnenor.tjxs_ent.presenter.impl.ComplainProgressPresenterImpl;
import com.zalnenor.tjxs_ent.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 诉单-进度界面
 */

public class AppealProgressActivity extends BaseActivity implements ComplainProgressContract.View {
    /**
     * Key for the starting tab index; the complaint number uses the literal "extra_complain_no",
     * which start and initEventAndData must keep identical.
     */
    private static final String EXTRA_CUR_POS = "extra_cur_pos";
    @Inject
    ComplainProgressPresenterImpl mComplainProgressPresenter;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.rcv_title)
    RecyclerView rcv_title;
    @BindView(R.id.rcv_progress)
    RecyclerView rcv_progress;

    private AppealDtlTitleAdapter mTitleAdapter;
    private AppealProgressAdapter mProgressAdapter;

    private long mComplainNo;
    /**
     * Last reply from the presenter; it is null until showProgress runs, and both render methods
     * return early while it is null.
     */
    private List<ComplainProgressResponse> mResponse;
    private List<BaseRecyclerData> mTitleList = new ArrayList<>();
    private List<BaseRecyclerData> mProgressList = new ArrayList<>();
    /**
     * Index into mResponse of the entry whose traces are shown; it starts from the intent and
     * changes on title taps.
     */
    private int mCurrentPos = 0;

    public static void start(Activity activity, long complainNo, int currentPos) {
        Intent intent = new Intent(activity, AppealProgressActivity.class);
        intent.putExtra("extra_complain_no", complainNo);
        intent.putExtra(EXTRA_CUR_POS, currentPos);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_appeal_progress;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        // attachView dereferences the field filled by the inject call just above, so these two
        // lines cannot swap.
        mComplainProgressPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        tv_top_title.setText(getString(R.string.appeal_progress_title));

        initTitleRecycler();
        initProgressRecycler();

//获取到intent
        Intent intent = getIntent();
        if (intent != null) {
            mComplainNo = intent.getLongExtra("extra_complain_no", 0);
            mCurrentPos = intent.getIntExtra(EXTRA_CUR_POS, 0);
            //获取诉单进度
            showLoadingDialog();
            // The dialog opened here is closed in showProgress or showError, whichever the
            // presenter calls.
            mComplainProgressPresenter.getProgress(mComplainNo);
        }
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mComplainProgressPresenter.detachView();
    }

    @OnClick(R.id.tv_top_back)
    public void onViewClicked() {
        finish();
        outOverridePendingTransition(this);
    }

    /**
     * 初始化标题 recycler 激活一个adapter
     */
    private void initTitleRecycler() {
        rcv_title.setVisibility(View.VISIBLE);
        rcv_title.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mTitleAdapter = new AppealDtlTitleAdapter(this, mTitleList);

        rcv_title.setAdapter(mTitleAdapter);

// 1.监听布局
        mTitleAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position, BaseRecyclerData bean) {
//获取tv title的view 2.布局中view的id
                switch (view.getId()) {
                    case R.id.tv_title:
//获取的是recycler_title的view  position标识
                        ViewUtil.moveRcvItemToCenter(rcv_title, position);//居中显示点中那个view
                        // Only the selected index changes; the stored reply is reused, so no new
                        // request is sent.
                        mTitleAdapter.setCurrentPos(position);
                        mCurrentPos = position;
                        setRecyclerData();
                        break;
                }
            }

        });
    }

    /**
     * 初始化进度 recycler
     */
    private void initProgressRecycler() {
        rcv_progress.setLayoutManager(new LinearLayoutManager(this));
        mProgressAdapter = new AppealProgressAdapter(this, mProgressList);
        rcv_progress.setAdapter(mProgressAdapter);

        mProgressAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, BaseRecyclerData bean) {
                switch (view.getId()) {
                    case R.id.cv_img:
                        if (bean.getData() instanceof ComplainProgressResponse.TracesBean) {
                            //点击图片跳转到批量查看图片
                            ArrayList<String> imgs = ((ComplainProgressResponse.TracesBean) bean.getData()).getAttach();
                            ImagePagerActivity.start(AppealProgressActivity.this, imgs, 0);
                        }
                        break;
                }
            }
        });
    }

    /**
     * 显示 recycler 的某一位置的数据
     */
    private void setRecyclerData() {
        // Guards against a missing reply and an out-of-range tab: with three entries, mCurrentPos
        // 3 returns here and the list keeps its old rows.
        if (mResponse == null || mResponse.size() <= mCurrentPos) return;

        mProgressList.clear();
        if (mResponse.get(mCurrentPos).getTraces() == null
                || mResponse.get(mCurrentPos).getTraces().size() == 0) {
            // An entry with no traces still gets one placeholder row built from the constants 1
            // and 2, so the list is not left empty.
            mProgressList.add(new BaseRecyclerData(1, 2));
        } else {
            // Otherwise the traces are wrapped by ListUtil.getData for the adapter.
            mProgressList.addAll(ListUtil.getData(mResponse.get(mCurrentPos).getTraces(), 1));
        }
        mProgressAdapter.setData(mProgressList);
    }

    /**
     * 显示 recycler 的标题
     */
    private void setTitleData() {
        if (mResponse == null || mResponse.size() == 0) return;

        // A single entry needs no tabs, so the strip is hidden and mTitleList keeps whatever it
        // held; setRecyclerData still shows that entry's traces.
        if (mResponse.size() == 1) {
            rcv_title.setVisibility(View.GONE);

        } else {
            rcv_title.setVisibility(View.VISIBLE);
            mTitleList.clear();
            for (ComplainProgressResponse data : mResponse) {
// 此处显示的title只是一个简单的对象构造
                mTitleList.add(new BaseRecyclerData(data.getName()));
            }
            mTitleAdapter.setData(mTitleList);
            // The highlight and scroll use mCurrentPos from the intent, so a start index of 2
            // opens on the third title.
            mTitleAdapter.setCurrentPos(mCurrentPos);
            rcv_title.scrollToPosition(mCurrentPos);
            // Centering is posted 5 ms later on the main thread, after scrollToPosition has been
            // requested, instead of running in the same pass.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
//居中显示item
                    ViewUtil.moveRcvItemToCenter(rcv_title, mCurrentPos);
                }
            }, 5);
        }
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        EntLib.showToast(e.getMessage());
        // Only failures of the traces request get extra handling; other URLs just show the toast.
        switch (e.getUrl()) {
            case "/complain/trace/traces":
                // For this one error code the tabs are hidden and the list shows a single
                // placeholder row built from 2 and 2 in place of traces.
                if (e.getErrorCode() == -9990001) {
                    rcv_title.setVisibility(View.GONE);
                    mProgressList.clear();
                    mProgressList.add(new BaseRecyclerData(2, 2));
                    mProgressAdapter.setData(mProgressList);
                }
                break;
        }
    }

    @Override
    public void showProgress(List<ComplainProgressResponse> response) {
        dismissLoadingDialog();
        // Titles are set before traces; both read the stored reply and mCurrentPos.
        mResponse = response;
        setTitleData();
        setRecyclerData();
    }
}
