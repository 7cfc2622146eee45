/*
 * Screen for publishing a service requirement: it collects address, contact, visit time, project,
 * engineer identity and repair devices, then sends them for an order preview. On entry it asks in
 * parallel for the earliest start work time, the enterprise info and the identity list. The
 * presenter callbacks then build the time picker, decide whether a project is required and
 * preselect an identity. Choices made on other screens come back as EventBus events handled by the
 * @Subscribe methods. Device changes trigger a service check that may blank the visit time, and
 * doPreviewOrder validates every field before building the ReleaseParam it stores for the preview
 * screen.
 */
package com.zalnenor.tjxs_ent.biz.requirement;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.flyco.roundview.RoundTextView;
import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.entlib.utils.DateUtil;
import com.zalnenor.entlib.utils.ViewUtil;
import com.zalnenor.entlib.utils.dialog.DialogMgr;
import com.zalnenor.entlib.utils.dialog.listener.DialogListener;
import com.zalnenor.entlib.widget.AndroidBug5497Workaround;
import com.zalnenor.entlib.widget.ExRecyclerView;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.base.BaseSubscriber;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs_ent.biz.mine.EntInfoActivity;
import com.zalnenor.tjxs_ent.biz.order.OrderHistoryActivity;
import com.zalnenor.tjxs_ent.biz.order.OrderPreviewActivity;
import com.zalnenor.tjxs_ent.biz.requirement.adapter.ReleaseDeviceAdapter;
import com.zalnenor.tjxs_ent.dao.impl.EntUserMgr;
import com.zalnenor.tjxs_ent.dao.impl.StaticConfigDao;
import com.zalnenor.tjxs_ent.event.OrderPublishEvent;
import com.zalnenor.tjxs_ent.event.ReleaseAddDeviceEvent;
import com.zalnenor.tjxs_ent.event.SelectEngIdentityEvent;
import com.zalnenor.tjxs_ent.event.SelectMapNewEvent;
import com.zalnenor.tjxs_ent.event.SelectProjectEvent;
import com.zalnenor.tjxs_ent.http.model.requestparam.ReleaseParam;
import com.zalnenor.tjxs_ent.http.model.response.CategoryResponse;
import com.zalnenor.tjxs_ent.http.model.response.EngIdentityBean;
import com.zalnenor.tjxs_ent.http.model.response.EntResponse;
import com.zalnenor.tjxs_ent.http.model.response.OrderBean;
import com.zalnenor.tjxs_ent.http.model.response.OrderDetResponse;
import com.zalnenor.tjxs_ent.http.model.response.OrderHistoryResponse;
import com.zalnenor.tjxs_ent.http.model.response.StartWorkTimeResponse;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.http.utils.RxUtils;
import com.zalnenor.tjxs_ent.model.OrderItemsBean;
import com.zalnenor.tjxs_ent.presenter.contract.CheckServiceTypeContract;
import com.zalnenor.tjxs_ent.presenter.contract.EntInfoContact;
import com.zalnenor.tjxs_ent.presenter.contract.OrderHistoryContract;
import com.zalnenor.tjxs_ent.presenter.contract.OrderPreviewContract;
import com.zalnenor.tjxs_ent.presenter.impl.CheckServiceTypePresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.EntInfoPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.OrderHistoryPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.OrderPreviewPresenterImpl;
import com.zalnenor.tjxs_ent.utils.AudioUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发布需求
 *
 */
@SuppressLint("NonConstantResourceId")
public class ReleaseActivity extends BaseActivity implements AndroidBug5497Workaround.OnKeyboardListener,
        OrderHistoryContract.View, OrderPreviewContract.View, CheckServiceTypeContract.View, EntInfoContact.View {
    /**
     * Intent key for the category list that travels with a reused order; initData reads it back
     * under the same key.
     */
    private final static String EXTRA_SERVICE_ITEMS = "extra_service_items";

    /**
     * Opens an empty form: no order extras are set, so initData leaves every field blank.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ReleaseActivity.class);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    /**
     * Opens the form prefilled from an existing order; initData reads "order_data" and
     * EXTRA_SERVICE_ITEMS, which must match the keys used here.
     */
    public static void start(Activity activity, @NonNull OrderBean ordersBean, ArrayList<CategoryResponse> categoryResponses) {
        Intent intent = new Intent(activity, ReleaseActivity.class);
        intent.putExtra("order_data", ordersBean);
        intent.putParcelableArrayListExtra(EXTRA_SERVICE_ITEMS, categoryResponses);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @BindView(R.id.tv_top_tip)
    TextView tvTopTip;
    @BindView(R.id.fl_top_tip)
    FrameLayout flTopTip;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_history_address)
    TextView tvHistoryAddress;
    @BindView(R.id.tv_history_order)
    TextView tvHistoryOrder;
    @BindView(R.id.ev_tel)
    EditText etTel;
    @BindView(R.id.ev_contact)
    EditText etContact;
    @BindView(R.id.et_door_no)
    EditText etDoorNo;
    @BindView(R.id.tv_appointment_time)
    TextView tvAppointmentTime;
    @BindView(R.id.et_customer_orderno)
    EditText etCustomerOrderno;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.rcv_device)
    ExRecyclerView rcvDevice;
    @BindView(R.id.tv_release)
    RoundTextView tvRelease;
    @BindView(R.id.fl_oper)
    FrameLayout flOper;

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    @BindView(R.id.tv_identity_name)
    TextView tv_identity_name;
    @BindView(R.id.et_identity_name)
    EditText et_identity_name;
    @BindView(R.id.ll_et_identity_name)
    View ll_et_identity_name;
    @BindView(R.id.line_et_identity_name)
    View line_et_identity_name;
    @BindView(R.id.fl_identity_name)
    FrameLayout fl_identity_name;
    @BindView(R.id.fl_project)
    FrameLayout fl_project;

    @Inject
    OrderHistoryPresenterImpl mOrderHistoryPresenter;
    @Inject
    OrderPreviewPresenterImpl mOrderPreviewPresenter;
    @Inject
    CheckServiceTypePresenterImpl mCheckPresenterImpl;
    @Inject
    EntInfoPresenterImpl mEntInfoPresenter;

    /**
     * Holds the device rows, including the add/edit/delete click targets; its device data is what
     * gets sent in ReleaseParam and scanned by checkStartWorkTime.
     */
    private ReleaseDeviceAdapter mDeviceAdapter;
    /**
     * Last chosen location, set only by getSelectedAddress; null until an address arrives, which
     * disables the history-order button and makes the map open without a start point.
     */
    private SelectMapNewEvent maptip;
    /**
     * Null means no project chosen; setEntInfo forces it back to null when a project is not
     * required, and onSelectProjectEvent replaces it.
     */
    private Long mProjectId;
    /**
     * Set by the start work time response or the picker; doPreviewOrder refuses to continue while
     * it is null, and onCheckResult uses it to restore the time text.
     */
    private Date mSelectDate;
    /**
     * Built only once a start time is known (setStartWorkTime or showError), so a tap on the time
     * field before then does nothing.
     */
    private TimePickerView mTimePicker;
    /**
     * Kept in a field because onPreviewSuccess passes this same object to the preview screen after
     * the asynchronous call returns.
     */
    private ReleaseParam mParam;
    /**
     * Entry timestamp in milliseconds, used in onDestroyActivity to report how many seconds the
     * page was open.
     */
    private long mIntoTime;
    /**
     * True only when setEntInfo sees a credit enterprise; then adding or editing a device requires
     * a project first.
     */
    private boolean isMustProject;

    /**
     * Filled once from the identity list request; its first entry becomes the default shown
     * identity.
     */
    private List<EngIdentityBean> mEngIdentityList = new ArrayList<EngIdentityBean>();//上门身份列表，用于选择

    @Override
    public int getLayout() {
        return R.layout.activity_release;
    }

    @Override
    public void initInject() {
        // The injection must run before attachView, since the presenter fields are null until
        // inject fills them.
        super.initInject();
        // Registration happens here so that events posted by the pick screens reach the @Subscribe
        // methods; onDestroyActivity undoes it.
        EntLib.eventRegister(this);
        getActivityComponent().inject(this);
        mOrderHistoryPresenter.attachView(this);
        mOrderPreviewPresenter.attachView(this);
        mCheckPresenterImpl.attachView(this);
        mEntInfoPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        // Analytics are skipped in debug builds; the same flag guards the exit event in
        // onDestroyActivity.
        if (!EntLib.isDebug) MobclickAgent.onEvent(this, "page_release_into"); //页面进入时调用
        mIntoTime = System.currentTimeMillis();

        // Pairs with onShow, the keyboard listener this activity implements, which toggles the
        // bottom bar.
        AndroidBug5497Workaround.assistActivity(this);
        tvTopTitle.setText("发布需求");
        setEnableKeyBoard(true);
        setEditTextTouchOutSide(false);
        // Views and the adapter are set up before initData, because initData writes into text
        // fields and adds a device row to mDeviceAdapter.
        initView();
        initDeviceRecyclerView();
        initData();

        // One loading dialog covers all three requests below; whichever callback answers first
        // dismisses it.
        showLoadingDialog();
        // The answer arrives in setStartWorkTime on success or showError on failure, and either
        // path builds the time picker.
        mOrderPreviewPresenter.getStartWorkTimeResponse();

        // The answer goes to setEntInfo, which decides whether the project row is shown and
        // required.
        mEntInfoPresenter.getEntInfo(String.valueOf(EntUserMgr.getInstance().getEntUser().getEid()));
        //发布需求--》-获取工程师上门登记身份列表
        HttpManager.getInstance().getGsonHttpApi()
                .ENG_IDENTITY_LIST()
                .compose(RxUtils.<List<EngIdentityBean>>handleResult())
                .compose(RxUtils.<List<EngIdentityBean>>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<List<EngIdentityBean>>() {
                    @Override
                    public void onSuccess(List<EngIdentityBean> response) {
                        dismissLoadingDialog();
                        // An empty or null list leaves tv_identity_name blank, so doPreviewOrder
                        // will ask the user to pick an identity.
                        if(response!=null&&response.size()>0){
                            mEngIdentityList.addAll(response);
                            tv_identity_name.setText(mEngIdentityList.get(0).getName());
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        // A failure only closes the dialog; the identity can still be picked
                        // through SelectEngIdentityActivity.
                        dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        if (!EntLib.isDebug) {
            // Elapsed milliseconds are turned into whole seconds, e.g. 95,400 ms gives 95, which
            // is sent both as the "duration" map value and as the event value.
            int mOutTime = (int) (System.currentTimeMillis() - mIntoTime) / 1000;
            Map<String, String> map = new HashMap<>();
            map.put("duration", String.valueOf(mOutTime));
            MobclickAgent.onEventValue(this, "page_release_out", map, mOutTime); //统计时长
        }
        // Unregistering first keeps late events from touching this activity once it is going away;
        // the presenters are then detached so their callbacks stop reaching this view.
        EntLib.eventUnRegister(this);
        AudioUtils.deleteAllAudio();
        mOrderHistoryPresenter.detachView();
        mOrderPreviewPresenter.detachView();
        mCheckPresenterImpl.detachView();
        mEntInfoPresenter.detachView();
    }

    @OnClick({R.id.tv_top_back, R.id.tv_project, R.id.tv_appointment_time, R.id.tv_address, R.id.tv_history_order
            , R.id.tv_release, R.id.iv_close, R.id.tv_history_address, R.id.tv_identity_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_history_address:  //选择历史地址
                HistoryAddressActivity.start(ReleaseActivity.this);
                break;
            case R.id.tv_top_back:
                doCommonBack();
                break;
            case R.id.tv_address:
                // With a known location the map opens centred on it, passing latitude then
                // longitude.
                if (maptip != null) {
                    SelectMapActivity.start(ReleaseActivity.this, maptip.getLat(), maptip.getLng());
                } else {
                    SelectMapActivity.start(ReleaseActivity.this);
                }
                break;
            case R.id.tv_history_order:
                // History needs a location, so the button does nothing until an address is chosen;
                // note this call takes longitude before latitude.
                if (maptip != null) {
                    OrderHistoryActivity.start(ReleaseActivity.this, maptip.getLng(), maptip.getLat());
                }
                break;
            case R.id.tv_appointment_time:
                // The picker is null until a start work time has been received or has failed, so
                // early taps are ignored.
                if (mTimePicker != null) mTimePicker.show();
                break;
            case R.id.tv_release:
                doPreviewOrder();
                break;
            case R.id.tv_project:
                // 进入选择项目页面,验证是否已经选择过（已经选择过，再次进入需要清空报修设备项）
                if (mProjectId != null) {
                    DialogMgr.with(ReleaseActivity.this)
                            .setType(4)
                            .setContent("切换项目将删除已添加的设备信息，确定要执行此操作吗？")
                            .setPositive("确定")
                            .setNegative("取消")
                            .setListener(new DialogListener() {
                                @Override
                                public void onPositive() {
                                    SelectProjectActivity.start(ReleaseActivity.this);
                                }

                                @Override
                                public void onNegative() {

                                }
                            })
                            .create();
                } else {
                    SelectProjectActivity.start(ReleaseActivity.this);
                }
                break;
            case R.id.iv_close:
                flTopTip.setVisibility(View.GONE);
                break;
            case R.id.tv_identity_name://发布需求--》选择身份列表
                SelectEngIdentityActivity.start(ReleaseActivity.this);
                break;
        }
    }

    /**
     * Shows the top tip only when the static config supplies text, and limits input lengths: phone
     * 12, contact and door number 100, customer order number 30.
     */
    private void initView() {
        String tips = StaticConfigDao.getInstance().getStaticConfig().getOrder_Release__tips();
        tvTopTip.setText(tips);
        flTopTip.setVisibility(TextUtils.isEmpty(tips) ? View.GONE : View.VISIBLE);
        ViewUtil.filterEmoji(etTel, 12);
        ViewUtil.filterForName(etContact, 100);
        ViewUtil.filterEmoji(etDoorNo, 100);
        ViewUtil.filterEmoji(etCustomerOrderno, 30);
    }

    private void initDeviceRecyclerView() {
        rcvDevice.setLayoutManager(new LinearLayoutManager(this));
        mDeviceAdapter = new ReleaseDeviceAdapter(this);
        rcvDevice.setAdapter(mDeviceAdapter);
        mDeviceAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position, BaseRecyclerData bean) {
                // The device is read up front because both the edit and the delete branches need
                // it.
                final ReleaseParam.DeviceTypeWrappersBean device = mDeviceAdapter.getData(position).getData();
                switch (view.getId()) {
                    case R.id.ll_add:  //添加设备
                        // When the enterprise requires a project, no device can be added until one
                        // is chosen, since ReleaseDeviceActivity receives mProjectId.
                        if (isMustProject && mProjectId == null) {
                            EntLib.showToast("请选择所属项目");
                        }else{
                            ReleaseDeviceActivity.start(ReleaseActivity.this, mProjectId);
                        }
                        break;
                    case R.id.ll_edit:  //编辑设备
                        if (isMustProject && mProjectId == null) {
                            EntLib.showToast("请选择所属项目");
                        }else{
                            // The position is passed along so that the returned
                            // ReleaseAddDeviceEvent carries it and onReleaseAddDeviceEvent updates
                            // that row instead of adding one.
                            ReleaseDeviceActivity.edit(ReleaseActivity.this, mProjectId, device, position);
                        }
                        break;
                    case R.id.ll_delete:  //删除设备
                        DialogMgr.with(ReleaseActivity.this)
                                .setType(4)
                                .setContent(String.format("确认删除%s？", device.getDeviceTypeName()))
                                .setPositive("删除")
                                .setNegative("取消")
                                .setListener(new DialogListener() {
                                    @Override
                                    public void onPositive() {
                                        mDeviceAdapter.deleteDeviceData(position);
                                        // The set of services changed, so the start time check is
                                        // run again and may clear the chosen time.
                                        checkStartWorkTime();
                                    }

                                    @Override
                                    public void onNegative() {

                                    }
                                })
                                .create();
                        break;
                }
            }
        });
    }

    /**
     * Reads the extras set by the second start method; when none are present nothing is prefilled.
     */
    private void initData() {
        OrderBean orderBean = getIntent().getParcelableExtra("order_data");
        ArrayList<CategoryResponse> serviceItems = getIntent().getParcelableArrayListExtra(EXTRA_SERVICE_ITEMS);
        if (orderBean != null) {
            OrderBean.AMapTipBean aMapBean = orderBean.getAmapTip();
            if (aMapBean != null) {
                // Rebuilds a map event from the saved address so getSelectedAddress can set
                // maptip, the address text and the history lookup exactly as a fresh pick would.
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

                etContact.setText(aMapBean.getContactName());
                etTel.setText(aMapBean.getContactPhone());
            }

            tvAppointmentTime.setText(DateUtil.getDateToString(orderBean.getStartWorkTime(), "yyyy年MM月dd日 HH:mm"));
            etCustomerOrderno.setText(orderBean.getCustomerOrderNo());
            mProjectId = orderBean.getProjectId();
            tvProject.setText(orderBean.getProjectName());
            // Only the first device of the old order is copied, with the passed service items
            // attached to it; later devices are not carried over.
            if (orderBean.getDeviceTypeWrappers().size() != 0) {
                ReleaseParam.DeviceTypeWrappersBean device = new ReleaseParam.DeviceTypeWrappersBean(orderBean.getDeviceTypeWrappers().get(0));
                device.setCategoryResponses(serviceItems);
                mDeviceAdapter.addDeviceData(device);
            }
        }
    }

    //发布需求
    private void doPreviewOrder() {
        // The phone must be 7 to 12 characters long: "1234567" passes, "123456" fails, and an
        // empty field fails first.
        if (TextUtils.isEmpty(etTel.getText()) || etTel.getText().length() > 12 || etTel.getText().length() < 7) {
            EntLib.showToast("请输入正确上门联系电话");
        }
        else if (TextUtils.isEmpty(tvAddress.getText().toString())) {
            EntLib.showToast("请选择上门联系地址");
        } else if (TextUtils.isEmpty(etContact.getText().toString())) {
            EntLib.showToast("请输入联系人");
        } else if (TextUtils.isEmpty(tvAppointmentTime.getText().toString()) || mSelectDate == null) {
            EntLib.showToast("请选择上门时间");
        } else if (TextUtils.isEmpty(tv_identity_name.getText().toString())) {
            EntLib.showToast("请选择上门身份");
        } else if (ll_et_identity_name.getVisibility() == View.VISIBLE && TextUtils.isEmpty(et_identity_name.getText().toString())) {
            EntLib.showToast("请输入工程师上门身份");
        } else {
            mParam = new ReleaseParam();
            mParam.setSrc(2);
            // The latest typed contact, phone and door number are written into the stored location
            // so the request carries the edited values rather than those from the map pick.
            if (maptip != null) {
                maptip.setContactName(etContact.getText().toString());
                maptip.setContactPhone(etTel.getText().toString());
                maptip.setDetailAddress(etDoorNo.getText().toString());
            }
            mParam.setAmapTip(maptip);
            mParam.setStartWorkTime(mSelectDate.getTime());
            mParam.setCustomerOrderNo(etCustomerOrderno.getText().toString().trim());
            mParam.setProjectId(mProjectId);
            mParam.setDeviceTypeWrappers(mDeviceAdapter.getDeviceData());
            // A visible free text field wins over the picked name; otherwise the picked identity
            // name is sent.
            if(ll_et_identity_name.getVisibility()==View.VISIBLE){
                mParam.setEngIdentityName(et_identity_name.getText().toString());
            }else{
                mParam.setEngIdentityName(tv_identity_name.getText().toString());
            }
            showLoadingDialog();
            // The result arrives in onPreviewSuccess, or in showError if the request fails.
            mOrderPreviewPresenter.doOrderPreview(mParam);
        }
    }

    private void initTimePicker(long startTime) {
        // 上门时间范围：从起始时间起一年内
        Date date = new Date();
        date.setTime(startTime);
        // Start and end share the given instant; the end is one year later, e.g. a start of 9:00
        // on 1 March allows up to 9:00 on 1 March of the next year.
        Calendar calendarStart = Calendar.getInstance();
        calendarStart.setTime(date);
        Calendar calendarEnd = Calendar.getInstance();
        calendarEnd.setTime(date);
        calendarEnd.add(Calendar.YEAR, 1);

        // The wheels open on mSelectDate when one exists and on the current time otherwise.
        Calendar selectedDate = Calendar.getInstance();
        if (mSelectDate != null) {
            selectedDate.setTime(mSelectDate);
        }

        int colorLabel = getResources().getColor(R.color.color_333333);
        int colorhighLight = getResources().getColor(R.color.color_ff6633);
        // The type array shows year, month, day, hour and minute but no seconds; minutes step by
        // 30, and the builder gets 9 and 19 as its hour bounds.
        mTimePicker = new TimePickerBuilder(ReleaseActivity.this, mTimeListener)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(colorLabel)
                .setTitleSize(15)
                .setTitleText("选择日期")
                .setSubmitColor(colorhighLight)
                .setCancelColor(colorhighLight)
                .setMinutesInterval(30)
                .setStartHourSpec(9)
                .setEndHourSpec(19)
                .setDate(selectedDate)
                .setRangDate(calendarStart, calendarEnd)
                .setLabel("", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
    }

    /**
     * Stores the picked date as the value to submit and shows it as "yyyy-MM-dd HH:mm";
     * doPreviewOrder sends mSelectDate, not the text.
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
     * Gathers the service id of every item of every device, duplicates included, and asks the
     * presenter to check them; the answer comes to onCheckResult.
     */
    private void checkStartWorkTime() {
        List<Long> servicesIDs = new ArrayList<>();
        for (ReleaseParam.DeviceTypeWrappersBean device : mDeviceAdapter.getDeviceData()) {
            for (OrderItemsBean itemBean : device.getItems()) {
                servicesIDs.add(itemBean.getServiceId());
            }
        }
        mCheckPresenterImpl.checkService2SetStartWorkTime(servicesIDs);
    }

    /**
     * Fallback visit time used when the start work time request fails: midnight today plus a slot
     * chosen by the seconds passed since midnight.
     */
    private long caculteDate() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long delay = (System.currentTimeMillis() - c.getTimeInMillis()) / 1000;
        // E.g. at 07:30, 27,000 s have passed, which is at most 28,800, so noon today is chosen.
        if (delay <= 8 * 60 * 60) {           //8点之前选择12点
            c.set(Calendar.HOUR_OF_DAY, 12);
        } else if (delay <= 13 * 60 * 60) {      //13点之前选择17点
            c.set(Calendar.HOUR_OF_DAY, 17);
        } else {
            // Adding a day through the calendar rolls over month and year ends; minutes and
            // seconds stay zero from the reset above.
            c.add(Calendar.DAY_OF_MONTH, 1);
            c.set(Calendar.HOUR_OF_DAY, 10);  //13点之后选择次日10点
        }
        return c.getTimeInMillis();
    }

    @Override
    public void onShow(boolean b, int i) {
        View focusView = getCurrentFocus();
        if (focusView != null) {
            flOper.setVisibility(b ? View.GONE : View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectedAddress(SelectMapNewEvent event) {
        maptip = event;
        tvAddress.setText(event.getName());
        etDoorNo.setText(event.getDetailAddress());
        mOrderHistoryPresenter.getOrderHistory(0, event.getLng(), event.getLat());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectProjectEvent(SelectProjectEvent event) {
        // 切换项目时清空已选设备
        if (event != null && (mProjectId == null || mProjectId.longValue() != event.getId())) {
            mProjectId = event.getId();
            tvProject.setText(event.getName());
            if (mDeviceAdapter != null) {
                mDeviceAdapter.initDeviceData();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPublishSuccess(OrderPublishEvent event) {
        doCommonBack();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReleaseAddDeviceEvent(ReleaseAddDeviceEvent event) {
        if (event != null && event.getDevice() != null) {
            // A negative position marks a new device from the add button; a real position comes
            // from an edit and replaces that row.
            if (event.getPosition() < 0) {
                mDeviceAdapter.addDeviceData(event.getDevice());
            } else {
                mDeviceAdapter.updateDeviceData(event.getDevice(), event.getPosition());
            }
            checkStartWorkTime();
        }
    }

    /**
     * 发布需求--》选择身份监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectEngIdentity(SelectEngIdentityEvent event) {
        tv_identity_name.setText(event.getName());
        if (event.getEid() == 0) {
            ll_et_identity_name.setVisibility(View.VISIBLE);
            line_et_identity_name.setVisibility(View.VISIBLE);
        } else {
            ll_et_identity_name.setVisibility(View.GONE);
            et_identity_name.setText("");
            line_et_identity_name.setVisibility(View.GONE);
        }
    }


    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        EntLib.showToast(e.getMessage());
        // When the start time cannot be loaded the picker is built from caculteDate, but
        // mSelectDate stays unset, so the user must pick a time before publishing.
        if (TextUtils.equals(e.getUrl(), "/order/startWorkTime/get")) {
            long time = caculteDate();
            initTimePicker(time);
            // For error code 200209 the enterprise info screen is opened and this form is closed.
            if (e.getErrorCode() == 200209) {
                EntInfoActivity.start(ReleaseActivity.this);
                finish();
            }
        }
    }

    @Override
    public void showOrderHistory(OrderHistoryResponse response) {
        tvHistoryOrder.setVisibility(response.getTotal() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCheckResult(List<Object> list) {
        dismissLoadingDialog();
        if (list != null && list.size() != 0) {
            tvAppointmentTime.setText("");
        } else if (mSelectDate != null) {
            tvAppointmentTime.setText(DateUtil.getDateToString(mSelectDate.getTime(), "yyyy-MM-dd HH:mm"));
        }
    }

    @Override
    public void onPreviewSuccess(@NonNull OrderDetResponse data) {
        dismissLoadingDialog();
        OrderPreviewActivity.start(ReleaseActivity.this, mParam, data);

    }

    @Override
    public void setStartWorkTime(StartWorkTimeResponse response) {
        dismissLoadingDialog();
        long startWorkTime;
        if (response == null) {
            startWorkTime = System.currentTimeMillis();
        } else {
            startWorkTime = response.getStartWorkTime();
        }
        initTimePicker(startWorkTime);
        mSelectDate = new Date(startWorkTime);
        tvAppointmentTime.setText(DateUtil.getDateToString(startWorkTime, "yyyy-MM-dd HH:mm"));
    }

    @Override
    public void setEntInfo(EntResponse response) {
        dismissLoadingDialog();
        if (response != null && response.isCredit()) {
            isMustProject = true;
            fl_project.setVisibility(View.VISIBLE);
        } else {
            isMustProject = false;
            fl_project.setVisibility(View.GONE);
            mProjectId = null;
        }
    }

    @Override
    public void updateEntInfoSuccess() {

    }

}
