/*
 * Drives the screen for filing a new appeal against one order: the order and its allowed content
 * items arrive through the launching intent, the user picks content items, types a record and
 * optionally attaches images, then submits. The chosen items come back through an
 * AppealSelectContentEvent into the shared contents list, and the chosen images come back through
 * onActivityResult into selectedImgs. On submit, doSubmit validates, uploads any images first and
 * only then calls buildParamAndSubmit from upLoadFilesSuccess. A successful submit broadcasts
 * CreateAppealEvent, opens the appeal detail and closes this screen. initInject registers for
 * events and attaches both presenters, and onDestroyActivity undoes both.
 */
package com.zalnenor.tjxs_ent.biz.appeal;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.entlib.permission.PermissionManager;
import com.zalnenor.entlib.utils.ImageLoader;
import com.zalnenor.entlib.utils.ViewUtil;
import com.zalnenor.entlib.widget.AndroidBug5497Workaround;
import com.zalnenor.entlib.widget.ExRecyclerView;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.biz.appeal.adapter.AppealCreateAdapter;
import com.zalnenor.tjxs_ent.biz.common.WebViewActivity;
import com.zalnenor.tjxs_ent.constant.EntConstants;
import com.zalnenor.tjxs_ent.dao.impl.StaticConfigDao;
import com.zalnenor.tjxs_ent.event.AppealSelectContentEvent;
import com.zalnenor.tjxs_ent.event.CreateAppealEvent;
import com.zalnenor.tjxs_ent.http.model.BaseResponse;
import com.zalnenor.tjxs_ent.http.model.requestparam.ComplainSubmitParam;
import com.zalnenor.tjxs_ent.http.model.response.AppealContentsBean;
import com.zalnenor.tjxs_ent.http.model.response.ComplainOrderResponse;
import com.zalnenor.tjxs_ent.http.model.response.ComplainSubmitResponse;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.presenter.contract.ComplainSubmitContract;
import com.zalnenor.tjxs_ent.presenter.contract.UpLoadFilesContract;
import com.zalnenor.tjxs_ent.presenter.impl.ComplainSubmitPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.UpLoadFilesPresenterImpl;
import com.zalnenor.tjxs_ent.utils.ListUtil;
import com.zalnenor.tjxs_ent.utils.SelectImgUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新建申诉 提交申诉
 */

public class CreateAppealActivity extends BaseActivity implements AndroidBug5497Workaround.OnKeyboardListener, ComplainSubmitContract.View, UpLoadFilesContract.View {

    /**
     * Intent key under which start() stores the ComplainOrderResponse and initEventAndData reads
     * it back as a Parcelable.
     */
    private static final String EXTRA_COMPLAIN_BEAN = "extra_complain_bean";

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tv_top_right)
    TextView tv_top_right;
    @BindView(R.id.rcv_content)
    ExRecyclerView mRecyclerView;
    @BindView(R.id.tv_content_select)
    TextView tv_content_select;
    @BindView(R.id.tv_record_length)
    TextView tv_record_length;
    @BindView(R.id.iv_select_img)
    ImageView iv_select_img;
    @BindView(R.id.et_record)
    EditText et_record;
    @BindView(R.id.tv_select_img_length)
    TextView tv_select_img_length;

    @BindView(R.id.fl_bottom)
    FrameLayout fl_bottom;

    /**
     * Order plus its allowed content items, read from the intent; doSubmit and the content picker
     * do nothing while it is null.
     */
    private ComplainOrderResponse mComplainBean;
    private AppealCreateAdapter mAdapter;
    /**
     * Current selection of content items; it is handed to AppealContentActivity as the existing
     * selection and refilled in place by setContentData, so the list object itself never changes.
     */
    private ArrayList<AppealContentsBean> contents = new ArrayList<>();
    @Inject
    PermissionManager mPermissionManager;
    /**
     * Images picked by the user; it is replaced wholesale by each picker result and handed back to
     * the picker as the current selection.
     */
    private List<LocalMedia> selectedImgs = new ArrayList<>();

    @Inject
    ComplainSubmitPresenterImpl mComplainSubmitPresenter;
    @Inject
    UpLoadFilesPresenterImpl mUpLoadImgPresenter;

    public static void start(Activity activity, ComplainOrderResponse complainOrderResponse) {
        Intent intent = new Intent(activity, CreateAppealActivity.class);
        intent.putExtra(EXTRA_COMPLAIN_BEAN, complainOrderResponse);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_appeal_create;
    }

    @Override
    public void initInject() {
        super.initInject();
        EntLib.eventRegister(this);
        getActivityComponent().inject(this);
        mComplainSubmitPresenter.attachView(this);
        mUpLoadImgPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        AndroidBug5497Workaround.assistActivity(this);
        tv_top_title.setText(getString(R.string.appeal_create_title));
        tv_top_right.setText(getString(R.string.appeal_create_title_right));
        Intent intent = getIntent();
        if (null != intent) {
            // Without an order or at least one content item, the method returns here and neither
            // the item list nor the record counter is set up.
            mComplainBean = intent.getParcelableExtra(EXTRA_COMPLAIN_BEAN);
            if (null == mComplainBean || null == mComplainBean.getOrder()
                    || null == mComplainBean.getContents() || mComplainBean.getContents().size() == 0) {
                return;
            }
            initContentItemRecyclerView();
            setRecordInputListener();
        }
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        EntLib.eventUnRegister(this);
        mComplainSubmitPresenter.detachView();
        mUpLoadImgPresenter.detachView();
    }

    @OnClick({R.id.tv_submit, R.id.tv_top_back, R.id.iv_select_img, R.id.fl_call_phone
            , R.id.fl_content_select, R.id.ll_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                doCommonBack();
                break;
            case R.id.ll_top_right:
                WebViewActivity.start(this, getString(R.string.appeal_create_title_right)
                        , StaticConfigDao.getInstance().getStaticConfig().getPage_appealDesc());
                break;
            case R.id.fl_call_phone:
                callCustomer();
                break;
            case R.id.iv_select_img:
                requestImgPermission();
                break;
            case R.id.tv_submit:
                doSubmit();
                break;
            case R.id.fl_content_select:
                if (null != mComplainBean && null != mComplainBean.getContents()) {
                    // Passes both the full set of allowed items and the current selection; the new
                    // selection returns through onAppealSelectContentEvent.
                    AppealContentActivity.start(this, mComplainBean.getContents(), contents);
                }
                break;
            default:
                break;
        }
    }

    private void initContentItemRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given whatever ListUtil.getData builds from contents, so it must be fed
        // again through setContentData whenever the selection changes.
        mAdapter = new AppealCreateAdapter(this, ListUtil.getData(contents));
        mRecyclerView.setAdapter(mAdapter);
    }

    private void setContentData(List<AppealContentsBean> datas) {
        // Clears and refills instead of reassigning, so every holder of the contents reference
        // sees the new selection.
        contents.clear();
        contents.addAll(datas);
        mAdapter.setData(ListUtil.getData(contents));
    }

    private void callCustomer() {
        mPermissionManager.addPermission(Manifest.permission.CALL_PHONE)
                .addListener(new PermissionManager.OnPermissionListener() {
                    @Override
                    public void onSuccess(List<String> deniedPermissions) {
                        // ACTION_DIAL only opens the dialer with the customer number filled in; it
                        // does not place the call. If the permission is denied, nothing happens.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + StaticConfigDao.getInstance().getStaticConfig().getCustomerPhone()));
                        startActivity(intent);
                    }

                    @Override
                    public void onFailed(List<String> deniedPermissions) {

                    }
                });
    }

    private void requestImgPermission() {
        mPermissionManager.addPermission(EntConstants.SELECT_IMG_PERMISSIONS)
                .addListener(new PermissionManager.OnPermissionListener() {
                    @Override
                    public void onSuccess(List<String> deniedPermissions) {
                        // Opens the multi-image picker; its result is delivered to
                        // onActivityResult.
                        SelectImgUtil.selectImgMultiple(CreateAppealActivity.this, selectedImgs);
                    }

                    @Override
                    public void onFailed(List<String> deniedPermissions) {

                    }
                });
    }

    private void doSubmit() {
        if (null == mComplainBean || null == mComplainBean.getOrder()) {
            return;
        }
        // Each check shows a toast and stops, so a request goes out only when at least one content
        // item is chosen and the trimmed record is not blank.
        if (contents == null || contents.size() == 0) {
            EntLib.showToast("请选择投诉内容");
            return;
        }
        if (TextUtils.isEmpty(et_record.getText().toString().trim())) {
            EntLib.showToast("请输入记录");
            return;
        }
        // With no images, the request goes out directly; null tells buildParamAndSubmit to send an
        // empty attachment list and to show the loading dialog itself.
        if (selectedImgs == null || selectedImgs.size() == 0) {
            buildParamAndSubmit(null);
            return;
        }
        // The loading dialog spans both the upload and the submit; it is dismissed in showError or
        // onComplainSubmit.
        showLoadingDialog();
        // The upload result arrives in upLoadFilesSuccess, which then builds and sends the request
        // with the returned paths.
        mUpLoadImgPresenter.uploadImgs(getSelectImgPaths(), 2);
    }

    private void buildParamAndSubmit(List<String> imgs) {
        ComplainSubmitParam param = new ComplainSubmitParam();
        param.setOrderNo(mComplainBean.getOrder().getOrderNo());
        param.setContent(et_record.getText().toString().trim());
        param.setContents(getSelectContentsIds());
        // The attachment list is never null: it is either the uploaded paths or an empty list.
        param.setAttach(null != imgs ? imgs : new ArrayList<String>());
        // Shows the dialog only on the no-image path, since the upload path already showed it in
        // doSubmit.
        if (imgs == null) {
            showLoadingDialog();
        }
        mComplainSubmitPresenter.doSubmitComplain(param);
    }

    private List<ComplainSubmitParam.ComplainContent> getSelectContentsIds() {
        List<ComplainSubmitParam.ComplainContent> ids = new ArrayList<>();
        if (null == contents || contents.size() == 0) {
            return ids;
        }
        for (AppealContentsBean bean : contents) {
            // Only the id of each selected item is sent, wrapped in a ComplainContent.
            ids.add(new ComplainSubmitParam.ComplainContent(bean.getId()));
        }
        return ids;
    }

    private List<File> getSelectImgPaths() {
        List<File> imgs = new ArrayList<>();
        if (null == selectedImgs || selectedImgs.size() == 0) {
            return imgs;
        }
        for (LocalMedia media : selectedImgs) {
            // Builds each File from the compressed path, the same path used for the thumbnail in
            // onActivityResult.
            String path = media.getCompressPath();
            File file = new File(path);
            imgs.add(file);
        }
        return imgs;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the previous image selection stays.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // image picker result
                case 188:
                    selectedImgs = PictureSelector.obtainMultipleResult(data);
                    // An empty result clears the selection on screen: the count label is hidden
                    // and the placeholder icon comes back.
                    if (null == selectedImgs || selectedImgs.size() == 0) {
                        tv_select_img_length.setVisibility(View.GONE);
                        iv_select_img.setImageResource(R.drawable.appeal_select_img);
                        return;
                    }
                    // The first image becomes the thumbnail, and the label shows the total, for
                    // example 3 when three images were picked.
                    ImageLoader.load(CreateAppealActivity.this, selectedImgs.get(0).getCompressPath(), iv_select_img);
                    tv_select_img_length.setVisibility(View.VISIBLE);
                    tv_select_img_length.setText(getString(R.string.appeal_create_record_img_length, selectedImgs.size()));
                    break;
                default:
                    break;

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppealSelectContentEvent(AppealSelectContentEvent event) {
        // The hint text shows only when the event has no items; otherwise it is cleared because
        // the list shows the choices.
        tv_content_select.setText(null == event || null == event.getContents() || event.getContents().size() == 0 ? getString(R.string.appeal_cretae_content_select) : "");
        // An event with a null list leaves the old selection in place, while an empty list clears
        // it.
        if (null != event && null != event.getContents()) {
            setContentData(event.getContents());
        }
    }

    @Override
    public void onShow(boolean showKeyboard, int height) {
        // The bottom bar is hidden while the keyboard is open and brought back 100 ms after it
        // closes; the null check guards the delayed run in case the view has been unbound by then.
        if (showKeyboard) {
            fl_bottom.setVisibility(View.GONE);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (null != fl_bottom) {
                        fl_bottom.setVisibility(View.VISIBLE);
                    }
                }
            }, 100);
        }
    }

    private void setRecordInputListener() {
        // Starts the counter at 0 before any text is typed.
        tv_record_length.setText(mContext.getString(R.string.appeal_create_record_length, 0));
        //过滤表情
        ViewUtil.filterEmoji(et_record, 500);
        et_record.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the counter equal to the current text length, for example 12 after typing
                // twelve characters.
                if (TextUtils.isEmpty(s.toString())) {
                    tv_record_length.setText(mContext.getString(R.string.appeal_create_record_length, 0));
                } else {
                    tv_record_length.setText(mContext.getString(R.string.appeal_create_record_length, s.length()));
                }
            }
        });
    }

    /**
     * Errors from both the upload and the submit presenter arrive here, so the loading dialog is
     * always dismissed before the message is shown.
     */
    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        EntLib.showToast(e.getMessage());
    }

    /**
     * Second step of a submit with images: the paths returned by the upload become the attachment
     * list.
     */
    @Override
    public void upLoadFilesSuccess(List<String> imgPaths) {
        buildParamAndSubmit(imgPaths);
    }

    @Override
    public void onComplainSubmit(BaseResponse<ComplainSubmitResponse> response) {
        dismissLoadingDialog();
        // With a null response, the dialog is dismissed but the screen stays open.
        if (null != response) {
            EntLib.showToast(response.getMsg());
            // Other screens listening for CreateAppealEvent, such as the appeal list, reload their
            // data; then the new appeal detail opens and this screen closes.
            EntLib.eventPost(new CreateAppealEvent());
            AppealDtlActivity.start(this, response.getData().getComplainNo());
            ViewUtil.hideInputWindow(this);
            finish();
        }
    }
}
