/*
 * Screen for adding a new address or editing an existing one, chosen by whether an address arrived
 * in the launch intent. Region ids and coordinates come either from that address or from a
 * map-selection event received over the event bus, and are held in fields until save. Saving
 * validates the form, builds a request from those fields plus the current user's ids, and hands it
 * to the injected presenter. The presenter answers through showError or onOprSuccess, and success
 * posts an address event before closing. The presenter is attached during injection and detached,
 * with the event-bus registration, when the activity is destroyed.
 */
package com.zalnenor.tjxs_ent.biz.requirement;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.entlib.utils.ViewUtil;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.dao.entity.EntUserInfo;
import com.zalnenor.tjxs_ent.dao.impl.EntUserMgr;
import com.zalnenor.tjxs_ent.event.AddressOprEvent;
import com.zalnenor.tjxs_ent.event.SelectMapEvent;
import com.zalnenor.tjxs_ent.http.model.requestparam.SaveAddressParam;
import com.zalnenor.tjxs_ent.http.model.response.HistoryAddressResponse;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.presenter.contract.AddressOprContract;
import com.zalnenor.tjxs_ent.presenter.impl.AddressOprPresenterImpl;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressEditActivity extends BaseActivity implements
        AddressOprContract.View {
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_address_dtl)
    EditText etAddressDtl;
    @BindView(R.id.et_contact_name)
    EditText etContactName;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.cb_default)
    CheckBox cbDefault;
    @Inject
    AddressOprPresenterImpl mAddressOprPresenterImpl;

    /**
     * Intent key for the optional address to edit. If it is absent, the screen is in add mode.
     */
    private final static String EXTRA_ADDRESS_INFO = "addressInfo";
    /**
     * Region ids stay 0 in add mode until a map selection supplies them.
     */
    private long provinceId;
    private long cityId;
    private long countryId;
    /**
     * 0 when adding, or the passed address's id when editing. Either value goes into the save
     * request.
     */
    private long id;
    /**
     * Last map coordinates. Only a map-selection event sets them, never the passed address, so
     * editing opens the map without a preset point until one is picked.
     */
    private double mLastLat;
    private double mLastLng;

    /**
     * A null addressInfo opens the screen in add mode.
     */
    public static void start(Activity activity,
                             HistoryAddressResponse addressInfo) {
        Intent intent = new Intent(activity, AddressEditActivity.class);
        intent.putExtra(EXTRA_ADDRESS_INFO, addressInfo);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_address_edit;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        // Attached right after injection, so the presenter has its view before any save can run.
        mAddressOprPresenterImpl.attachView(this);
    }

    @Override
    public void onDestroyActivity() {
        EntLib.eventUnRegister(this);
        mAddressOprPresenterImpl.detachView();
    }

    @Override
    public void initEventAndData() {
        // Registration lets map-selection events reach getSelectedAddressByMap while the screen is
        // alive.
        EntLib.eventRegister(this);
        HistoryAddressResponse addressInfo = getIntent().getParcelableExtra(EXTRA_ADDRESS_INFO);
        if (addressInfo == null) {
            tvTopTitle.setText(getString(R.string.addr_add_title));
        } else {
            tvTopTitle.setText(R.string.addr_edit_title);
            // The region text is the three names joined with no separator.
            String address = addressInfo.getProvinceName()
                    + addressInfo.getCityName() + addressInfo.getCountyName();
            setAddressAndDtlAddressLen(address, addressInfo.getDetailAddress());
            etContactName.setText(addressInfo.getName());
            etTel.setText(addressInfo.getPhone());
            provinceId = addressInfo.getProvinceId();
            cityId = addressInfo.getCityId();
            countryId = addressInfo.getCountyId();
            id = addressInfo.getId();
            cbDefault.setChecked(addressInfo.isMain());
        }
        tvTopRight.setText(getString(R.string.addr_edit_save));
        // Input filters cap the phone at 11 characters, the name at 40 and the detail at 100.
        ViewUtil.filterEmoji(etTel, 11);
        ViewUtil.filterForName(etContactName, 40);
        ViewUtil.filterEmoji(etAddressDtl, 100);
    }

    public void setAddressAndDtlAddressLen(String address, String detailAddress) {
        tvAddress.setText(address);
        etAddressDtl.setText(detailAddress);
    }

    @OnClick({R.id.ll_top_right, R.id.tv_top_back, R.id.tv_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_right:
                doSave();
                break;
            case R.id.tv_address:
                //选择地址
                if (mLastLng == 0 || mLastLat == 0) {
                    SelectMapActivity.start(AddressEditActivity.this);
                } else {
                    SelectMapActivity.start(AddressEditActivity.this, mLastLat, mLastLng);
                }
                break;
            case R.id.tv_top_back:
                doCommonBack();
                break;
        }
    }

    private void doSave() {
        String detailAddress = etAddressDtl.getText().toString();
        String contactName = etContactName.getText().toString();
        String tel = etTel.getText().toString();
        // Checks run in this order and stop at the first failure, showing one toast: region, phone
        // length 7–12, detail, contact name. For example, with a region set, a 6-digit phone shows
        // only the phone toast, even if the detail is also empty.
        if (TextUtils.isEmpty(tvAddress.getText().toString())) {
            EntLib.showToast("请选择省份、城市、区县");
        } else if (tel.length() < 7 || tel.length() > 12) {
            EntLib.showToast("请输入正确的联系电话");
        } else if (TextUtils.isEmpty(detailAddress)) {
            EntLib.showToast("请输入详细地址");
        } else if (TextUtils.isEmpty(contactName)) {
            EntLib.showToast("请输入联系人");
        } else {
            SaveAddressParam saveAddressParam = new SaveAddressParam();
            // The owner ids bid, eid and uid come from the current user record.
            EntUserInfo entUser = EntUserMgr.getInstance().getEntUser();
            saveAddressParam.setBid(entUser.getBid());
            saveAddressParam.setEid(entUser.getEid());
            saveAddressParam.setUid(entUser.getUid());
            saveAddressParam.setId(id);
            saveAddressParam.setName(contactName);
            saveAddressParam.setPhone(tel);
            saveAddressParam.setProvinceId(provinceId);
            saveAddressParam.setCityId(cityId);
            saveAddressParam.setCountyId(countryId);
            // No street level is collected, so its id is sent as 0.
            saveAddressParam.setStreetId(0L);
            saveAddressParam.setDetailAddress(detailAddress);
            saveAddressParam.setMain(cbDefault.isChecked());
            // The dialog stays until showError or onOprSuccess dismisses it.
            showLoadingDialog();
            mAddressOprPresenterImpl.saveAddress(saveAddressParam);
        }
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        EntLib.showToast(e.getMessage());
    }

    @Override
    public void onOprSuccess(Object pos) {
        dismissLoadingDialog();
        // Posts an address-operation event before closing, so subscribers learn of the change.
        EntLib.eventPost(new AddressOprEvent());
        doCommonBack();
    }

    /**
     * 获取地图选择的地址
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectedAddressByMap(SelectMapEvent event) {
        // Runs on the main thread and overwrites the region ids and coordinates with the map pick.
        // The address text and detail are replaced too, which discards any detail typed earlier.
        SelectMapEvent.AddressIds addressIds = event.getAddressIds();
        provinceId = addressIds.getProvinceId();
        cityId = addressIds.getCityId();
        countryId = addressIds.getCountryId();
        mLastLat = event.getLat();
        mLastLng = event.getLon();
        setAddressAndDtlAddressLen(event.getTitle(),event.getDetailAds());
    }

}
