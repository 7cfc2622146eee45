/*
 * Collects and checks a service-order form: device type, service items with per-item attributes,
 * description, contact details, map address, appointment time, optional photos and an optional
 * voice note. Choices made on other screens arrive as EventBus events (device type, services,
 * address, order published). Each event updates the views and fields such as deviceTypeId,
 * serviceItems and maptip, which later feed a ReleaseRqParam. On start it asks the order presenter
 * for the earliest work time, which seeds the time picker and mSelectDate. Choosing services
 * triggers a check whose result either shows that time or clears it. A status number held by
 * AudioUtils (1, 2, 3) drives the voice-recording controls.
 */
package com.zalnenor.tjxs_ent.biz.requirement;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.entlib.permission.PermissionManager;
import com.zalnenor.entlib.sharedpreferences.SavePermanentSharePrefs;
import com.zalnenor.entlib.utils.DateUtil;
import com.zalnenor.entlib.utils.ImageLoader;
import com.zalnenor.entlib.utils.ViewUtil;
import com.zalnenor.entlib.widget.AndroidBug5497Workaround;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.biz.mine.EntInfoActivity;
import com.zalnenor.tjxs_ent.dao.entity.EntUserInfo;
import com.zalnenor.tjxs_ent.dao.impl.EntUserMgr;
import com.zalnenor.tjxs_ent.dao.impl.StaticConfigDao;
import com.zalnenor.tjxs_ent.event.CategoryEvent;
import com.zalnenor.tjxs_ent.event.OrderPublishEvent;
import com.zalnenor.tjxs_ent.event.SelectMapNewEvent;
import com.zalnenor.tjxs_ent.event.ServiceTypeEvent;
import com.zalnenor.tjxs_ent.http.model.requestparam.OrderItemAttrBuildVo;
import com.zalnenor.tjxs_ent.http.model.requestparam.ReleaseRqParam;
import com.zalnenor.tjxs_ent.http.model.response.CategoryResponse;
import com.zalnenor.tjxs_ent.http.model.response.OrderBean;
import com.zalnenor.tjxs_ent.http.model.response.OrderDetResponse;
import com.zalnenor.tjxs_ent.http.model.response.ServiceAttrBean;
import com.zalnenor.tjxs_ent.http.model.response.StartWorkTimeResponse;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.presenter.contract.CheckServiceTypeContract;
import com.zalnenor.tjxs_ent.presenter.contract.OrderPreviewContract;
import com.zalnenor.tjxs_ent.presenter.impl.CheckServiceTypePresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.OrderPreviewPresenterImpl;
import com.zalnenor.tjxs_ent.utils.AudioUtils;
import com.zalnenor.tjxs_ent.utils.SelectImgUtil;
import com.zalnenor.tjxs_ent.widget.voice.LineType;
import com.zalnenor.tjxs_ent.widget.voice.VoicePopWindow;
import com.zalnenor.tjxs_ent.widget.voice.VoiceWaveView;
import com.zalnenor.tjxs_ent.widget.voice.WaveMode;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the view for both presenters and as the keyboard listener that hides the bottom button
 * bar while typing.
 */
public class ReleaseRequirementActivity extends BaseActivity implements OrderPreviewContract.View, AndroidBug5497Workaround.OnKeyboardListener, CheckServiceTypeContract.View {
    @BindView(R.id.fl_top_tip)
    FrameLayout flTopTip;
    @BindView(R.id.tv_top_tip)
    TextView tvTopTip;
    @BindView(R.id.ev_mission_desc)
    EditText etMissionDesc;
    @BindView(R.id.ev_tel)
    EditText etTel;
    @BindView(R.id.et_customer_orderno)
    EditText et_customer_orderno;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_history_address)
    TextView tvHistoryAddress;
    @BindView(R.id.et_door_no)
    EditText etDoorNo;
    @BindView(R.id.ev_contact)
    EditText etContact;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_btn)
    RoundTextView tvBtn;
    @BindView(R.id.tv_reset)
    TextView tv_reset;
    @BindView(R.id.tv_voice)
    TextView tv_voice;
    @BindView(R.id.et_support_tel)
    EditText etSupportTel;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.tv_appointment_time)
    TextView tvAppointmentTime;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.ll_top_right)
    LinearLayout llTopRight;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @Inject
    OrderPreviewPresenterImpl mOrderPreviewPresenter;
    @Inject
    CheckServiceTypePresenterImpl mCheckServiceTypePresenterImpl;
    @Inject
    PermissionManager mPermissionManager;
    @BindView(R.id.tv_device_chosen)
    TextView tvDeviceChosen;
    @BindView(R.id.tv_device_type)
    TextView tvDeviceType;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.iv_upload)
    ImageView ivUpload;
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    @BindView(R.id.releaseMicLl)
    RoundLinearLayout releaseMicLl;
    @BindView(R.id.releaseMicIcon)
    ImageView releaseMicIcon;
    @BindView(R.id.releaseMicTv)
    TextView releaseMicTv;
    @BindView(R.id.releaseCloseMicIv)
    ImageView releaseCloseMicIv;
    /**
     * Compressed path of the first picked image, shown as the upload thumbnail; set to an empty
     * string when the picker returns nothing.
     */
    private String firstImgPath;
    /**
     * Handed to the image picker helper on each request and replaced with each picker result.
     */
    private List<LocalMedia> selectedImgs;
    //是否有权限开启（Camera和存储）
    private String[] cameraPermission = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Recording controls become available only after these are granted, in requestAudioPermission.
     */
    private String[] audioPermission = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Compressed paths of the picked images, sent as attachments; null until the first picker
     * result arrives.
     */
    private List<String> imgPaths;

    /**
     * Opens an empty form; no extras are set, so rePublishOrderFillData does nothing.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ReleaseRequirementActivity.class);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    /**
     * The keys "order_data" and "service_items" must match the ones rePublishOrderFillData reads
     * to refill the form from an existing order.
     */
    public static void start(Activity activity, @NonNull OrderBean ordersBean, ArrayList<CategoryResponse> categoryResponses) {
        Intent intent = new Intent(activity, ReleaseRequirementActivity.class);
        intent.putExtra("order_data", ordersBean);
        intent.putParcelableArrayListExtra("service_items", categoryResponses);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.actiivty_release_requirements;
    }

    /**
     * Unregisters from EventBus before detaching the presenters, deletes recorded audio through
     * AudioUtils and releases the audio helper created in initAudioUtils.
     */
    @Override
    public void onDestroyActivity() {
        EntLib.eventUnRegister(this);
        mOrderPreviewPresenter.detachView();
        mCheckServiceTypePresenterImpl.detachView();
        AudioUtils.deleteAllAudio();
        mAudioUtils.release();
    }

    /**
     * Injection must come first, because the presenters stay null until inject fills them and only
     * then can they be attached.
     */
    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mOrderPreviewPresenter.attachView(this);
        mCheckServiceTypePresenterImpl.attachView(this);
    }

    /**
     * Prepares the form and then starts the start-work-time request, whose callback dismisses the
     * loading dialog shown here.
     */
    @Override
    public void initEventAndData() {

        tvTopTitle.setText(getString(R.string.release_title));
        setEditTextTouchOutSide(false);
        setEnableKeyBoard(true);
        EntLib.eventRegister(this);
        // Registers this activity for keyboard show/hide callbacks, which arrive in onShow.
        AndroidBug5497Workaround.assistActivity(this);
        //如果有消息提示，就显示消息，否则隐藏消息提示
        String tips = StaticConfigDao.getInstance().getStaticConfig().getOrder_Release__tips();
        this.tvTopTip.setText(tips);
        flTopTip.setVisibility(TextUtils.isEmpty(tips) ? View.GONE : View.VISIBLE);
        // Must run before any audio click or onDestroyActivity, because both use mAudioUtils.
        initAudioUtils();
        //已选图片
        selectedImgs = new ArrayList<>();
        //任务描述过滤emoji，长度1000
        ViewUtil.filterEmoji(etMissionDesc, 1000);
        //联系电话，长度12
        ViewUtil.filterEmoji(etTel, 12);
        // The support phone uses the same 12-character limit as the contact phone.
        ViewUtil.filterEmoji(etSupportTel, 12);
        //联系人过滤，长度100
        ViewUtil.filterForName(etContact, 100);
        //文本框过滤emoji，长度100
        ViewUtil.filterEmoji(etDoorNo, 100);

        // The customer order number is limited to 30 characters.
        ViewUtil.filterEmoji(et_customer_orderno, 30);

        etMissionDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit and shows the toast whenever the text sits at exactly the
                // 1000-character cap set by the filter above.
                if (editable.toString().length() == 1000) {
                    EntLib.showToast("已达到最大输入字数1000");
                }
            }
        });
        // Prefills the last saved support phone; rePublishOrderFillData may later overwrite it
        // with the order's own phone.
        String supportTel = SavePermanentSharePrefs.getInstance().getDataString("sp_key_support_tel");
        // getDeviceType and getServiceID call this fragment without a null check, so the layout is
        // expected to hold it at fm_place_hold.
        serviceTypeDetFragment = (ServiceTypeDetFragment) getSupportFragmentManager().findFragmentById(R.id.fm_place_hold);

        if (!TextUtils.isEmpty(supportTel)) {
            etSupportTel.setText(supportTel);
        }
        // The dialog is dismissed in setStartWorkTime on success or in showError on failure.
        showLoadingDialog();
        mOrderPreviewPresenter.getStartWorkTimeResponse();
        // Runs after the start-time request is sent; when it refills services it shows the loading
        // dialog again and starts a service check.
        rePublishOrderFillData();
    }

    /**
     * Does nothing unless an order was passed in. Otherwise it restores the device ids, builds the
     * type label as "TypeName[ModelName]" (for example type "A" and model "B" give "A[B]", and an
     * empty model gives just "A"), replays the services and the address through the same handlers
     * the events use, and sets the description and support phone.
     */
    private void rePublishOrderFillData() {
        OrderBean orderBean = getIntent().getParcelableExtra("order_data");
        ArrayList<CategoryResponse> serviceItems = getIntent().getParcelableArrayListExtra("service_items");
        if (orderBean != null) {
            deviceTypeId = orderBean.getDeviceTypeId();
            deviceModelId = orderBean.getDeviceModelId();
            deviceModelName = orderBean.getDeviceModelName();

            StringBuilder sbType = new StringBuilder();
            sbType.append(orderBean.getDeviceTypeName());
            if (!TextUtils.isEmpty(orderBean.getDeviceModelName())) {
                sbType.append("[");
                sbType.append(orderBean.getDeviceModelName());
                sbType.append("]");
            }
            tvDeviceType.setText(sbType);
            deviceModelId = orderBean.getDeviceModelId();
            // Feeds the passed service list through getServiceID as if a ServiceTypeEvent had
            // arrived; that method iterates the list, so an order passed in needs its service list
            // too.
            getServiceID(new ServiceTypeEvent(serviceItems));
            etMissionDesc.setText(orderBean.getDesc());
            OrderBean.AMapTipBean aMapBean = orderBean.getAmapTip();
            if (aMapBean != null) {
                SelectMapNewEvent event = new SelectMapNewEvent();
                event.setLat(aMapBean.getLat());
                event.setLng(aMapBean.getLng());
                event.setName(aMapBean.getName());
                event.setAddress(aMapBean.getAddress());
                event.setAdCode(aMapBean.getAdCode());
                event.setDistrict(aMapBean.getDistrict());
                event.setDetailAddress(aMapBean.getDetailAddress());
                event.setContactName(aMapBean.getContactName());
                event.setContactPhone(aMapBean.getContactPhone());
                getSelectedAddress(event);
            }
            // Replaces any support phone prefilled from preferences.
            etSupportTel.setText(orderBean.getOemPhone());
        }
    }

    /**
     * Stores the picked date in mSelectDate, which preViewOrder reads, and shows it as "yyyy-MM-dd
     * HH:mm", which releaseRequirement checks for non-empty.
     */
    private OnTimeSelectListener mTimeListener = new OnTimeSelectListener() {
        @Override
        public void onTimeSelect(Date date, View v) {
            mSelectDate = date;
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(mSelectDate);
            tvAppointmentTime.setText(DateUtil.getDateToString(calendar.getTimeInMillis(), "yyyy-MM-dd HH:mm"));
        }
    };

    /**
     * Recording is press-and-hold: the press starts it, and release or cancel stops it. Returning
     * true consumes the gesture, so the later up or cancel events reach this handler.
     */
    @OnTouch(R.id.tv_voice)
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecord();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                recordComplete();
                break;
        }
        return true;
    }

    /**
     * Every failure shows its message. When the failing request is the start-work-time one, a
     * locally computed time takes its place, so the picker and mSelectDate are still set. Error
     * code 200209 also opens the enterprise info screen and closes this one.
     */
    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        EntLib.showToast(e.getMessage());
        if (TextUtils.equals(e.getUrl(), "/order/startWorkTime/get")) {
            long time = caculteDate();
            initTimePicker(time);
            startWorkTime = time;
            mSelectDate = new Date(time);
            if (e.getErrorCode() == 200209) {
                EntInfoActivity.start(this);
                finish();
            }
        }
    }

    /**
     * Picks a default appointment from the current time of day. Up to 8 hours (28800 s) after
     * midnight it gives 12:00 today, up to 13 hours (46800 s) it gives 17:00 today, and later it
     * gives 10:00 tomorrow. For example, 09:30 is 34200 s, which is above 28800 and not above
     * 46800, so the result is 17:00 today. Minutes, seconds and milliseconds stay zero from the
     * reset above.
     */
    private long caculteDate() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long delay = (System.currentTimeMillis() - c.getTimeInMillis()) / 1000;
        if (delay <= 60 * 60 * 8) {
            c.set(Calendar.HOUR_OF_DAY, 12);
        } else if (delay <= 60 * 60 * 13) {
            c.set(Calendar.HOUR_OF_DAY, 17);
        } else {
            // The day is added before the hour is set, so Calendar carries the date over month and
            // year ends.
            c.add(Calendar.DAY_OF_MONTH, 1);
            c.set(Calendar.HOUR_OF_DAY, 10);
        }
        return c.getTimeInMillis();
    }

    /**
     * Routes every clickable control of the form to its action.
     */
    @OnClick({R.id.tv_reset, R.id.tv_appointment_time, R.id.releaseMicLl, R.id.releaseCloseMicIv, R.id.iv_close, R.id.iv_upload, R.id.tv_address, R.id.tv_device_chosen, R.id.tv_device_type, R.id.tv_history_address, R.id.tv_service, R.id.tv_top_back, R.id.tv_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                flTopTip.setVisibility(View.GONE);
                break;
            case R.id.iv_upload:
                //是否有权限开启（Camera和存储）
                requestCameraPermission();
                break;
            case R.id.tv_device_type:
            case R.id.tv_device_chosen:
                DeviceTypeActivity.start(this, null);
                break;
            case R.id.tv_service:
                doChosenServiceType();
                break;
            //跳转到地图页选择地址
            case R.id.tv_address:
                // Reopens the map centred on the previously picked point when there is one.
                if (maptip != null) {
                    SelectMapActivity.start(this, maptip.getLat(), maptip.getLng());
                } else {
                    SelectMapActivity.start(this);
                }
                break;
            case R.id.tv_history_address:
                HistoryAddressActivity.start(this);
                break;
            case R.id.tv_appointment_time:
                // The picker exists only after the start-time response or its error fallback, so a
                // tap before then does nothing.
                if (mTimePicker != null) mTimePicker.show();
                break;

            case R.id.tv_btn:
                releaseRequirement();
                break;
            case R.id.tv_reset:
                reset();
                break;
            case R.id.tv_top_back:
                ViewUtil.hideInputWindow(this);
                finish();
                outOverridePendingTransition(this);
                break;
            case R.id.releaseMicLl:
                switchAudioStatus();
                break;
            case R.id.releaseCloseMicIv:
                closeAudio();
                break;
            default:
                break;
        }
    }

    /**
     * Starts a fresh instance without extras, which empties the form even when it was opened to
     * republish an order. The new screen is started before this one finishes, so it fades in over
     * it.
     */
    private void reset() {
        Intent intent = new Intent(this, ReleaseRequirementActivity.class);
        startActivity(intent);
        fadeInOverridePendingTransition(this);
        finish();
    }

    /**
     * Needs a device type first; idAndNumber is passed so the service screen receives the current
     * service counts.
     */
    public void doChosenServiceType() {
        if (TextUtils.isEmpty(tvDeviceType.getText().toString())) {
            EntLib.showToast("请选择设备类型");
        } else {
            ServiceTypeActivity.start(this, deviceTypeId, null, idAndNumber);
        }
    }

    public void setAddressInfo(String address, String dltAddress) {
        tvAddress.setText(address);
    }

    /**
     * Maps each chosen service id (as a string) to its number; rebuilt in getServiceID and cleared
     * when the device type changes.
     */
    private Map<String, String> idAndNumber = new HashMap<>();

    /**
     * Checks fields in a fixed order and shows a toast for the first one that fails. The contact
     * phone must be 7 to 12 characters, so "1234567" passes and "123456" fails. Door number,
     * support phone, customer order number, photos and audio are optional. Only when every check
     * passes is the request built.
     */
    public void releaseRequirement() {
        if (TextUtils.isEmpty(tvDeviceType.getText())) {
            EntLib.showToast("请选择设备类型");
        } else if (serviceItems == null || serviceItems.size() == 0) {
            EntLib.showToast("请选择服务事项");
        } else if (TextUtils.isEmpty(etMissionDesc.getText())) {
            EntLib.showToast("请输入任务描述");
        } else if (TextUtils.isEmpty(etTel.getText()) || etTel.getText().length() > 12 || etTel.getText().length() < 7) {
            EntLib.showToast("请输入正确上门联系电话");
        } else if (TextUtils.isEmpty(tvAddress.getText().toString())) {
            EntLib.showToast("请选择上门联系地址");
        } else if (TextUtils.isEmpty(etContact.getText().toString())) {
            EntLib.showToast("请输入联系人");
        } else if (TextUtils.isEmpty(tvAppointmentTime.getText().toString())) {
            EntLib.showToast("请选择上门时间");
        } else {
            preViewOrder();
        }
    }

    /**
     * Path returned by startRecord; set to null by closeAudio and sent as the order's audio.
     */
    private String mAudioPath;
    /**
     * Request built by preViewOrder; onPreviewSuccess checks it for null.
     */
    private ReleaseRqParam mParam;
    /**
     * Null until the first service event; getServiceID refills it, getDeviceType empties it and
     * getAttr writes attributes into its entries.
     */
    private List<ReleaseRqParam.ItemsBean> serviceItems;
    private String deviceModelName;
    private long deviceModelId;
    /**
     * preViewOrder passes this to Calendar.setTime, so it must be set by then. It is set by the
     * start-time callbacks, the picker and onCheckResult.
     */
    private Date mSelectDate;
    private TimePickerView mTimePicker;
    /**
     * Earliest allowed appointment, from the server or the local fallback; used as the picker's
     * lower bound and shown again when the service check returns no results.
     */
    private long startWorkTime;
    private long deviceTypeId;
    private ServiceTypeDetFragment serviceTypeDetFragment;

    /**
     * Fills a new request from the logged-in user's ids, the form fields and the stored
     * selections. It expects getEntUser to return a user. Audio duration is read from mAudioPath,
     * which is null when no voice note was kept.
     */
    public void preViewOrder() {
        mParam = new ReleaseRqParam();
        EntUserInfo entUser = EntUserMgr.getInstance().getEntUser();
        mParam.setBid(entUser.getBid());
        mParam.setEid(entUser.getEid());
        mParam.setUid(entUser.getUid());
        mParam.setSrc("2");
        mParam.setDeviceTypeId(deviceTypeId);
        mParam.setNum("");
        mParam.setDesc(etMissionDesc.getText().toString());
        mParam.setItems(serviceItems);
        mParam.setOemPhone(etSupportTel.getText().toString());
        mParam.setAudio(mAudioPath);
        mParam.setAudioDuration(mAudioUtils.getAudioDuration(mAudioPath));
        mParam.setCustomerOrderNo(et_customer_orderno.getText().toString().trim());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mSelectDate);
        mParam.setStartWorkTime(calendar.getTimeInMillis());
        mParam.setDeviceModelId(deviceModelId);
        mParam.setDeviceModelName(deviceModelName);
        // Adds each service's chosen attributes to its serviceItems entry from the fragment's
        // current form state.
        getAttr();
        mParam.setAttach(imgPaths);
        // The contact name, phone and door number are written into the stored address event, so
        // edits made after picking the address are sent with it.
        if (maptip != null) {
            maptip.setContactName(etContact.getText().toString());
            maptip.setContactPhone(etTel.getText().toString());
            maptip.setDetailAddress(etDoorNo.getText().toString());
        }
        mParam.setAmapTip(maptip);
        // Shown here and dismissed in onPreviewSuccess or showError.
        showLoadingDialog();
    }

    /**
     * Runs through each category that has attributes in the fragment and finds the service items
     * with the same id. Each match gets the flattened attribute list built by caculateData.
     * Nothing changes when the fragment or its list is null.
     */
    private void getAttr() {
        if (serviceTypeDetFragment != null) {
            List<CategoryResponse> categoryAttr = serviceTypeDetFragment.getCategoryAttr();
            if (categoryAttr != null) {
                for (CategoryResponse categoryResponse : categoryAttr) {
                    List<OrderItemAttrBuildVo> data = new ArrayList<>();

                    ArrayList<ServiceAttrBean> attrs = categoryResponse.getAttrs();
                    for (ReleaseRqParam.ItemsBean serviceItem : serviceItems) {
                        if (serviceItem.getServiceId() == categoryResponse.getId()) {
                            caculateData(data, attrs);
                            serviceItem.setAttrs(data);
                        }
                    }
                }
            }
        }
    }

    /**
     * Flattens an attribute tree into data, appending to it. Attributes of type 33 or 41 add their
     * own value when it is non-empty and recurse into the child attributes of every option. For
     * every attribute, each option that is checked or has a default value is added to that
     * attribute's value list, and the attribute itself goes into data once. For example, attribute
     * A with X checked (child attribute C) and Y unchecked without a default adds A with values
     * [X], then C's entries.
     */
    public void caculateData(List<OrderItemAttrBuildVo> data, List<ServiceAttrBean> attrs) {

        for (ServiceAttrBean serviceAttrBean : attrs) {
            OrderItemAttrBuildVo attrBuildVo = new OrderItemAttrBuildVo();
            attrBuildVo.setAttrId(serviceAttrBean.getId());
            attrBuildVo.setAttrName(serviceAttrBean.getName());
            ArrayList<ServiceAttrBean.AttrValuesBean> attrValues = serviceAttrBean.getAttrValues();
            List<OrderItemAttrBuildVo.OrderItemAttrValueBuildVo> valueBuildVos = new ArrayList<>();
            // The option loop below still runs for types 33 and 41, so their checked or defaulted
            // options are also recorded.
            if (serviceAttrBean.getType() == 33 || serviceAttrBean.getType() == 41) {
                attrBuildVo.setValue(serviceAttrBean.getValue());
                attrBuildVo.setType(serviceAttrBean.getType());
                if (!TextUtils.isEmpty(attrBuildVo.getValue())) {
                    data.add(attrBuildVo);
                }
                if (serviceAttrBean.getAttrValues().size() > 0) {
                    for (ServiceAttrBean.AttrValuesBean attrValue : serviceAttrBean.getAttrValues()) {
                        caculateData(data, attrValue.getAttrs());
                    }
                }
            }
            for (ServiceAttrBean.AttrValuesBean attrValue : attrValues) {
                OrderItemAttrBuildVo.OrderItemAttrValueBuildVo valueBuildVo = new OrderItemAttrBuildVo.OrderItemAttrValueBuildVo();
                if (attrValue.isChecked() || !TextUtils.isEmpty(attrValue.getDefValue())) {
                    valueBuildVo.setAttrValueId(attrValue.getId());
                    valueBuildVo.setAttrValueName(attrValue.getName());
                    valueBuildVo.setValue(attrValue.getDefValue());
                    valueBuildVo.setUnitName(attrValue.getUnitName());
                    valueBuildVos.add(valueBuildVo);
                    attrBuildVo.setAttrValues(valueBuildVos);
                    // Keeps an attribute from being added again when a second option of it
                    // qualifies, or when it was already added for its direct value.
                    if (!data.contains(attrBuildVo)) {
                        data.add(attrBuildVo);
                    }
                    // Types 33 and 41 are excluded here because their children were already
                    // visited above; visiting them again would add their entries twice.
                    if (attrValue.getAttrs().size() > 0 && serviceAttrBean.getType() != 33 && serviceAttrBean.getType() != 41) {
                        caculateData(data, attrValue.getAttrs());
                    }
                }
            }
        }
    }

    /**
     * The picker opens only after camera and storage permissions are granted; a denial leaves
     * everything unchanged.
     */
    private void requestCameraPermission() {
        mPermissionManager
                .addPermission(cameraPermission)
                .addListener(new PermissionManager.OnPermissionListener() {
                    @Override
                    public void onSuccess(List<String> permissions) {
                        SelectImgUtil.selectRequirementImg(ReleaseRequirementActivity.this, selectedImgs);
                    }

                    @Override
                    public void onFailed(List<String> permissions) {

                    }
                });
    }

    /**
     * When granted, the status moves to 2, the mic label offers cancelling, and the submit and
     * reset buttons give way to the hold-to-talk button.
     */
    private void requestAudioPermission() {
        mPermissionManager
                .addPermission(audioPermission)
                .addListener(new PermissionManager.OnPermissionListener() {
                    @Override
                    public void onSuccess(List<String> permissions) {
                        // 2：等待停止录音
                        mAudioUtils.setStatus(2);
                        releaseMicTv.setText("取消录音");
                        tvBtn.setVisibility(View.GONE);
                        tv_reset.setVisibility(View.GONE);
                        tv_voice.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailed(List<String> permissions) {
                    }
                });

    }

    /**
     * Handles only a successful result with request code 188, the image picker result. imgPaths is
     * replaced on each result. An empty selection clears the images, the count text and the
     * thumbnail, and restores the placeholder. Otherwise it keeps the whole selection, shows the
     * first compressed image and the count, and collects every compressed path.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 188) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            imgPaths = new ArrayList<>();
            if (selectList == null || selectList.size() == 0) {
                selectedImgs.clear();
                firstImgPath = "";
                imgPaths.clear();
                tvUpload.setText("");
                ImageLoader.load(ReleaseRequirementActivity.this, R.drawable.release_upload, ivUpload, R.drawable.ic_launcher);
            } else {
                selectedImgs.clear();
                selectedImgs.addAll(selectList);
                firstImgPath = selectList.get(0).getCompressPath();
                ImageLoader.load(ReleaseRequirementActivity.this, firstImgPath, ivUpload, R.drawable.ic_launcher);
                tvUpload.setText(ReleaseRequirementActivity.this.getString(R.string.release_hint_upload_success, selectList.size()));
                for (LocalMedia photo : selectList) {
                    imgPaths.add(photo.getCompressPath());
                }
            }
        }
    }

    private VoicePopWindow audioPop;

    private VoiceWaveView mVoiceWaveView;

    private AnimationDrawable animationDrawable;
    private AudioUtils mAudioUtils;

    /**
     * When playback finishes, the play animation is stopped and the static icon restored, but only
     * while that animation is running.
     */
    private void initAudioUtils() {
        mAudioUtils = new AudioUtils(this);
        mAudioUtils.setOnAudioListener(new AudioUtils.AudioListener() {

            @Override
            public void onPlayAudioComplete(MediaPlayer mp) {
                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                    //播放完毕，恢复静态播放图标
                    releaseMicIcon.setBackgroundResource(R.drawable.release_play_three);
                }
            }

            @Override
            public void onAACStreamResultListener(byte[] aac, int size, int length, long pts) {
            }
        });
    }

    // 状态：1 等待开始录音，2 等待停止录音，3 录音完成
    private void switchAudioStatus() {
        // Status 1 asks for the audio permissions, and the grant moves it to 2. Status 2 cancels
        // the wait and restores the normal buttons. Status 3 toggles playback of the recorded
        // file, with the icon animation started or stopped to match. Playback is skipped when
        // there is no path.
        switch (mAudioUtils.getStatus()) {
            case 1:
                requestAudioPermission();
                break;
            case 2:
                mAudioUtils.setStatus(1);
                releaseMicTv.setText("语音录入");
                tvBtn.setVisibility(View.VISIBLE);
                tv_reset.setVisibility(View.VISIBLE);
                tv_voice.setVisibility(View.GONE);
                break;
            case 3:
                if (!TextUtils.isEmpty(mAudioPath)) {
                    if (mAudioUtils.isPlaying()) {
                        mAudioUtils.stopAudio();
                        if (animationDrawable != null && animationDrawable.isRunning()) {
                            animationDrawable.stop();
                            //停止播放，恢复静态播放图标
                            releaseMicIcon.setBackgroundResource(R.drawable.release_play_three);
                        }
                    } else {
                        mAudioUtils.playAudio(mAudioPath);
                        releaseMicIcon.setBackgroundResource(R.drawable.release_audio_play);
                        // Casting the background assumes release_audio_play is an animation
                        // drawable.
                        animationDrawable = (AnimationDrawable) releaseMicIcon.getBackground();
                        if (!animationDrawable.isRunning()) {
                            animationDrawable.start();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Drops the recorded path so no audio is sent, restores the grey idle styling and returns to
     * status 1. Recorded files are removed by AudioUtils.deleteAllAudio in onDestroyActivity.
     */
    private void closeAudio() {
        mAudioPath = null;
        releaseMicLl.getDelegate().setBackgroundColor(this.getResources().getColor(R.color.common_gray_bg));
        releaseMicLl.getDelegate().setStrokeColor(this.getResources().getColor(R.color.color_C0C0C0));
        releaseMicIcon.setBackgroundResource(R.drawable.release_mic_icon);
        releaseMicTv.setText("语音录入");
        releaseMicTv.setTextColor(Color.parseColor("#9A9A9A"));
        releaseCloseMicIv.setVisibility(View.GONE);
        mAudioUtils.setStatus(1);
        tvBtn.setVisibility(View.VISIBLE);
        tv_reset.setVisibility(View.VISIBLE);
        tv_voice.setVisibility(View.GONE);
    }


    /**
     * 开始录音
     */
    private void startRecord() {
        // The popup is shown before recording starts, and the returned path is kept for playback,
        // the duration label and the request.
        showPop();
        mAudioPath = mAudioUtils.startRecord();
    }

    /**
     * 录音完毕
     */
    @SuppressLint("DefaultLocale")
    private void recordComplete() {
        // Moves to status 3, switches to the orange "recorded" styling and shows the duration as
        // "N ″" read from the recorded file. The Handler is created on the touch-handling main
        // thread, so the delayed refresh runs there and can update the label.
        mAudioUtils.stopRecord();
        if (audioPop != null) {
            audioPop.dissmiss();
        }
        mAudioUtils.setStatus(3);
        releaseMicLl.getDelegate().setBackgroundColor(Color.parseColor("#FFFAF9"));
        releaseMicLl.getDelegate().setStrokeColor(Color.parseColor("#FFA486"));
        releaseMicIcon.setBackgroundResource(R.drawable.release_play_three);
        releaseMicTv.setText(String.format("%d ″", mAudioUtils.getAudioDuration(mAudioPath)));
        releaseMicTv.setTextColor(this.getResources().getColor(R.color.color_ff6633));
        releaseCloseMicIv.setVisibility(View.VISIBLE);
        tvBtn.setVisibility(View.VISIBLE);
        tv_reset.setVisibility(View.VISIBLE);
        tv_voice.setVisibility(View.GONE);
        //延迟500ms后再次刷新录音时长
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                releaseMicTv.setText(String.format("%d ″", mAudioUtils.getAudioDuration(mAudioPath)));
            }
        }, 500);
    }

    /**
     * 弹出录音动画弹框
     */
    private void showPop() {
        // The first call inflates the popup and configures its wave view; later calls only show
        // the existing popup again, so the wave setup happens once.
        if (audioPop != null) {
            audioPop.showAtLocation(releaseCloseMicIv, Gravity.CENTER, 0, 0);
        } else {
            View view = LayoutInflater.from(this).inflate(R.layout.pop_audio_record, null);
            mVoiceWaveView = view.findViewById(R.id.voiceWaveView);
            audioPop = new VoicePopWindow.PopupWindowBuilder(this)
                    .setView(view)
                    .enableBackgroundDark(false) //弹出popWindow时，背景是否变暗
                    .enableOutsideTouchableDissmiss(false)//点击外部是否可以消失
                    .setOnDissmissListener(null)
                    .size(ViewUtil.dip2px(this, 115), ViewUtil.dip2px(this, 106))
                    .create()
                    .showAtLocation(releaseCloseMicIv, Gravity.CENTER, 0, 0);
            mVoiceWaveView.setDuration(300);
            mVoiceWaveView.setWaveMode(WaveMode.UP_DOWN);
            mVoiceWaveView.setLineType(LineType.BAR_CHART);
            mVoiceWaveView.setLineColor(0xFFFFFFFF);
            mVoiceWaveView.setLineSpace(15);
            mVoiceWaveView.setLineWidth(15);
            //设置头波纹
            mVoiceWaveView.addHeader(2);
            for (int i = 0; i < 5; i++) {
                // nextInt(50) gives a height from 0 to 49 for each of the five body bars, between
                // a header of 2 and a footer of 7.
                int num = new Random().nextInt(50);
                mVoiceWaveView.addBody(num);
            }
            //设置尾部波纹
            mVoiceWaveView.addFooter(7);
            mVoiceWaveView.start();
        }
    }


    @Override
    public void onPreviewSuccess(@NonNull OrderDetResponse data) {
        // Only the loading dialog from preViewOrder is dismissed here.
        dismissLoadingDialog();
        if (mParam != null) {
        }
    }

    /**
     * A null response falls back to the current time. initTimePicker runs before mSelectDate is
     * updated, so the picker opens on the previous mSelectDate, or on the current time when none
     * was set yet.
     */
    @Override
    public void setStartWorkTime(StartWorkTimeResponse response) {
        dismissLoadingDialog();
        if (response == null) {
            startWorkTime = System.currentTimeMillis();
        } else {
            startWorkTime = response.getStartWorkTime();
        }
        initTimePicker(startWorkTime);
        mSelectDate = new Date(startWorkTime);
    }

    /**
     * Lets the user pick year, month, day, hour and minute, from startTime up to the same moment
     * one year later. Minutes go in 30-minute steps and hours are limited to 9–19. For example, a
     * start of 17:00 on some day allows dates up to 17:00 on that day the next year.
     */
    private void initTimePicker(long startTime) {
        Date date = new Date();
        date.setTime(startTime);
        Calendar calendarStart = Calendar.getInstance();
        calendarStart.setTime(date);
        Calendar calendarEnd = Calendar.getInstance();
        calendarEnd.setTime(date);
        calendarEnd.add(Calendar.YEAR, 1);
        Calendar selectedDate = Calendar.getInstance();
        if (mSelectDate != null) {
            selectedDate.setTime(mSelectDate);
        }
        int titleColor = getResources().getColor(R.color.color_333333);
        int color = getResources().getColor(R.color.color_ff6633);
        //时间选择器
        mTimePicker = new TimePickerBuilder(this, mTimeListener).setType(new boolean[]{true, true, true, true, true, false})
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(titleColor)
                .setTitleSize(15)
                .setTitleText("选择日期")
                .setSubmitColor(color)
                .setCancelColor(color)
                .setMinutesInterval(30)
                .setStartHourSpec(9)
                .setEndHourSpec(19)
                .setDate(selectedDate)
                .setRangDate(calendarStart, calendarEnd)
                .setLabel("", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false).build();

    }


    /**
     * The bottom bar is hidden while the keyboard is up, but only when some view has focus;
     * otherwise its visibility stays as it was.
     */
    @Override
    public void onShow(boolean showKeyboard, int height) {
        View v = this.getCurrentFocus();
        if (v != null) {
            llBottom.setVisibility(showKeyboard ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Last picked address; null until one is picked, then sent as the request's map tip with the
     * contact fields added.
     */
    private SelectMapNewEvent maptip;

    /**
     * Stores the event for the request and builds a full address: the district alone when the
     * address contains ';', otherwise district followed by address. For example, district "D" with
     * address "x;y" gives "D". The door number field is refilled from the event's detail address.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectedAddress(SelectMapNewEvent event) {
        this.maptip = event;
        String totalAddress;
        if (event.getAddress() != null && event.getAddress().contains(";")) {
            totalAddress = event.getDistrict();
        } else {
            totalAddress = event.getDistrict() + event.getAddress();
        }
        setAddressInfo(event.getName(), totalAddress);
        etDoorNo.setText(event.getDetailAddress());
    }

    /**
     * A new device type makes earlier choices invalid. It clears the services label, idAndNumber,
     * serviceItems and the fragment's attributes, so services must be picked again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDeviceType(CategoryEvent event) {
        tvDeviceChosen.setText(event.getParentName());
        deviceTypeId = event.getDeviceTypeId();
        StringBuilder sb = new StringBuilder();
        sb.append(event.getDeviceName());
        if (!TextUtils.isEmpty(event.getDeviceModelName())) {
            sb.append("[");
            sb.append(event.getDeviceModelName());
            sb.append("]");
        }
        tvDeviceType.setText(sb);
        deviceModelName = event.getDeviceModelName();
        deviceModelId = event.getDeviceModelId();
        tvService.setText("");
        idAndNumber.clear();
        if (serviceItems != null) serviceItems.clear();
        serviceTypeDetFragment.clearData();
    }

    /**
     * Rebuilds serviceItems and idAndNumber from the event and writes one line per service as
     * "Name X NumberUnit". For example, ("A", 2, "pcs") and ("B", 1, "set") give "A X 2pcs" and "B
     * X 1set" on two lines.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getServiceID(ServiceTypeEvent event) {
        StringBuilder sb = new StringBuilder();
        if (serviceItems == null) {
            serviceItems = new ArrayList<>();
        } else {
            serviceItems.clear();
        }
        idAndNumber.clear();
        ArrayList<CategoryResponse> categoryResponses = event.getCategoryResponses();
        List<Long> servicesIDs = new ArrayList<>();
        for (CategoryResponse response : categoryResponses) {
            sb.append(response.getName());
            sb.append(" X ");
            sb.append(response.getNumber());
            sb.append(response.getUnit());
            sb.append("\n");
            ReleaseRqParam.ItemsBean itemsBean = new ReleaseRqParam.ItemsBean();
            itemsBean.setNum(response.getNumber());
            itemsBean.setServiceId(response.getId());
            itemsBean.setDeviceTypeId(response.getParentId());
            serviceItems.add(itemsBean);
            servicesIDs.add(response.getId());
            idAndNumber.put(String.valueOf(response.getId()), response.getNumber());
        }

        // Removes the trailing newline; an empty builder is left alone.
        if (sb.length() > 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        tvService.setText(sb.toString());

        // The fragment gets the whole list when any service has attributes; otherwise the last
        // pass clears it. An empty list skips the loop, so the line after the loop clears it
        // instead.
        int size = categoryResponses.size();
        for (int i = 0; i < size; i++) {
            if (categoryResponses.get(i).getAttrs().size() > 0) {
                serviceTypeDetFragment.setData(categoryResponses);
                break;
            } else {
                if (i == size - 1) {
                    serviceTypeDetFragment.clearData();
                }
            }
        }
        if (size == 0) serviceTypeDetFragment.clearData();
        // The chosen service ids are checked, and onCheckResult dismisses this dialog.
        showLoadingDialog();
        mCheckServiceTypePresenterImpl.checkService2SetStartWorkTime(servicesIDs);
    }

    /**
     * Puts a new fragment for the given categories into the placeholder and keeps the field
     * pointing at it.
     */
    private void showServiceTypeDet(ArrayList<CategoryResponse> bean) {
        serviceTypeDetFragment = ServiceTypeDetFragment.newInstance(bean);
        getSupportFragmentManager().beginTransaction().replace(R.id.fm_place_hold, serviceTypeDetFragment)
                .commit();
    }

    /**
     * Closes this form once an order publish event arrives, hiding the keyboard first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPublishSuccess(OrderPublishEvent event) {
        ViewUtil.hideInputWindow(ReleaseRequirementActivity.this);
        finish();
    }

    /**
     * Any results clear the appointment text, so submitting requires picking a time in the picker.
     * No results show startWorkTime and reset mSelectDate to it.
     */
    @Override
    public void onCheckResult(List<Object> results) {
        dismissLoadingDialog();
        if (results != null && results.size() != 0) {
            tvAppointmentTime.setText("");
        } else {
            tvAppointmentTime.setText(DateUtil.getDateToString(startWorkTime, "yyyy-MM-dd HH:mm"));
            mSelectDate = new Date(startWorkTime);
        }
    }
}
