/*
 * Drives the account screen: it shows the stored user's profile, asks the server for enterprise
 * details and the unread article count, and lets the user rename, change the avatar, open related
 * screens or log out. Dagger fills the presenters and permission manager in initInject, and each
 * presenter is then attached so its callbacks (setEntInfo, updateSuccess, upLoadFilesSuccess,
 * showArticleUnread, showError) land here. Renaming is a two-click toggle kept in isEdit. A new
 * avatar is uploaded first and its returned path is held in avatar until the save click sends it
 * with the name. The verification status from the enterprise reply is stored and later decides
 * what the credit row does.
 */
package com.zalnenor.tjxs_ent.biz.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.entlib.permission.PermissionManager;
import com.zalnenor.entlib.utils.ImageLoader;
import com.zalnenor.entlib.utils.StringUtil;
import com.zalnenor.entlib.utils.ViewUtil;
import com.zalnenor.entlib.utils.dialog.DialogMgr;
import com.zalnenor.entlib.utils.dialog.listener.DialogListener;
import com.zalnenor.entlib.utils.dialog.listener.DialogSelectListener;
import com.zalnenor.entlib.widget.ObservableScrollView;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.biz.bill.BillActivity;
import com.zalnenor.tjxs_ent.biz.common.WebViewActivity;
import com.zalnenor.tjxs_ent.biz.contract.ContractListActivity;
import com.zalnenor.tjxs_ent.biz.invoice.InvoiceHistoryActivity;
import com.zalnenor.tjxs_ent.biz.msg.MsgListActivity;
import com.zalnenor.tjxs_ent.dao.entity.EntUserInfo;
import com.zalnenor.tjxs_ent.dao.impl.EntUserMgr;
import com.zalnenor.tjxs_ent.dao.impl.StaticConfigDao;
import com.zalnenor.tjxs_ent.event.UpdateEntEvent;
import com.zalnenor.tjxs_ent.http.model.requestparam.UpdateUserInfoParam;
import com.zalnenor.tjxs_ent.http.model.response.ArticleUnreadResponse;
import com.zalnenor.tjxs_ent.http.model.response.EntResponse;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.presenter.contract.ArticleUnreadContract;
import com.zalnenor.tjxs_ent.presenter.contract.UpLoadFilesContract;
import com.zalnenor.tjxs_ent.presenter.contract.UpdateUserInfoContract;
import com.zalnenor.tjxs_ent.presenter.impl.ArticleUnreadPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.UpLoadFilesPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.UpdateUserInfoPresenterImpl;
import com.zalnenor.tjxs_ent.utils.LoginUtil;
import com.zalnenor.tjxs_ent.utils.SelectImgUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：我的页面
 */

public class MineActivity extends BaseActivity implements UpdateUserInfoContract.View, UpLoadFilesContract.View
        , ArticleUnreadContract.View {

    @Inject
    UpdateUserInfoPresenterImpl mUpdateUserInfoPresenterImpl;
    @Inject
    UpLoadFilesPresenterImpl mUpLoadImgPresenterImpl;
    @Inject
    ArticleUnreadPresenterImpl mArticleUnreadPresenter;
    @Inject
    PermissionManager mPermissionManager;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_edit)
    ImageView iv_edit;
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_mine_avatar_change)
    ImageView iv_avatar_change;
    @BindView(R.id.iv_mine_name_change)
    ImageView iv_name_change;
    @BindView(R.id.iv_mine_avatar)
    ImageView iv_avatar;
    @BindView(R.id.tv_mine_name)
    TextView tv_name;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.tv_mine_phone)
    TextView tv_phone;
    @BindView(R.id.et_mine_name)
    EditText et_name;
    @BindView(R.id.fl_mine_contract)
    FrameLayout fl_mine_contract;
    @BindView(R.id.ll_credit)
    LinearLayout ll_credit;
    @BindView(R.id.tv_credit)
    TextView tv_credit;
    @BindView(R.id.sv_mine)
    ObservableScrollView mScrollView;
    @BindView(R.id.tv_msg_num)
    TextView tv_msg_num;
    @BindView(R.id.fl_mine_company_info)
    FrameLayout fl_mine_company_info;
    @BindView(R.id.fl_mine_bill)
    FrameLayout fl_mine_bill;
    @BindView(R.id.fl_mine_invoice)
    FrameLayout fl_mine_invoice;
    @BindView(R.id.tv_curversion)
    TextView tvCurversion;
    /**
     * Labels for the avatar dialog; their order matters because requestPermission maps position 0
     * to taking a photo and position 1 to picking from the album.
     */
    private List<String> dialogList = new ArrayList<>();
    /**
     * True while the name editor is open; setEdit lays out the views for the opposite state and
     * then flips it.
     */
    private boolean isEdit = false;
    /**
     * Requested for both avatar choices, so picking from the album also asks for the camera
     * permission.
     */
    private String[] cameraPermission = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Server path of the last uploaded avatar; it stays empty until an upload succeeds, and an
     * empty value leaves the avatar out of the change check in updateUserInfo.
     */
    private String avatar = "";
    /**
     * Verification status from the last enterprise reply; it is 0 until that reply arrives, which
     * makes a credit click fall through to the not-verified toast.
     */
    private int status;
    private boolean isVerify;

    /**
     * Launches this screen from the given activity, then applies the base class's transition
     * helper to that caller.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MineActivity.class);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_mine;
    }


    @Override
    public void initInject() {
        // Injection must come before attachView, since the presenter fields are null until
        // getActivityComponent().inject fills them.
        super.initInject();
        getActivityComponent().inject(this);
        mUpdateUserInfoPresenterImpl.attachView(this);
        mUpLoadImgPresenterImpl.attachView(this);
        mArticleUnreadPresenter.attachView(this);
        // Registration lets refreshStatus receive UpdateEntEvent; onDestroyActivity undoes it.
        EntLib.eventRegister(this);
    }

    @Override
    public void onDestroyActivity() {
        // Mirrors initInject, detaching each presenter attached there and unregistering from the
        // event bus.
        mUpdateUserInfoPresenterImpl.detachView();
        mUpLoadImgPresenterImpl.detachView();
        mArticleUnreadPresenter.detachView();
        EntLib.eventUnRegister(this);
    }

    @Override
    public void initEventAndData() {
        hideStatusBar();
        // The header is filled from the locally stored user first; verification, bill, invoice and
        // credit wait for the getEntInfo reply in setEntInfo.
        initMyInfo();
        dialogList.add("拍照");
        dialogList.add("从相册选择");
        tvCurversion.setText(getString(R.string.mine_version, "1.3.8"));
        setTitleAlpha();
        EntUserInfo entUser = EntUserMgr.getInstance().getEntUser();
        // The loading dialog opened here is closed by setEntInfo or showError.
        showLoadingDialog();
        mUpdateUserInfoPresenterImpl.getEntInfo(entUser.getEid() + "");
    }

    @Override
    public void onResumeActivity() {
        super.onResumeActivity();
        // Requested on every resume rather than once, so the badge is refreshed each time the user
        // comes back to this screen.
        mArticleUnreadPresenter.getArticleUnread();
    }

    @OnClick({R.id.iv_back, R.id.iv_mine_avatar_change, R.id.iv_mine_name_change,
            R.id.ll_edit, R.id.fl_mine_changepwd, R.id.fl_mine_changeact, R.id.fl_mine_law
            , R.id.fl_mine_about, R.id.fl_service_report, R.id.fl_mine_contract, R.id.ll_credit
            , R.id.fl_mine_feedback, R.id.fl_mine_version, R.id.fl_mine_msg, R.id.fl_mine_company_info
            , R.id.fl_mine_bill, R.id.fl_mine_invoice, R.id.et_mine_name, R.id.tv_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the name field or its pencil icon moves the cursor to the end of the text
            // and opens the keyboard.
            case R.id.et_mine_name:
            case R.id.iv_mine_name_change:
                et_name.setSelection(et_name.getText().toString().length());
                ViewUtil.showKeybord(et_name);
                break;
            case R.id.iv_back:
                doCommonBack();
                break;
            case R.id.iv_mine_avatar_change:
                showChangeAvatarDialog();
                break;
            case R.id.ll_edit:
                updateUserInfo();
                break;
            case R.id.fl_mine_changepwd:
                UpdatePwdActivity.start(this);
                break;
            case R.id.fl_mine_changeact:
                ChangeAccountActivity.start(this);
                break;
            case R.id.fl_mine_law:
                WebViewActivity.start(this, getString(R.string.mine_law)
                        , StaticConfigDao.getInstance().getStaticConfig().getPage_clause());
                break;
            case R.id.fl_mine_about:
                WebViewActivity.start(this, getString(R.string.mine_about)
                        , StaticConfigDao.getInstance().getStaticConfig().getPage_about());
                break;
            case R.id.fl_service_report:
                ServiceReportsActivity.start(this);
                break;
            case R.id.fl_mine_contract:
                ContractListActivity.start(this);
                break;
            case R.id.ll_credit:
                // Passes the status stored by initVerify, which is still 0 before the enterprise
                // reply arrives.
                doLLCreditClick(status);
                break;
            case R.id.fl_mine_feedback:
                FeedBackActivity.start(this);
                break;
            case R.id.fl_mine_version:
                UpdateActivity.start(this);
                break;
            case R.id.fl_mine_msg:
                MsgListActivity.start(this);
                break;
            case R.id.fl_mine_company_info:
                EntInfoActivity.start(this);
                break;
            case R.id.fl_mine_bill:
                BillActivity.start(this);
                break;
            case R.id.fl_mine_invoice:
                InvoiceHistoryActivity.start(this);
                break;
            case R.id.tv_exit:
                // Confirm-and-cancel dialog (type 1): confirm calls LoginUtil.doExit(true), and
                // the cancel callback does nothing.
                DialogMgr.with(this).setType(1).setTitle(getString(R.string.mine_exit_tips)).setPositive(getString(R.string.mine_dialog_ensure)).setNegative(getString(R.string.mine_dialog_cancel)).setTouchOutSide(true)
                        .setListener(new DialogListener() {
                            @Override
                            public void onPositive() {
                                LoginUtil.doExit(true);
                            }

                            @Override
                            public void onNegative() {

                            }
                        }).create();
                break;
            default:
                break;
        }
    }

    /**
     * Fills name, phone, account and avatar from the stored user, falling back to a default label
     * when the name is empty so that both the label and the editor show text. The company-info row
     * is hidden only for role 3, and the contract row shows only when bid is 2 and role is 1.
     */
    private void initMyInfo() {

        EntUserInfo entUserInfo = EntUserMgr.getInstance().getEntUser();
        String name;
        if (TextUtils.isEmpty(entUserInfo.getName())) {
            name = getString(R.string.mine_name_default);
        } else {
            name = entUserInfo.getName();
        }
        et_name.setText(name);
        tv_name.setText(name);
        ViewUtil.filterForName(et_name, 100);
        // The phone row shows the account formatted by StringUtil.getIntervalPhone, while the
        // account row shows it unchanged.
        tv_phone.setText(StringUtil.getIntervalPhone(entUserInfo.getAccount()));
        tv_account.setText(entUserInfo.getAccount());
        ImageLoader.loadCircleHead(this, entUserInfo.getAvatar(), iv_avatar);
        fl_mine_company_info.setVisibility(entUserInfo.getRole() == 3 ? View.GONE : View.VISIBLE);
        fl_mine_contract.setVisibility(entUserInfo.getBid() != 2 || entUserInfo.getRole() != 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Applies the enterprise reply; a null reply changes nothing. The bill row needs showBill plus
     * role 1 and bid 2, while the invoice row follows isViewInvoice alone. The verification status
     * is shown as text and also stored in status for doLLCreditClick. Example: status 2 shows the
     * checking label and leaves isVerify unchanged.
     */
    public void initVerify(EntResponse entResponse) {
        if (entResponse != null) {
            EntUserInfo entUserInfo = EntUserMgr.getInstance().getEntUser();
            fl_mine_bill.setVisibility(entResponse.getShowBill() && entUserInfo.getRole() == 1 && entUserInfo.getBid() == 2 ? View.VISIBLE : View.GONE);
            fl_mine_invoice.setVisibility(entResponse.isViewInvoice() ? View.VISIBLE : View.GONE);
            status = entResponse.getEntVerify().getStatus();
            switch (status) {
                case 1:
                    //认证通过
                    tvStatus.setText(getString(R.string.main_status_passed));
                    // This is the only place isVerify is set, and it is only ever set to true.
                    isVerify = true;
                    break;
                case 2:
                    //认证进行中
                    tvStatus.setText(getString(R.string.main_status_checking));
                    break;
                case 3:
                    //认证失败
                    tvStatus.setText(getString(R.string.main_status_decline));
                    break;
                // Covers any status other than 1, 2 or 3, including the 0 that status holds before
                // a reply.
                default:
                    //未认证且无认证进行中
                    tvStatus.setText(getString(R.string.main_status_no_check));
                    break;
            }

        }

    }

    /**
     * Only status 1 opens the credit application. Statuses 2 and 3 show their own toasts, and any
     * other value, such as 0 before the reply, shows the not-verified toast.
     */
    public void doLLCreditClick(long verifyStatus) {
        if (verifyStatus == 2) {
            EntLib.showToast(getString(R.string.mine_status_checking_tips));
        } else if (verifyStatus == 1) {
            //审核通过
            ApplyCreditActivity.start(this);
        } else if (verifyStatus == 3) {
            EntLib.showToast(getString(R.string.mine_status_decline_tips));
        } else {
            EntLib.showToast(getString(R.string.mine_status_none_tips));
        }
    }

    /**
     * Chooses the layout from isEdit's value before the flip. From false it hides the edit icon,
     * shows the mine_complete text and both change icons, and swaps the name label for the editor.
     * From true it reverses all of that, hides the keyboard and copies the trimmed editor text
     * into the label.
     */
    private void setEdit() {
        iv_edit.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        tv_edit.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        tv_edit.setText(isEdit ? "" : getString(R.string.mine_complete));
        iv_avatar_change.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        iv_name_change.setVisibility(isEdit ? View.INVISIBLE : View.VISIBLE);
        tv_name.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        et_name.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        if (isEdit) {
            ViewUtil.hideInputWindow(this);
            tv_name.setText(et_name.getText().toString().trim());
        }
        isEdit = !isEdit;
    }

    /**
     * Handles the edit/complete button; outside edit mode it only opens the editor. In edit mode,
     * an empty trimmed name shows a toast and the editor stays open. Otherwise a request is sent
     * only if the name differs from the stored one, or a newly uploaded avatar is not the ending
     * of the stored avatar URL; if neither holds, the editor simply closes. Example: an unchanged
     * name with avatar still empty closes without a request.
     */
    private void updateUserInfo() {
        if (isEdit) {
            EntUserInfo info = EntUserMgr.getInstance().getEntUser();
            String name = et_name.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                EntLib.showToast(getString(R.string.mine_input_name_tips));
            } else {
                if ((!TextUtils.isEmpty(avatar) && !info.getAvatar().endsWith(avatar)) || !name.equals(info.getName())) {
                    UpdateUserInfoParam param = new UpdateUserInfoParam();
                    param.setUid(info.getUid());
                    // The avatar is passed as it is, so it is empty when only the name changed.
                    param.setAvatar(avatar);
                    param.setName(name);
                    // Closed by updateSuccess or showError; on success, updateSuccess also leaves
                    // edit mode.
                    showLoadingDialog();
                    mUpdateUserInfoPresenterImpl.doUpdateUserInfo(param);
                } else {
                    setEdit();
                }
            }
        } else {
            setEdit();
        }
    }

    /**
     * Shows dialogList as a type 2 list dialog and passes the tapped index on to
     * requestPermission.
     */
    private void showChangeAvatarDialog() {
        DialogMgr.with(this).setType(2).setDatas(dialogList).setSelectListener(new DialogSelectListener() {
            @Override
            public void onItemClick(View view, final int position) {
                requestPermission(position);
            }
        }).create();

    }

    /**
     * Asks for cameraPermission. Once granted, it opens the camera for position 0 or the album for
     * position 1 through SelectImgUtil; a refusal does nothing.
     */
    private void requestPermission(final int position) {
        mPermissionManager.addPermission(cameraPermission).addListener(new PermissionManager.OnPermissionListener() {
            @Override
            public void onSuccess(List<String> permissions) {
                switch (position) {
                    case 0:
                        SelectImgUtil.takePhotoAvatar(MineActivity.this);
                        break;
                    case 1:
                        SelectImgUtil.selectAvatarImg(MineActivity.this);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailed(List<String> permissions) {

            }
        });

    }

    /**
     * Swaps colours on scroll. Past 90 × EntLib.density (for example 270 at density 3), the back
     * icon, edit icon and edit text turn black; scrolling back up to or above that point turns
     * them white again.
     */
    private void setTitleAlpha() {
        mScrollView.setOnScollChangedListener(new ObservableScrollView.OnScollChangedListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                if (y > 90 * EntLib.density) {
                    iv_back.setColorFilter(getResources().getColor(R.color.black));
                    tv_edit.setTextColor(getResources().getColor(R.color.black));
                    iv_edit.setColorFilter(getResources().getColor(R.color.black));
                } else {
                    iv_back.setColorFilter(getResources().getColor(R.color.white));
                    tv_edit.setTextColor(getResources().getColor(R.color.white));
                    iv_edit.setColorFilter(getResources().getColor(R.color.white));

                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, and only request code 188 is handled.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    //图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    List<File> imgs = new ArrayList<>();
                    if (selectList != null && selectList.size() != 0) {
                        //已裁剪时显示裁剪后的图片
                        if (selectList.get(0).isCut()) {
                            ImageLoader.loadCircleHead(this, selectList.get(0).getCutPath(), iv_avatar);
                            imgs.add(new File(selectList.get(0).getCompressPath()));
                            showLoadingDialog();
                            mUpLoadImgPresenterImpl.uploadImgs(imgs, 0);
                        } else {
                            ImageLoader.loadCircleHead(this, selectList.get(0).getCompressPath(), iv_avatar);
                            imgs.add(new File(selectList.get(0).getCompressPath()));
                            showLoadingDialog();
                            mUpLoadImgPresenterImpl.uploadImgs(imgs, 0);
                        }
                    }
                    break;
                default:
                    break;

            }
        }
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        // Error code -9990001 gets a fixed network-hint toast; any other error shows the
        // exception's own message.
        if (e.getErrorCode() == -9990001) {
            EntLib.showToast("网络不太好呀，检查一下吧！");
        } else {
            EntLib.showToast(e.getMessage());
        }
    }

    @Override
    public void updateSuccess() {
        dismissLoadingDialog();
        EntLib.showToast("修改成功");
        setEdit();
        tv_name.setText(et_name.getText().toString().trim());
    }

    @Override
    public void setEntInfo(EntResponse response) {
        dismissLoadingDialog();
        if (response != null) {
            initVerify(response);
            long amount = response.getEntCreditAccount().getAmount();
            tv_credit.setText(getString(R.string.common_price, StringUtil.getNumberFormat(amount)));
        }
    }

    @Override
    public void upLoadFilesSuccess(List<String> imgPaths) {
        dismissLoadingDialog();
        if (imgPaths != null && imgPaths.size() > 0) {
            avatar = imgPaths.get(0);
        }
        PictureFileUtils.deleteCacheDirFile(this);
    }

    /**
     * Runs on the main thread for any UpdateEntEvent. It re-fetches enterprise info, and the reply
     * refreshes verification, bill, invoice and credit through setEntInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshStatus(UpdateEntEvent entEvent) {
        mUpdateUserInfoPresenterImpl.getEntInfo(EntUserMgr.getInstance().getEntUser().getEid() + "");
    }

    @Override
    public void showArticleUnread(ArticleUnreadResponse response) {
        if (response != null) {
            tv_msg_num.setVisibility(response.getCount() > 0 ? View.VISIBLE : View.GONE);
            tv_msg_num.setText(String.valueOf(Math.min(response.getCount(), 99)));
        }
    }
}
