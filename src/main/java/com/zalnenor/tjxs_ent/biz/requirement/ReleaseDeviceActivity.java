/*
 * Collects the details of one device for a requirement and hands them back as a
 * ReleaseParam.DeviceTypeWrappersBean. The device type and model arrive from DeviceTypeActivity
 * through a CategoryEvent, and the service items arrive from ServiceTypeActivity through a
 * ServiceTypeEvent. A description, an optional voice clip, images, a support phone and logistics
 * tracking numbers come from this screen. In edit mode, initData refills the form from the passed
 * bean by reusing getServiceID and recordComplete. doSure validates the form, copies the chosen
 * attribute values from the embedded ServiceTypeDetFragment into the service items, and posts the
 * bean with its list position in a ReleaseAddDeviceEvent. The AudioUtils status (1, 2 or 3)
 * decides whether the confirm and reset buttons or the hold-to-talk button are visible.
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
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.entlib.permission.PermissionManager;
import com.zalnenor.entlib.sharedpreferences.SavePermanentSharePrefs;
import com.zalnenor.entlib.utils.ImageLoader;
import com.zalnenor.entlib.utils.ViewUtil;
import com.zalnenor.entlib.widget.AndroidBug5497Workaround;
import com.zalnenor.entlib.widget.ExRecyclerView;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs_ent.biz.common.ScanActivity;
import com.zalnenor.tjxs_ent.biz.requirement.adapter.ReleaseLogisticsNoAdapter;
import com.zalnenor.tjxs_ent.dao.entity.LogisticsBean;
import com.zalnenor.tjxs_ent.event.CategoryEvent;
import com.zalnenor.tjxs_ent.event.ReleaseAddDeviceEvent;
import com.zalnenor.tjxs_ent.event.ScanEvent;
import com.zalnenor.tjxs_ent.event.ServiceTypeEvent;
import com.zalnenor.tjxs_ent.http.model.requestparam.OrderItemAttrBuildVo;
import com.zalnenor.tjxs_ent.http.model.requestparam.ReleaseParam;
import com.zalnenor.tjxs_ent.http.model.response.CategoryResponse;
import com.zalnenor.tjxs_ent.http.model.response.ServiceAttrBean;
import com.zalnenor.tjxs_ent.model.OrderItemsBean;
import com.zalnenor.tjxs_ent.utils.AudioUtils;
import com.zalnenor.tjxs_ent.utils.SelectImgUtil;
import com.zalnenor.tjxs_ent.widget.voice.LineType;
import com.zalnenor.tjxs_ent.widget.voice.VoicePopWindow;
import com.zalnenor.tjxs_ent.widget.voice.VoiceWaveView;
import com.zalnenor.tjxs_ent.widget.voice.WaveMode;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发布需求-设备具体信息
 */

public class ReleaseDeviceActivity extends BaseActivity implements AndroidBug5497Workaround.OnKeyboardListener {
    private static final String EXTRA_PROJECT_ID = "extra_project_id";
    private static final String EXTRA_DEVICE = "extra_device";
    private static final String EXTRA_POSITION = "extra_position";

    /**
     * Camera plus storage permissions, requested before scanning a tracking number and before
     * picking images.
     */
    private static final String[] CAMERA_PERMISSION =
            {Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Permissions requested before entering the recording state; storage access is requested along
     * with the microphone.
     */
    private static final String[] AUDIO_PERMISSION =
            {Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE};

    @BindView(R.id.tv_device_type)
    TextView tvDeviceType;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.ev_mission_desc)
    EditText etMissionDesc;
    @BindView(R.id.iv_upload)
    ImageView ivUpload;
    @BindView(R.id.et_support_tel)
    EditText etSupportTel;
    @BindView(R.id.tv_reset)
    RoundTextView tvReset;
    @BindView(R.id.tv_btn)
    RoundTextView tvBtn;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.releaseMicLl)
    RoundLinearLayout releaseMicLl;
    @BindView(R.id.releaseMicIcon)
    ImageView releaseMicIcon;
    @BindView(R.id.releaseMicTv)
    TextView releaseMicTv;
    @BindView(R.id.tv_voice)
    RoundTextView tvVoice;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rcv_logistics_no)
    ExRecyclerView rcvLogisticsNo;
    @BindView(R.id.tv_logistics_company)
    TextView tvLogisticsCompany;
    @BindView(R.id.releaseCloseMicIv)
    ImageView releaseCloseMicIv;
    @BindView(R.id.tv_upload)
    TextView tvUpload;

    /**
     * Passed to the picture selector as the current selection. In edit mode it holds LocalMedia
     * objects that carry only a compress path.
     */
    private List<LocalMedia> selectedImgs = new ArrayList<>();
    /**
     * Stays null when no project id was passed (see initEventAndData).
     */
    private Long mProjectId;// 项目ID
    private long deviceTypeId;
    private String deviceTypeName;
    private long deviceModelId;
    private String deviceModelName;
    /**
     * Attachment paths written to the result bean: the compress path of each picked image, or the
     * stored strings in edit mode.
     */
    private ArrayList<String> imgPaths = new ArrayList<>();
    private ServiceTypeDetFragment serviceTypeDetFragment;
    private AudioUtils mAudioUtils;
    private String mAudioPath;
    @Inject
    PermissionManager mPermissionManager;
    private ReleaseParam.DeviceTypeWrappersBean mDeviceParam;
    private AnimationDrawable animationDrawable;
    private VoiceWaveView mVoiceWaveView;
    private VoicePopWindow audioPop;
    private ReleaseLogisticsNoAdapter mLogisticsNoAdapter;
    /**
     * Code of the chosen logistics company; the visible label holds only its name.
     */
    private String mLogisticsBrandCode;
    /**
     * Index of the tracking-number row that started a scan; onScanEvent writes the scanned text
     * into that row.
     */
    private int mScanPos;
    /**
     * Maps each service id, as a string, to its quantity text; it is rebuilt by getServiceID and
     * passed to ServiceTypeActivity.
     */
    private Map<String, String> idAndNumber = new HashMap<>();
    /**
     * Service items built from the latest ServiceTypeEvent; doSure refuses to continue while this
     * is null or empty.
     */
    private List<OrderItemsBean> serviceItems;
    private int mPosition;

    public static void start(Activity activity, Long projectId) {
        Intent intent = new Intent(activity, ReleaseDeviceActivity.class);
        intent.putExtra(EXTRA_PROJECT_ID, projectId);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    /**
     * Besides the project id, passes the device to edit and its list index, so the posted result
     * carries that same index.
     */
    public static void edit(Activity activity, Long projectId, ReleaseParam.DeviceTypeWrappersBean deviceParam, int pos) {
        Intent intent = new Intent(activity, ReleaseDeviceActivity.class);
        intent.putExtra(EXTRA_PROJECT_ID, projectId);
        intent.putExtra(EXTRA_DEVICE, deviceParam);
        intent.putExtra(EXTRA_POSITION, pos);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }


    @Override
    public int getLayout() {
        return R.layout.activity_release_device;
    }

    @Override
    public void initInject() {
        super.initInject();
        // The subscriber methods below receive the device type, service, scan and logistics events
        // sent back by the screens this activity opens.
        EntLib.eventRegister(this);
        getActivityComponent().inject(this);
    }

    @Override
    public void initEventAndData() {
        tvTopTitle.setText("填写设备信息");

        // Registers this activity as the keyboard listener; onShow hides the bottom bar while the
        // keyboard is visible.
        AndroidBug5497Workaround.assistActivity(this);
        setEnableKeyBoard(true);
        setEditTextTouchOutSide(false);

        // -1 marks a missing project id and is turned into null; for example, start(activity,
        // null) gives -1 here, so mProjectId becomes null.
        mProjectId = getIntent().getLongExtra(EXTRA_PROJECT_ID, -1) == -1 ? null
                : getIntent().getLongExtra(EXTRA_PROJECT_ID, -1);
        mDeviceParam = getIntent().getParcelableExtra(EXTRA_DEVICE);
        // This is -1 when the screen was opened through start, and the list index when it was
        // opened through edit. doReset carries it over. It is sent back with the result event.
        mPosition = getIntent().getIntExtra(EXTRA_POSITION, -1);
        // initView must run first because initData uses the fragment and the logistics adapter,
        // and initAudioUtils must run before initData because restoring saved audio calls
        // recordComplete, which uses mAudioUtils.
        initView();
        initAudioUtils();
        initData();
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        EntLib.eventUnRegister(this);
        // The AudioUtils instance from initAudioUtils is released together with the event
        // unregistration.
        mAudioUtils.release();
    }

    private void initView() {
        // The second argument matches the length limits of each field; the watcher below warns
        // when the description reaches 1000 characters.
        ViewUtil.filterEmoji(etMissionDesc, 1000);
        ViewUtil.filterEmoji(etSupportTel, 12);
        // The support phone saved by the last confirm is filled in again.
        String supportTel = SavePermanentSharePrefs.getInstance().getDataString("sp_key_support_tel");
        // Fragment from the layout that edits service attributes; getServiceID fills it,
        // getDeviceType clears it, and doSure reads it back.
        serviceTypeDetFragment = (ServiceTypeDetFragment) getSupportFragmentManager().findFragmentById(R.id.fm_place_hold);

        if (!TextUtils.isEmpty(supportTel)) {
            etSupportTel.setText(supportTel);
        }
        etMissionDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the toast after every change while the text is 1000 characters or longer.
                if (s.toString().length() >= 1000) {
                    EntLib.showToast("已达到最大输入字数1000");
                }
            }
        });

        rcvLogisticsNo.setLayoutManager(new LinearLayoutManager(this));
        mLogisticsNoAdapter = new ReleaseLogisticsNoAdapter(this);
        rcvLogisticsNo.setAdapter(mLogisticsNoAdapter);
        mLogisticsNoAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, BaseRecyclerData bean) {
                // Row clicks are told apart by child view id: add a row, delete this row, or scan
                // into this row.
                switch (view.getId()) {
                    case R.id.iv_add:
                        mLogisticsNoAdapter.addNewItem();
                        break;
                    case R.id.iv_close:
                        mLogisticsNoAdapter.deleteItem(position);
                        break;
                    case R.id.iv_scan:
                        // The row is saved before asking for permission because the scan result
                        // arrives later and separately, as a ScanEvent.
                        mScanPos = position;
                        requestCameraPermission(true);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void initData() {
        // For a new entry, only the saved support phone is filled in.
        if (mDeviceParam == null) {
            etSupportTel.setText(SavePermanentSharePrefs
                    .getInstance().getDataString("sp_key_support_tel", ""));
        } else {
            // In edit mode, the ids and names are copied so doSure writes them back unchanged
            // unless a CategoryEvent replaces them.
            deviceTypeId = mDeviceParam.getDeviceTypeId();
            deviceModelId = mDeviceParam.getDeviceModelId();
            deviceTypeName = mDeviceParam.getDeviceTypeName();
            deviceModelName = mDeviceParam.getDeviceModelName();
            // The label reads "Type[Model]"; for type "A" and model "B" it shows "A[B]", and with
            // an empty model it shows only "A".
            StringBuilder sbType = new StringBuilder();
            sbType.append(mDeviceParam.getDeviceTypeName());
            if (!TextUtils.isEmpty(mDeviceParam.getDeviceModelName())) {
                sbType.append("[");
                sbType.append(mDeviceParam.getDeviceModelName());
                sbType.append("]");
            }
            tvDeviceType.setText(sbType);

            // Feeds the stored categories through the same handler a ServiceTypeEvent uses, which
            // rebuilds serviceItems, idAndNumber, the service label and the fragment data.
            getServiceID(new ServiceTypeEvent(mDeviceParam.getCategoryResponses()));
            etMissionDesc.setText(mDeviceParam.getDesc());
            // Sets the stored audio path and puts the mic control into the finished state (status
            // 3), showing the clip's duration.
            if (!TextUtils.isEmpty(mDeviceParam.getAudio())) {
                mAudioPath = mDeviceParam.getAudio();
                recordComplete();
            }
            // Stored attachments are wrapped as LocalMedia objects holding only a compress path,
            // so the picker sees them as selected; the first one becomes the thumbnail.
            if (mDeviceParam.getAttach().size() > 0) {
                imgPaths.addAll(mDeviceParam.getAttach());
                for (String img : mDeviceParam.getAttach()) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setCompressPath(img);
                    selectedImgs.add(localMedia);
                }
                ImageLoader.load(this, imgPaths.get(0), ivUpload, R.drawable.ic_launcher);
            } else {
                ImageLoader.load(this, R.drawable.release_upload, ivUpload, R.drawable.ic_launcher);
            }
            etSupportTel.setText(mDeviceParam.getOemPhone());

            // Logistics data is stored as comma-joined strings with one brand entry per number.
            // Only the first brand name and code are restored, while every number becomes a row.
            // For example, names "X,X" and numbers "1,2" give company X with rows 1 and 2.
            if (!TextUtils.isEmpty(mDeviceParam.getLogisticBrandName())
                    && !TextUtils.isEmpty(mDeviceParam.getLogisticBrandCode())
                    && !TextUtils.isEmpty(mDeviceParam.getLogisticCode())
                    && mDeviceParam.getLogisticBrandName().split(",").length > 0
                    && mDeviceParam.getLogisticBrandCode().split(",").length > 0
                    && mDeviceParam.getLogisticCode().split(",").length > 0) {
                mLogisticsBrandCode = mDeviceParam.getLogisticBrandCode().split(",")[0];
                tvLogisticsCompany.setText(mDeviceParam.getLogisticBrandName().split(",")[0]);
                mLogisticsNoAdapter.setNoData(mDeviceParam.getLogisticCode().split(","));
            }
        }
    }

    @OnClick({R.id.tv_top_back, R.id.tv_device_type, R.id.tv_service, R.id.tv_reset, R.id.tv_btn,
            R.id.releaseCloseMicIv, R.id.releaseMicLl, R.id.tv_logistics_company, R.id.iv_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_device_type:
                DeviceTypeActivity.start(this, mProjectId);
                break;
            case R.id.tv_top_back:
                doCommonBack();
                break;
            case R.id.iv_upload:
                requestCameraPermission(false);
                break;
            case R.id.tv_service:
                // Services depend on the device type, so a type must be chosen first; the check
                // reads the label text.
                if (TextUtils.isEmpty(tvDeviceType.getText().toString())) {
                    EntLib.showToast("请选择设备类型");
                } else {
                    // Passes the current quantities so the service screen can show what is already
                    // chosen.
                    ServiceTypeActivity.start(this, deviceTypeId, mProjectId, idAndNumber);
                }
                break;
            case R.id.tv_reset:
                doReset();
                break;
            case R.id.tv_btn:
                doSure();
                break;
            case R.id.releaseMicLl:
                switchAudioStatus();
                break;
            case R.id.releaseCloseMicIv:
                closeAudio();
                break;
            case R.id.tv_logistics_company:
                LogisticsChosenActivity.start(this);
                break;
            default:
                break;
        }
    }

    private void doReset() {
        // The new screen keeps the project id and position but gets no device, so the form opens
        // empty.
        Intent intent = new Intent(this, ReleaseDeviceActivity.class);
        intent.putExtra(EXTRA_PROJECT_ID, mProjectId);
        intent.putExtra(EXTRA_POSITION, mPosition);
        startActivity(intent);
        fadeInOverridePendingTransition(this);
        finish();
    }

    private void doSure() {
        // Checks run in this order: device type, services, description, then the company, which is
        // needed only when at least one tracking number exists. The first failed check shows a
        // toast and nothing is posted.
        if (TextUtils.isEmpty(tvDeviceType.getText())) {
            EntLib.showToast("请选择设备类型");
        } else if (serviceItems == null || serviceItems.size() == 0) {
            EntLib.showToast("请选择服务事项");
        } else if (TextUtils.isEmpty(etMissionDesc.getText())) {
            EntLib.showToast("请输入任务描述");
        } else if (mLogisticsNoAdapter.getExpressNoDatas().size() > 0
                && TextUtils.isEmpty(tvLogisticsCompany.getText().toString())) {
            EntLib.showToast("请选择物流公司");
        } else {
            ReleaseParam.DeviceTypeWrappersBean deviceWrappersBean =
                    new ReleaseParam.DeviceTypeWrappersBean();
            deviceWrappersBean.setDeviceTypeName(deviceTypeName);
            deviceWrappersBean.setDeviceTypeId(deviceTypeId);
            deviceWrappersBean.setDeviceModelId(deviceModelId);
            deviceWrappersBean.setDeviceModelName(deviceModelName);
            // getAttr runs after this and sets attribute lists on the OrderItemsBean objects held
            // in serviceItems.
            deviceWrappersBean.setCategoryResponses(buildCategoryResponse());
            deviceWrappersBean.setItems(serviceItems);
            getAttr();
            deviceWrappersBean.setDesc(etMissionDesc.getText().toString());
            deviceWrappersBean.setAudio(mAudioPath);
            // The duration is taken from the recorded file path, which is null when there is no
            // recording or it was cleared.
            deviceWrappersBean.setAudioDuration(mAudioUtils.getAudioDuration(mAudioPath));
            deviceWrappersBean.setAttach(imgPaths);
            deviceWrappersBean.setOemPhone(etSupportTel.getText().toString());
            // The company name and code are repeated once per tracking number, so all three
            // strings have the same count. For example, numbers ["1","2"] with company "X" and
            // code "c" give "X,X", "c,c" and "1,2", which initData splits again.
            if (mLogisticsNoAdapter.getExpressNoDatas().size() > 0) {
                StringBuilder logisticsBrandName = new StringBuilder();
                StringBuilder logisticsBrandCode = new StringBuilder();
                StringBuilder logisticsCode = new StringBuilder();
                for (int i = 0; i < mLogisticsNoAdapter.getExpressNoDatas().size(); i++) {
                    logisticsBrandName.append(i == 0 ? "" : ",")
                            .append(tvLogisticsCompany.getText().toString());
                    logisticsBrandCode.append(i == 0 ? "" : ",").append(mLogisticsBrandCode);
                    logisticsCode.append(i == 0 ? "" : ",")
                            .append(mLogisticsNoAdapter.getExpressNoDatas().get(i));
                }
                deviceWrappersBean.setLogisticBrandName(logisticsBrandName.toString());
                deviceWrappersBean.setLogisticBrandCode(logisticsBrandCode.toString());
                deviceWrappersBean.setLogisticCode(logisticsCode.toString());
            }
            // The position is -1 for a new device and the list index when editing; the support
            // phone is saved only after a successful confirm.
            EntLib.eventPost(new ReleaseAddDeviceEvent(deviceWrappersBean, mPosition));
            SavePermanentSharePrefs.getInstance().setData("sp_key_support_tel", etSupportTel.getText().toString());
            doCommonBack();
        }
    }

    /**
     * Uses the fragment's category list when it has one. Otherwise it rebuilds plain
     * CategoryResponse objects from serviceItems (quantity, id, name, parent id, unit), and
     * returns null when both are missing.
     */
    private ArrayList<CategoryResponse> buildCategoryResponse() {
        ArrayList<CategoryResponse> categoryResponses = null;
        if (serviceTypeDetFragment.getCategoryAttr() != null) {
            categoryResponses = serviceTypeDetFragment.getCategoryAttr();
        } else {
            if (serviceItems != null) {
                categoryResponses = new ArrayList<>();
                for (OrderItemsBean serviceItem : serviceItems) {
                    CategoryResponse categoryResponse = new CategoryResponse();
                    categoryResponse.setNumber(String.valueOf(serviceItem.getNum()));
                    categoryResponse.setId(serviceItem.getServiceId());
                    categoryResponse.setName(serviceItem.getServiceName());
                    categoryResponse.setParentId(serviceItem.getDeviceTypeId());
                    categoryResponse.setUnit(serviceItem.getUnitName());
                    categoryResponses.add(categoryResponse);
                }
            }
        }
        return categoryResponses;
    }

    /**
     * For each category in the fragment, collects the chosen attribute values into a new list and
     * sets it on the service item with the matching id; when the fragment has no list, the items
     * stay unchanged.
     */
    private void getAttr() {
        if (serviceTypeDetFragment != null) {
            List<CategoryResponse> categoryAttr = serviceTypeDetFragment.getCategoryAttr();
            if (categoryAttr != null) {
                for (CategoryResponse categoryResponse : categoryAttr) {
                    ArrayList<OrderItemAttrBuildVo> data = new ArrayList<>();
                    ArrayList<ServiceAttrBean> attrs = categoryResponse.getAttrs();
                    for (OrderItemsBean serviceItem : serviceItems) {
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
     * 递归获取层级属性
     *
     * @param data  需要填充的data
     * @param attrs 需要查询的当前属性节
     */
    public void caculateData(List<OrderItemAttrBuildVo> data, List<ServiceAttrBean> attrs) {
        // Types 33 and 41 carry their own value: the attribute is added only when that value is
        // non-empty, and the children of all its values are walked whether or not they are
        // selected.
        for (ServiceAttrBean serviceAttrBean : attrs) {
            OrderItemAttrBuildVo orderItemAttrBuildVo = new OrderItemAttrBuildVo();
            orderItemAttrBuildVo.setAttrId(serviceAttrBean.getId());
            orderItemAttrBuildVo.setAttrName(serviceAttrBean.getName());
            ArrayList<ServiceAttrBean.AttrValuesBean> attrValues = serviceAttrBean.getAttrValues();
            List<OrderItemAttrBuildVo.OrderItemAttrValueBuildVo> orderItemAttrValueBuildVos = new ArrayList<>();
            if (serviceAttrBean.getType() == 33 || serviceAttrBean.getType() == 41) {
                orderItemAttrBuildVo.setValue(serviceAttrBean.getValue());
                orderItemAttrBuildVo.setType(serviceAttrBean.getType());
                if (!TextUtils.isEmpty(orderItemAttrBuildVo.getValue())) {
                    data.add(orderItemAttrBuildVo);
                }
                if (serviceAttrBean.getAttrValues().size() > 0) {
                    for (ServiceAttrBean.AttrValuesBean attrValuesBean : serviceAttrBean.getAttrValues()) {
                        caculateData(data, attrValuesBean.getAttrs());
                    }
                }
            }
            for (ServiceAttrBean.AttrValuesBean attrValuesBean : attrValues) {
                OrderItemAttrBuildVo.OrderItemAttrValueBuildVo orderItemAttrValueBuildVo = new OrderItemAttrBuildVo.OrderItemAttrValueBuildVo();
                // For example, with value A checked and value B unchecked and without a default,
                // the attribute ends up with the value list [A].
                if (attrValuesBean.isChecked() || !TextUtils.isEmpty(attrValuesBean.getDefValue())) {
                    orderItemAttrValueBuildVo.setAttrValueId(attrValuesBean.getId());
                    orderItemAttrValueBuildVo.setAttrValueName(attrValuesBean.getName());
                    orderItemAttrValueBuildVo.setValue(attrValuesBean.getDefValue());
                    orderItemAttrValueBuildVo.setUnitName(attrValuesBean.getUnitName());
                    orderItemAttrValueBuildVos.add(orderItemAttrValueBuildVo);
                    orderItemAttrBuildVo.setAttrValues(orderItemAttrValueBuildVos);
                    // Stops the same attribute object from being added again when a second value
                    // qualifies or when the 33/41 branch has already added it.
                    if (!data.contains(orderItemAttrBuildVo)) {
                        data.add(orderItemAttrBuildVo);
                    }
                    // For other types, only values that were selected or have a default lead to
                    // their child attributes. Types 33 and 41 were walked above.
                    if (attrValuesBean.getAttrs().size() > 0
                            && serviceAttrBean.getType() != 33 && serviceAttrBean.getType() != 41) {
                        caculateData(data, attrValuesBean.getAttrs());
                    }
                }
            }
        }
    }

    @Override
    public void onShow(boolean isShow, int keyboardHeight) {
        // Hides the bottom buttons while the keyboard is up and shows them again when it closes.
        llBottom.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    /**
     * isScan chooses what happens after the permission is granted: the scanner, or the image
     * picker with the current selection. A denial does nothing.
     */
    private void requestCameraPermission(final boolean isScan) {
        mPermissionManager
                .addPermission(CAMERA_PERMISSION)
                .addListener(new PermissionManager.OnPermissionListener() {
                    @Override
                    public void onSuccess(List<String> successList) {
                        if (isScan) {
                            ScanActivity.start(ReleaseDeviceActivity.this);
                        } else
                            SelectImgUtil.selectRequirementImg(ReleaseDeviceActivity.this, selectedImgs);
                    }

                    @Override
                    public void onFailed(List<String> failedList) {
                    }
                });
    }

    /**
     * Granting only switches to the recording state (status 2) and replaces confirm and reset with
     * the hold-to-talk button; recording itself starts on touch.
     */
    private void requestAudioPermission() {
        mPermissionManager
                .addPermission(AUDIO_PERMISSION)
                .addListener(new PermissionManager.OnPermissionListener() {
                    @Override
                    public void onSuccess(List<String> successList) {
                        // 进入录音状态
                        mAudioUtils.setStatus(2);
                        releaseMicTv.setText("取消录音");
                        tvBtn.setVisibility(View.GONE);
                        tvReset.setVisibility(View.GONE);
                        tvVoice.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailed(List<String> failedList) {
                    }
                });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful image-chooser results are handled here; scan results arrive as a
        // ScanEvent instead.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    if (selectList == null || selectList.size() == 0) {
                        // An empty selection clears both lists and the count label and restores
                        // the upload placeholder.
                        selectedImgs.clear();
                        imgPaths.clear();
                        tvUpload.setText("");
                        ImageLoader.load(this, R.drawable.release_upload, ivUpload, R.drawable.ic_launcher);
                        break;
                    }

                    selectedImgs.clear();
                    selectedImgs.addAll(selectList);
                    // The thumbnail uses the first image's original path, while the attachments
                    // use each image's compress path.
                    ImageLoader.load(this, selectList.get(0).getPath(), ivUpload, R.drawable.ic_launcher);
                    // The label shows how many images were picked.
                    tvUpload.setText(getString(R.string.release_hint_upload_success, selectList.size()));
                    imgPaths.clear();
                    for (LocalMedia media : selectList) {
                        imgPaths.add(media.getCompressPath());
                    }
                    break;
            }
        }
    }

    @Subscribe
    public void onScanEvent(ScanEvent event) {
        // Removes ASCII and full-width punctuation from the scanned text, trims it and writes it
        // into row mScanPos. For example, "(123)456." becomes "123456"; "-" is not in the class,
        // so it stays.
        if (event != null && !TextUtils.isEmpty(event.getResult())) {
            String str = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
            Pattern speChat =
                    Pattern.compile(str);
            Matcher speMatcher = speChat.matcher(event.getResult());
            mLogisticsNoAdapter.changeNoData(speMatcher.replaceAll("").trim(), mScanPos);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogisticsChooseEvent(LogisticsBean event) {
        if (event != null) {
            // The code and name are stored separately; doSure repeats both once per tracking
            // number.
            mLogisticsBrandCode = event.getCode();
            tvLogisticsCompany.setText(event.getName());
        }
    }

    @OnTouch(R.id.tv_voice)
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Hold to talk: pressing starts recording and shows the popup, and releasing or cancelling
        // finishes it. Returning true consumes the touch so the up event is received.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                recordComplete();
                break;
            case MotionEvent.ACTION_DOWN:
                startRecord();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * 初始化录音工具
     */
    private void initAudioUtils() {
        mAudioUtils = new AudioUtils(this);
        // Only the end of playback is handled: it stops the play animation and puts back the
        // static icon.
        mAudioUtils.setOnAudioListener(new AudioUtils.AudioListener() {
            @Override
            public void onAACStreamResultListener(byte[] bytes, int offset, int length, long timestamp) {
            }

            @Override
            public void onPlayAudioComplete(MediaPlayer mediaPlayer) {
                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                    releaseMicIcon.setBackgroundResource(R.drawable.release_play_three);
                }
            }
        });
    }

    // 切换录音状态：1 空闲，2 录音中，3 录音完成
    private void switchAudioStatus() {
        switch (mAudioUtils.getStatus()) {
            // From idle, the permission grant moves the status to 2.
            case 1:
                requestAudioPermission();
                break;
            case 2:
                // Cancelling goes back to idle and restores the buttons; mAudioPath keeps whatever
                // the last recording set.
                mAudioUtils.setStatus(1);
                releaseMicTv.setText("语音录入");
                tvBtn.setVisibility(View.VISIBLE);
                tvReset.setVisibility(View.VISIBLE);
                tvVoice.setVisibility(View.GONE);
                break;
            // In the finished state a tap toggles playback, and the icon animates while the clip
            // plays.
            case 3:
                if (!TextUtils.isEmpty(mAudioPath)) {
                    if (mAudioUtils.isPlaying()) {
                        mAudioUtils.stopAudio();
                        if (animationDrawable != null && animationDrawable.isRunning()) {
                            animationDrawable.stop();
                            releaseMicIcon.setBackgroundResource(R.drawable.release_play_three);
                        }
                    } else {
                        mAudioUtils.playAudio(mAudioPath);
                        releaseMicIcon.setBackgroundResource(R.drawable.release_audio_play);
                        // release_audio_play was just set as the background, so it is cast to
                        // AnimationDrawable to start its frames.
                        animationDrawable = (AnimationDrawable) releaseMicIcon.getBackground();
                        if (!animationDrawable.isRunning()) {
                            animationDrawable.start();
                        }

                    }
                }
                break;
            default:
                break;
        }
    }
    // 重新录制
    private void closeAudio() {
        // Clearing the path means doSure sends no audio until something is recorded again; the
        // control returns to the idle look and status 1.
        mAudioPath = null;
        releaseMicLl.getDelegate().setBackgroundColor(getResources().getColor(R.color.common_gray_bg));
        releaseMicLl.getDelegate().setStrokeColor(getResources().getColor(R.color.color_C0C0C0));
        releaseMicIcon.setBackgroundResource(R.drawable.release_mic_icon);
        releaseMicTv.setText("语音录入");
        releaseMicTv.setTextColor(Color.parseColor("#9A9A9A"));
        releaseCloseMicIv.setVisibility(View.GONE);
        mAudioUtils.setStatus(1);
        tvBtn.setVisibility(View.VISIBLE);
        tvReset.setVisibility(View.VISIBLE);
        tvVoice.setVisibility(View.GONE);
    }

    private void startRecord() {
        showPop();
        // Keeps the returned path; recordComplete and doSure read the duration from it.
        mAudioPath = mAudioUtils.startRecord();
    }

    private void showPop() {
        // The popup is built once and then reused; the wave view is set up only when the popup is
        // created, with five random bars of height 0 to 49 between a header and a footer.
        if (audioPop != null) {
            audioPop.showAtLocation(releaseCloseMicIv, Gravity.CENTER, 0, 0);
        } else {
            View view = LayoutInflater.from(this).inflate(R.layout.pop_audio_record, null);
            mVoiceWaveView = view.findViewById(R.id.voiceWaveView);
            audioPop = new VoicePopWindow.PopupWindowBuilder(this)
                    .setView(view)
                    //设置背景是否昏暗
                    .enableBackgroundDark(false)
                    //设置是否外部点击取消
                    .enableOutsideTouchableDissmiss(false)
                    //设置dissmiss监听  【可选】
                    .setOnDissmissListener(null)
                    //长宽，也可以在styles里面设置
                    .size(ViewUtil.dip2px(this, 115), ViewUtil.dip2px(this, 106))
                    .create().showAtLocation(releaseCloseMicIv, Gravity.CENTER, 0, 0);
            mVoiceWaveView.setDuration(300);
            mVoiceWaveView.setWaveMode(WaveMode.UP_DOWN);
            mVoiceWaveView.setLineType(LineType.BAR_CHART);
            mVoiceWaveView.setLineColor(Color.WHITE);
            mVoiceWaveView.setLineSpace(15);
            mVoiceWaveView.setLineWidth(15);
            mVoiceWaveView.addHeader(2);
            for (int i = 0; i < 5; i++) {
                int num = new Random().nextInt(50);
                mVoiceWaveView.addBody(num);
            }
            mVoiceWaveView.addFooter(7);
            mVoiceWaveView.start();
        }
    }

    @SuppressLint("DefaultLocale")
    private void recordComplete() {
        // Also used in edit mode to show a stored clip; it moves to status 3 and shows the
        // duration with the buttons restored.
        mAudioUtils.stopRecord();
        if (audioPop != null) {
            audioPop.dissmiss();
        }
        // 录音完成状态
        mAudioUtils.setStatus(3);
        releaseMicLl.getDelegate().setBackgroundColor(Color.parseColor("#FFFAF9"));
        releaseMicLl.getDelegate().setStrokeColor(Color.parseColor("#FFA486"));
        releaseMicIcon.setBackgroundResource(R.drawable.release_play_three);
        // Shows whole seconds, for example 5 becomes "5 ″".
        releaseMicTv.setText(String.format("%d ″", mAudioUtils.getAudioDuration(mAudioPath)));
        releaseMicTv.setTextColor(getResources().getColor(R.color.color_ff6633));
        releaseCloseMicIv.setVisibility(View.VISIBLE);
        tvBtn.setVisibility(View.VISIBLE);
        tvReset.setVisibility(View.VISIBLE);
        tvVoice.setVisibility(View.GONE);

        // The label is set again from a fresh duration reading 500 ms later, on the looper of the
        // calling thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                releaseMicTv.setText(String.format("%d ″", mAudioUtils.getAudioDuration(mAudioPath)));
            }
        }, 500);
    }

    /**
     * 获取设备类型
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDeviceType(CategoryEvent event) {
        // A new device type makes the chosen services invalid, so items, label, quantities and
        // fragment data are cleared; doSure will then require services again.
        StringBuilder sb = new StringBuilder();
        sb.append(event.getDeviceName());
        if (!TextUtils.isEmpty(event.getDeviceModelName())) {
            sb.append("[");
            sb.append(event.getDeviceModelName());
            sb.append("]");
        }
        tvDeviceType.setText(sb);
        deviceTypeId = event.getDeviceTypeId();
        deviceTypeName = event.getDeviceName();
        deviceModelId = event.getDeviceModelId();
        deviceModelName = event.getDeviceModelName();
        if (serviceItems != null) {
            serviceItems.clear();
        }
        tvService.setText("");
        idAndNumber.clear();
        serviceTypeDetFragment.clearData();
    }

    /**
     * 获取服务类型ID
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getServiceID(ServiceTypeEvent event) {
        // Rebuilds everything from the event. Each label line is "name X numberunit", for example
        // "Repair", "2", "pcs" gives "Repair X 2pcs". A quantity that is not a number makes
        // Integer.parseInt throw NumberFormatException.
        StringBuilder sb = new StringBuilder();
        if (serviceItems == null) {
            serviceItems = new ArrayList<>();
        } else {
            serviceItems.clear();
        }
        idAndNumber.clear();
        ArrayList<CategoryResponse> categoryResponses = event.getCategoryResponses();
        for (CategoryResponse categoryResponse : categoryResponses) {
            sb.append(categoryResponse.getName());
            sb.append(" X ");
            sb.append(categoryResponse.getNumber());
            sb.append(categoryResponse.getUnit());
            sb.append("\n");

            OrderItemsBean orderItemsBean = new OrderItemsBean();
            orderItemsBean.setNum(Integer.parseInt(categoryResponse.getNumber()));
            orderItemsBean.setServiceId(categoryResponse.getId());
            orderItemsBean.setServiceName(categoryResponse.getName());
            orderItemsBean.setDeviceTypeId(categoryResponse.getParentId());
            orderItemsBean.setUnitName(categoryResponse.getUnit());
            serviceItems.add(orderItemsBean);

            idAndNumber.put(String.valueOf(categoryResponse.getId()), categoryResponse.getNumber());
        }
        // Removes the trailing newline; an empty builder is left alone.
        if (sb.length() > 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        tvService.setText(sb.toString());
        int size = categoryResponses.size();
        // The fragment gets the whole list if any category has attributes; otherwise it is cleared
        // on the last pass.
        for (int i = 0; i < size; i++) {
            if (categoryResponses.get(i).getAttrs().size() > 0) {
                serviceTypeDetFragment.setData(categoryResponses);
                break;
            }
            if (i == size - 1) {
                serviceTypeDetFragment.clearData();
            }
        }
        // With no categories the loop never runs, so the fragment is cleared here instead.
        if (size == 0) {
            serviceTypeDetFragment.clearData();
        }
    }
}
