/*
 * Shows and edits the signed-in enterprise's profile: company name, contact, phone, region,
 * detailed address and a licence image. On start it reads the ids from EntUserMgr and asks
 * EntInfoPresenterImpl for the record. setEntInfo then fills the form, turns the region ids into
 * text and keeps the licence URL and review status. A map screen reports the chosen location
 * through a SelectMapEvent. On submit, when status allows it and a new image was picked, the image
 * is uploaded first and upLoadFilesSuccess passes the returned path to doUpdate; otherwise
 * doUpdate runs at once.
 */
package com.zalnenor.tjxs_ent.biz.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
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
import com.zalnenor.tjxs_ent.app.EntApp;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.biz.requirement.SelectMapActivity;
import com.zalnenor.tjxs_ent.dao.entity.EntUserInfo;
import com.zalnenor.tjxs_ent.dao.impl.EntUserMgr;
import com.zalnenor.tjxs_ent.event.SelectMapEvent;
import com.zalnenor.tjxs_ent.event.UpdateEntEvent;
import com.zalnenor.tjxs_ent.http.model.requestparam.EntInfoUpdateParam;
import com.zalnenor.tjxs_ent.http.model.response.EntResponse;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.model.AreaBean;
import com.zalnenor.tjxs_ent.presenter.contract.EntInfoContact;
import com.zalnenor.tjxs_ent.presenter.contract.UpLoadFilesContract;
import com.zalnenor.tjxs_ent.presenter.impl.EntInfoPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.UpLoadFilesPresenterImpl;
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
 * Serves as the view for both presenters. The fields below carry state between the load, map,
 * image-pick and submit callbacks, which can arrive in any order.
 */
public class EntInfoActivity extends BaseActivity implements EntInfoContact.View, UpLoadFilesContract.View {


    @Inject
    PermissionManager mPermissionManager;
    @Inject
    UpLoadFilesPresenterImpl mUpLoadImgPresenterImpl;
    @Inject
    EntInfoPresenterImpl mEntInfoPresenterImpl;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.et_company_tel)
    EditText etCompanyTel;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_dtl_address)
    EditText etDtlAddress;
    @BindView(R.id.iv_licence)
    ImageView ivLicence;
    @BindView(R.id.tv_top_back)
    TextView tvTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTOpRight;

    /**
     * Requested together before the image picker opens.
     */
    private String[] cameraPermission = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Enterprise id and user id taken from the stored user in initEventAndData, then sent back in
     * every update.
     */
    private long id;
    private long uid;
    /**
     * Region ids are set from the loaded record in setAddress and replaced by any later map
     * selection; doUpdate sends whichever values are current.
     */
    private long provinceId;
    private long countyId;
    private long cityId;

    /**
     * Stays 0 until setEntInfo sets it, so before the record loads the licence tap and the upload
     * branch behave as for status 0.
     */
    private int status;//0,3为待审核和审核未通过，可编辑上传营业执照。
    private String imagePath;//图片本地路径
    private String licenceUrl;//图片服务器地址
    private String desc;//地图上的描述，东门步行街
    /**
     * Opens this screen and applies the base class's enter transition.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, EntInfoActivity.class);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_company_info;
    }

    @Override
    public void initInject() {
        // The order matters: the presenter fields are null until inject runs, so attachView must
        // come after it. Registering on the event bus is what lets getSelectedAddressByMap receive
        // map results.
        super.initInject();
        getActivityComponent().inject(this);
        mEntInfoPresenterImpl.attachView(this);
        mUpLoadImgPresenterImpl.attachView(this);
        EntLib.eventRegister(this);

    }

    @Override
    public void onDestroyActivity() {
        // Undoes each attach and registration made in initInject.
        mEntInfoPresenterImpl.detachView();
        mUpLoadImgPresenterImpl.detachView();
        EntLib.eventUnRegister(this);
    }

    @Override
    public void initEventAndData() {
        tvTopTitle.setText(getString(R.string.company_info));
        tvTOpRight.setText(getString(R.string.company_submit));

        EntUserInfo entUser = EntUserMgr.getInstance().getEntUser();
        // The limits of 100 and 12 characters cap input length. The 12 for the phone field matches
        // the upper bound checked on submit.
        ViewUtil.setInputOnlyChinese(etCompanyName,100);
        ViewUtil.filterForName(etContact,100);
        ViewUtil.filterEmoji(etDtlAddress,100);
        ViewUtil.filterEmoji(etCompanyTel,12);

        // id + "" below gives the decimal string, so an eid of 42 is requested as "42".
        id = entUser.getEid();
        uid = entUser.getUid();

        // Dismissed by either setEntInfo or showError, whichever callback arrives.
        showLoadingDialog();
        mEntInfoPresenterImpl.getEntInfo(id+"");

    }

    /**
     * 申请权限，拍照/相册
     */
    private void requestPermission() {
        // On success it opens the single-image picker without crop, and the picked file comes back
        // through onActivityResult. If permission is denied, nothing happens.
        mPermissionManager
                .addPermission(cameraPermission)
                .addListener(new PermissionManager.OnPermissionListener() {
                    @Override
                    public void onSuccess(List<String> permissions) {
                        SelectImgUtil.selectSingleImgNoCrop(EntInfoActivity.this);
                    }

                    @Override
                    public void onFailed(List<String> permissions) {

                    }
                });
    }


    @OnClick({R.id.tv_top_back, R.id.ll_top_right, R.id.tv_address, R.id.iv_licence})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                doCommonBack();
                break;
            case R.id.ll_top_right:
                CheckCompletedToUpdate();
                break;
            case R.id.tv_address:
                // Reopens the map at the last picked point only when both coordinates are
                // non-zero. A coordinate of exactly 0 counts as no selection yet.
                if (mLastLng != 0 && mLastLat != 0) {
                    SelectMapActivity.start(this, mLastLat, mLastLng);
                } else {
                    SelectMapActivity.start(this);
                }
                break;
            case R.id.iv_licence:
                // For any other status the tap is ignored, so the licence stays as loaded.
                if (status == 3 || status == 0) {
                    requestPermission();
                }
                break;
        }
    }


    /**
     * Set in CheckCompletedToUpdate and read later by doUpdate. That call may run after an upload
     * finishes, so these fields hold the form values as they were at submit time.
     */
    private String name;
    private String contacts;
    private String phone;
    private String dtlAddress;

    /**
     * Checks run in order, and the first failure shows a toast and stops. The phone must be 7 to
     * 12 characters long: "1234567" passes and "123456" fails. The licence check passes if either
     * a newly picked local path or an existing server URL is present.
     */
    public void CheckCompletedToUpdate() {
        name = etCompanyName.getText().toString();
        contacts = etContact.getText().toString();
        phone = etCompanyTel.getText().toString();
        dtlAddress = etDtlAddress.getText().toString();

        if (TextUtils.isEmpty(name)) {
            EntLib.showToast("请输入公司名称");
        } else if (TextUtils.isEmpty(contacts)) {
            EntLib.showToast("请输入联系人");
        } else if (phone.length() > 12 || phone.length() < 7) {
            EntLib.showToast("请输入正确的联系电话");
        } else if (TextUtils.isEmpty(imagePath) && TextUtils.isEmpty(licenceUrl)) {
            EntLib.showToast("请上传营业执照");
        } else {
            switch (status) {
                case 0://待审核
                case 3://审核不通过
                    //如果有上传图片，则先上传营业执照，再更新信息
                    if (!TextUtils.isEmpty(imagePath)) {
                        List<File> imgFiles = new ArrayList<>();
                        File file = new File(imagePath);
                        imgFiles.add(file);
                        // This dialog stays up through the upload and the update, until
                        // updateEntInfoSuccess or showError dismisses it.
                        showLoadingDialog();
                        mUpLoadImgPresenterImpl.uploadImgs(imgFiles, 1);
                    } else if (!TextUtils.isEmpty(licenceUrl)) {//如果没有上传照片，直接提交
                        doUpdate(licenceUrl);
                    }
                    break;
                default:
                    // For any other status the image is sent as an empty string instead of the
                    // stored URL.
                    doUpdate("");
                    break;
            }
        }
    }

    /**
     * Builds the update from the fields captured at submit and the current region ids and map
     * description, then hands it to the presenter. The uid is sent as a string and the id as a
     * long. Any non-null path is set as the image, including "".
     */
    public void doUpdate(String qinQiuPath) {
        EntInfoUpdateParam param = new EntInfoUpdateParam();
        param.setUid(uid + "");
        param.setId(id);
        param.setName(name);
        param.setContactName(contacts);
        param.setPhone(phone);
        param.setDetail(dtlAddress);
        param.setCityId(cityId);
        param.setCountyId(countyId);
        param.setProvinceId(provinceId);
        param.setDesc(desc);
        if (qinQiuPath != null) param.setImg(qinQiuPath);
        mEntInfoPresenterImpl.updateEntInfo(param);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, so a cancelled pick keeps any earlier imagePath.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188://图片选择结果
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (null != selectList && selectList.size() != 0) {
                        // Stores the compressed file's path for upload on submit and previews it
                        // at once.
                        imagePath = selectList.get(0).getCompressPath();
                        ImageLoader.load(this, imagePath, ivLicence);
                    }
                    break;
            }
        }
    }

    /**
     * Coordinates of the last map selection. They stay 0 until one arrives and are used only to
     * reopen the map at that point.
     */
    private double mLastLat;
    private double mLastLng;
    /**
     * Built by appending names, one level at a time, in getAddressNameById.
     */
    private String addressName = "";

    /**
     * 获取地图选中的地址
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectedAddressByMap(SelectMapEvent event) {
        // The event's country id is stored as countyId.
        SelectMapEvent.AddressIds addressIds = event.getAddressIds();
        provinceId = addressIds.getProvinceId();
        cityId = addressIds.getCityId();
        countyId = addressIds.getCountryId();
        mLastLat = event.getLat();
        mLastLng = event.getLon();

        // The map description is sent with the update as the desc field.
        desc = event.getDesc();

        // The picked title goes into the region field, and the detailed address replaces whatever
        // the user had typed.
        tvAddress.setText(event.getTitle());
        etDtlAddress.setText(event.getDetailAds());

    }

    @Override
    public void showError(RxException e) {
        // Shared by both presenters, so a failed load, upload or update each ends here.
        dismissLoadingDialog();
        EntLib.showToast(e.getMessage());
    }

    /**
     * 渲染界面
     */
    @Override
    public void setEntInfo(EntResponse response) {
        // A null response leaves the form empty. Otherwise the review status read here controls
        // whether the licence can be replaced. When no licence URL exists, the placeholder
        // drawable is shown instead.
        dismissLoadingDialog();
        if (response != null) {
            etCompanyName.setText(response.getEnt().getName());
            etContact.setText(response.getEnt().getContactName());
            setAddress(response);
            etCompanyTel.setText(response.getEnt().getPhone());
            etDtlAddress.setText(response.getEnt().getDetail());
            licenceUrl = response.getEntVerify().getImg();
            status = response.getEntVerify().getStatus();
            if (!TextUtils.isEmpty(licenceUrl)) {
                ImageLoader.load(this, licenceUrl, ivLicence);
            } else {
                ImageLoader.load(this, R.drawable.company_licence, ivLicence);
            }
        }
    }

    /**
     * 将id转换成地址
     */
    public void setAddress(EntResponse response) {
        // Walks the app's area tree through three levels. With province 1, city 11 and county 111,
        // the top list is searched for "1" and returns that entry's children, which are searched
        // for "11", and so on. The three names are joined with no separator. Any exception is
        // printed, and the region text is then left unset.
        provinceId = response.getEnt().getProvinceId();
        cityId = response.getEnt().getCityId();
        countyId = response.getEnt().getCountyId();
        try {
            List<AreaBean> areaBeans = EntApp.getInstance().getAreaList();
            List<AreaBean> cityBeans = getAddressNameById(areaBeans, "" + provinceId);
            List<AreaBean> countryBeans = getAddressNameById(cityBeans, "" + cityId);
            getAddressNameById(countryBeans, "" + countyId);
            tvAddress.setText(addressName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches by comparing string forms of the ids. On a match it appends that entry's name and
     * returns its children for the next level. With no match it returns an empty list, so deeper
     * levels find nothing and the text holds only the levels found so far.
     */
    public List<AreaBean> getAddressNameById(List<AreaBean> areaBeans, String id) {
        if (!TextUtils.isEmpty(id)) {
            for (AreaBean bean : areaBeans) {
                if (TextUtils.equals(id, "" + bean.getId())) {
                    addressName += bean.getName();
                    return bean.getChildren();
                }
            }
        }
        return new ArrayList<>();
    }

    @Override
    public void updateEntInfoSuccess() {
        dismissLoadingDialog();
        // Posts UpdateEntEvent so other subscribers can refresh, then closes this screen.
        EntLib.eventPost(new UpdateEntEvent());
        doCommonBack();
    }

    @Override
    public void upLoadFilesSuccess(List<String> imgPaths) {
        // Clears the picker's cache directory once the upload is done. Only the first returned
        // path is used, and an empty or null list sends "" as the image.
        PictureFileUtils.deleteCacheDirFile(this);
        String qinQiuPath = "";
        if (imgPaths != null && imgPaths.size() > 0) {
            qinQiuPath = imgPaths.get(0);
        }
        doUpdate(qinQiuPath);

    }
}
