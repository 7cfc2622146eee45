/*
 * Lets the user write a follow-up record for one appeal, optionally with images, and submits it.
 * start passes the appeal number as an extra; initInject attaches the submit and upload
 * presenters, and onDestroyActivity detaches them. A text-only record goes straight to addTrace.
 * With images, the compressed files are uploaded first, and upLoadFilesSuccess passes the returned
 * URLs to submitTrace. The loading dialog stays up through both steps and is closed by
 * addTraceSuccess or showError.
 */
package com.zalnenor.tjxs_ent.biz.appeal;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.entlib.permission.PermissionManager;
import com.zalnenor.entlib.utils.ImageLoader;
import com.zalnenor.entlib.utils.ViewUtil;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.constant.EntConstants;
import com.zalnenor.tjxs_ent.event.CreateAppealEvent;
import com.zalnenor.tjxs_ent.http.model.requestparam.TraceParam;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.presenter.contract.AddAppealContract;
import com.zalnenor.tjxs_ent.presenter.contract.UpLoadFilesContract;
import com.zalnenor.tjxs_ent.presenter.impl.AddAppealPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.UpLoadFilesPresenterImpl;
import com.zalnenor.tjxs_ent.utils.SelectImgUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 追加申诉记录：文字记录和图片，提交到申诉的跟进中
 */
public class AddAppealActivity extends BaseActivity implements AddAppealContract.View, UpLoadFilesContract.View {

    private static final String EXTRA_COMPLAIN_NO = "extra_complain_no";

    @Inject
    AddAppealPresenterImpl mAddAppealPresenter;
    @Inject
    PermissionManager mPermissionManager;
    @Inject
    UpLoadFilesPresenterImpl mUpLoadImgPresenter;

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.et_record)
    EditText et_record;
    @BindView(R.id.tv_record_length)
    TextView tv_record_length;
    @BindView(R.id.iv_select_img)
    ImageView iv_select_img;
    @BindView(R.id.tv_select_img_length)
    TextView tv_select_img_length;

    private long mComplainNo;
    /**
     * onActivityResult replaces this list with the picker result, and the next selection hands it
     * back to the picker.
     */
    private List<LocalMedia> selectedImgs = new ArrayList<>();

    public static void start(Activity activity, long complainNo) {
        Intent intent = new Intent(activity, AddAppealActivity.class);
        intent.putExtra(EXTRA_COMPLAIN_NO, complainNo);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_appeal_add;
    }

    @Override
    public void initInject() {
        super.initInject();
        // The presenters are injected before attachView, so both exist when they receive this
        // view.
        getActivityComponent().inject(this);
        mAddAppealPresenter.attachView(this);
        mUpLoadImgPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        tv_top_title.setText(getString(R.string.screens_appeal_add_title));
        // A missing extra gives 0.
        mComplainNo = getIntent().getLongExtra(EXTRA_COMPLAIN_NO, 0);
        // The counter starts at 0, and the watcher sets it to the current length after every edit.
        tv_record_length.setText(getString(R.string.appeal_create_record_length, 0));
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
                tv_record_length.setText(getString(R.string.appeal_create_record_length, s.length()));
            }
        });
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mAddAppealPresenter.detachView();
        mUpLoadImgPresenter.detachView();
    }

    @OnClick({R.id.tv_top_back, R.id.iv_select_img, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                doCommonBack();
                break;
            case R.id.iv_select_img:
                // The picker opens only after the permissions are granted; a refusal does nothing.
                mPermissionManager.addPermission(EntConstants.SELECT_IMG_PERMISSIONS)
                        .addListener(new PermissionManager.OnPermissionListener() {
                            @Override
                            public void onSuccess(List<String> permissions) {
                                SelectImgUtil.selectImgMultiple(AddAppealActivity.this, selectedImgs);
                            }

                            @Override
                            public void onFailed(List<String> permissions) {
                            }
                        });
                break;
            case R.id.tv_submit:
                doSubmit();
                break;
            default:
                break;
        }
    }

    /**
     * With images they are uploaded first and upLoadFilesSuccess sends the trace.
     */
    private void doSubmit() {
        // Text of only whitespace counts as empty, and submitTrace sends the same trimmed text.
        if (TextUtils.isEmpty(et_record.getText().toString().trim())) {
            EntLib.showToast("请输入记录");
            return;
        }
        showLoadingDialog();
        // With no images, the trace is sent at once with an empty attachment list.
        if (selectedImgs == null || selectedImgs.size() == 0) {
            submitTrace(new ArrayList<String>());
            return;
        }
        List<File> files = new ArrayList<>();
        for (LocalMedia media : selectedImgs) {
            // Each image is uploaded from its compressed path, the same path used for the
            // thumbnail.
            files.add(new File(media.getCompressPath()));
        }
        // The result arrives in upLoadFilesSuccess or showError, and the dialog stays shown until
        // then.
        mUpLoadImgPresenter.uploadImgs(files, UpLoadFilesPresenterImpl.TYPE_FOR_APPEAL);
    }

    private void submitTrace(List<String> imgs) {
        TraceParam param = new TraceParam();
        // The number is sent as a string, e.g. 1024 becomes "1024".
        param.setComplainNo(String.valueOf(mComplainNo));
        param.setContent(et_record.getText().toString().trim());
        param.setAttach(imgs);
        mAddAppealPresenter.addTrace(param);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 188 is handled; any other result is ignored.
        if (resultCode == RESULT_OK && requestCode == 188) {
            selectedImgs = PictureSelector.obtainMultipleResult(data);
            // Choosing nothing restores the placeholder and hides the count. Otherwise the first
            // image becomes the thumbnail and the count shows the total.
            if (selectedImgs == null || selectedImgs.size() == 0) {
                tv_select_img_length.setVisibility(View.GONE);
                iv_select_img.setImageResource(R.drawable.appeal_select_img);
                return;
            }
            ImageLoader.load(this, selectedImgs.get(0).getCompressPath(), iv_select_img);
            tv_select_img_length.setVisibility(View.VISIBLE);
            tv_select_img_length.setText(getString(R.string.appeal_create_record_img_length, selectedImgs.size()));
        }
    }

    @Override
    public void upLoadFilesSuccess(List<String> urls) {
        submitTrace(urls);
    }

    @Override
    public void addTraceSuccess() {
        dismissLoadingDialog();
        EntLib.showToast("提交成功");
        // The detail and the appeal list reload on this event.
        EntLib.eventPost(new CreateAppealEvent());
        // The keyboard is hidden before the page closes.
        ViewUtil.hideInputWindow(this);
        doCommonBack();
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        EntLib.showToast(e.getMessage());
    }
}
