/*
 * Loads one complaint by its number and shows its name, status, time, chosen contents, record text
 * and first image. initEventAndData hides the content area and asks the presenter for the detail.
 * setAppealDtl fills the views once the detail arrives. initInject registers on the event bus and
 * attaches to the presenter, and onDestroyActivity undoes both. While the activity is alive, a
 * CreateAppealEvent therefore triggers a fresh load. The image pager, the progress screen and the
 * add-trace screen are all opened with the same complaint number.
 */
package com.zalnenor.tjxs_ent.biz.appeal;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.entlib.utils.DateUtil;
import com.zalnenor.entlib.utils.ImageLoader;
import com.zalnenor.entlib.utils.ViewUtil;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs_ent.biz.appeal.adapter.AppealCreateAdapter;
import com.zalnenor.tjxs_ent.biz.common.ImagePagerActivity;
import com.zalnenor.tjxs_ent.event.CreateAppealEvent;
import com.zalnenor.tjxs_ent.http.model.response.AppealDtlResponse;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.presenter.contract.AppealDtlContract;
import com.zalnenor.tjxs_ent.presenter.impl.AppealDtlPresenterImpl;
import com.zalnenor.tjxs_ent.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 申诉详情：申诉名称、状态、时间、申诉内容、记录和图片；可查看进度、追加记录
 */
public class AppealDtlActivity extends BaseActivity implements AppealDtlContract.View {

    private static final String EXTRA_COMPLAIN_NO = "extra_complain_no";

    @Inject
    AppealDtlPresenterImpl mAppealDtlPresenter;

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_complain_no)
    TextView tv_complain_no;
    @BindView(R.id.tv_ctime)
    TextView tv_ctime;
    @BindView(R.id.rcv_contents)
    RecyclerView rcv_contents;
    @BindView(R.id.tv_record)
    TextView tv_record;
    @BindView(R.id.fl_img)
    FrameLayout fl_img;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_img_size)
    TextView tv_img_size;

    /**
     * Read from the Intent with a default of 0, so a start without the extra requests complaint 0
     * instead of failing.
     */
    private long mComplainNo;
    /**
     * Holds the last detail received. It is null until setAppealDtl runs, and becomes null again
     * if a null detail arrives. The image click checks it before opening the pager.
     */
    private AppealDtlResponse mResponse;
    private AppealCreateAdapter mContentAdapter;
    private List<BaseRecyclerData> mContents = new ArrayList<>();

    public static void start(Activity activity, long complainNo) {
        Intent intent = new Intent(activity, AppealDtlActivity.class);
        intent.putExtra(EXTRA_COMPLAIN_NO, complainNo);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_appeal_dtl;
    }

    @Override
    public void initInject() {
        super.initInject();
        // Registration here is paired with eventUnRegister in onDestroyActivity, so the bus drops
        // this activity when it is destroyed.
        EntLib.eventRegister(this);
        getActivityComponent().inject(this);
        mAppealDtlPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        tv_top_title.setText(getString(R.string.screens_appeal_dtl_title));
        rcv_contents.setNestedScrollingEnabled(false);
        rcv_contents.setLayoutManager(new LinearLayoutManager(this));
        mContentAdapter = new AppealCreateAdapter(this, mContents);
        rcv_contents.setAdapter(mContentAdapter);
        // Nothing is shown until the detail has arrived.
        ll_content.setVisibility(View.GONE);
        mComplainNo = getIntent().getLongExtra(EXTRA_COMPLAIN_NO, 0);
        requestData();
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        EntLib.eventUnRegister(this);
        mAppealDtlPresenter.detachView();
    }

    private void requestData() {
        // setAppealDtl closes this dialog on success and showError closes it on failure, so each
        // request has to end in one of these two callbacks or the dialog stays open.
        showLoadingDialog();
        mAppealDtlPresenter.getComplainDtl(mComplainNo);
    }

    @OnClick({R.id.tv_top_back, R.id.fl_img, R.id.tv_progress, R.id.tv_add_trace})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                doCommonBack();
                break;
            case R.id.fl_img:
                // Ignores taps made before the detail has loaded or when there are no images. The
                // pager opens at index 0, which is the same image the thumbnail shows.
                if (mResponse != null && mResponse.getAttach() != null && mResponse.getAttach().size() > 0) {
                    ImagePagerActivity.start(this, mResponse.getAttach(), 0);
                }
                break;
            case R.id.tv_progress:
                AppealProgressActivity.start(this, mComplainNo, 0);
                break;
            case R.id.tv_add_trace:
                AddAppealActivity.start(this, mComplainNo);
                break;
            default:
                break;
        }
    }

    @Override
    public void setAppealDtl(AppealDtlResponse data) {
        dismissLoadingDialog();
        mResponse = data;
        // A null detail still closes the dialog. On the first load the content stays hidden; on a
        // reload the previous values stay on screen.
        if (data == null) {
            return;
        }
        ll_content.setVisibility(View.VISIBLE);
        tv_name.setText(data.getComplainName());
        tv_status.setVisibility(data.getStatusObj() == null ? View.GONE : View.VISIBLE);
        if (data.getStatusObj() != null) {
            tv_status.setText(data.getStatusObj().getText());
            ViewUtil.setViewShapeColor(tv_status, data.getStatusObj().getColor());
        }
        tv_complain_no.setText(String.valueOf(data.getComplainNo()));
        tv_ctime.setText(DateUtil.getDateToString(data.getCtime(), "yyyy-MM-dd HH:mm"));
        // Clearing first stops a reload from appending the contents a second time. A null contents
        // list leaves the list empty.
        mContents.clear();
        if (data.getContents() != null) {
            mContents.addAll(ListUtil.getData(data.getContents()));
        }
        mContentAdapter.setData(mContents);
        tv_record.setText(data.getContent());
        tv_record.setVisibility(TextUtils.isEmpty(data.getContent()) ? View.GONE : View.VISIBLE);
        List<String> imgs = data.getAttach();
        if (imgs == null || imgs.size() == 0) {
            fl_img.setVisibility(View.GONE);
        } else {
            fl_img.setVisibility(View.VISIBLE);
            // Only the first image is loaded as a thumbnail, with the total count over it; three
            // attachments show the first image and the count 3.
            ImageLoader.load(this, imgs.get(0), iv_img, R.drawable.order_det_no_img);
            tv_img_size.setText(getString(R.string.screens_img_size, imgs.size()));
        }
    }

    /**
     * A trace added to this complaint changes its status and progress, so the detail is loaded
     * again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppealChanged(CreateAppealEvent event) {
        // The event's fields are not read, so every CreateAppealEvent received while the activity
        // is registered reloads this complaint.
        requestData();
    }

    @Override
    public void showError(RxException e) {
        // Only the dialog and a toast change here. The content area keeps its visibility, so a
        // failed first load leaves the page empty apart from the toast.
        dismissLoadingDialog();
        EntLib.showToast(e.getMessage());
    }
}
