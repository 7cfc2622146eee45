/*
 * Shows the detail screen for one order: the order number comes from the launching intent,
 * OrderDetPresenterImpl loads the order, and showOrderDet stores it in mOrderBean before filling
 * the views through setData and setOrderOper. The bottom buttons carry operation codes from the
 * order. operOrder routes each code to another screen, to a presenter request, or to an
 * OrderOperUtil callback that makes the request. Presenters answer through the view-contract
 * methods near the end. EventBus events from other screens trigger a reload or close this screen.
 * Presenters are attached in initInject before any request and are detached in onDestroyActivity.
 */
package com.zalnenor.tjxs_ent.biz.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.constraint.Group;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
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
import com.zalnenor.entlib.utils.SpannableStringUtil;
import com.zalnenor.entlib.utils.StringUtil;
import com.zalnenor.entlib.utils.ViewUtil;
import com.zalnenor.entlib.widget.ExRecyclerView;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs_ent.biz.appeal.CreateAppealActivity;
import com.zalnenor.tjxs_ent.biz.appeal.MultiAppealListActivity;
import com.zalnenor.tjxs_ent.biz.common.ImagePagerActivity;
import com.zalnenor.tjxs_ent.biz.order.adapter.OrderDetAdapter;
import com.zalnenor.tjxs_ent.biz.order.adapter.OrderDetSettleParentAdapter;
import com.zalnenor.tjxs_ent.biz.requirement.ReleaseActivity;
import com.zalnenor.tjxs_ent.event.CreateAppealEvent;
import com.zalnenor.tjxs_ent.event.OrderCancelEvent;
import com.zalnenor.tjxs_ent.event.OrderEvaSuccessEvent;
import com.zalnenor.tjxs_ent.event.OrderPublishEvent;
import com.zalnenor.tjxs_ent.event.OrderStatusChangedEvent;
import com.zalnenor.tjxs_ent.http.model.response.CategoryResponse;
import com.zalnenor.tjxs_ent.http.model.response.ComplainOrderResponse;
import com.zalnenor.tjxs_ent.http.model.response.ComplainsBean;
import com.zalnenor.tjxs_ent.http.model.response.OrderBean;
import com.zalnenor.tjxs_ent.http.model.response.OrderCancelTagResponse;
import com.zalnenor.tjxs_ent.http.model.response.OrderDetResponse;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.model.AppealMultiListParam;
import com.zalnenor.tjxs_ent.model.LogisticTrace;
import com.zalnenor.tjxs_ent.model.OrderDetChildAttrImgBean;
import com.zalnenor.tjxs_ent.model.OrderDeviceTypeWrapperBean;
import com.zalnenor.tjxs_ent.model.OrderItemsBean;
import com.zalnenor.tjxs_ent.presenter.contract.CategoryContract;
import com.zalnenor.tjxs_ent.presenter.contract.OrderComplainsContract;
import com.zalnenor.tjxs_ent.presenter.contract.OrderDetContract;
import com.zalnenor.tjxs_ent.presenter.contract.OrderOperContract;
import com.zalnenor.tjxs_ent.presenter.impl.CategoryPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.OrderComplainsPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.OrderDetPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.OrderOperPresenterImpl;
import com.zalnenor.tjxs_ent.utils.AudioUtils;
import com.zalnenor.tjxs_ent.utils.ListUtil;
import com.zalnenor.tjxs_ent.utils.OrderOperUtil;
import com.zalnenor.tjxs_ent.widget.SecretKeyView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单详情
 */
@SuppressLint("NonConstantResourceId")
public class OrderDetActivity extends BaseActivity implements OrderDetContract.View, OrderOperContract.View, OrderComplainsContract.View, CategoryContract.View {
    /**
     * Loads the order; it is called again after each successful operation and after each related
     * event so the screen shows the latest state.
     */
    @Inject
    OrderDetPresenterImpl mOrderDetPresenter;
    @Inject
    OrderOperPresenterImpl mOrderOperPresenter;
    @Inject
    OrderComplainsPresenterImpl mOrderComplainsPresenter;
    /**
     * Set up again for each operation in operOrder; the presenter request for that operation runs
     * only from the CallBack handed to it.
     */
    @Inject
    OrderOperUtil mOperUtil;
    /**
     * Used only by the republish operation; its result arrives in setCategoryData.
     */
    @Inject
    CategoryPresenterImpl mCategoryPresenterImpl;

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tv_top_right)
    TextView tv_top_right;
    @BindView(R.id.ll_top_right)
    LinearLayout ll_top_right;
    @BindView(R.id.tv_order_no)
    TextView tv_order_no;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_contact_name)
    TextView tvContactName;
    @BindView(R.id.tv_contact_phone)
    TextView tvContactPhone;
    @BindView(R.id.tv_contact_address)
    TextView tvContactAddress;
    @BindView(R.id.tv_contact_address_det)
    TextView tvContactAddressDet;
    @BindView(R.id.tv_startwork_time)
    TextView tvStartworkTime;
    @BindView(R.id.group_customer_no)
    Group groupCustomerNo;
    @BindView(R.id.tv_customer_no)
    TextView tvCustomerNo;
    @BindView(R.id.group_project)
    Group groupProject;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.rcv_child)
    ExRecyclerView rcv_child;
    @BindView(R.id.rcv_orderdet_settle)
    RecyclerView rcv_settle;
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;
    @BindView(R.id.ll_amount)
    LinearLayout ll_amount;
    @BindView(R.id.ll_remark)
    LinearLayout ll_remark;
    @BindView(R.id.tv_remark_content)
    TextView tv_remark_content;
    @BindView(R.id.cv_remark_img)
    CardView cv_remark_img;
    @BindView(R.id.iv_remark_img)
    ImageView iv_remark_img;
    @BindView(R.id.tv_remark_img_size)
    TextView tv_remark_img_size;
    @BindView(R.id.ll_vcode)
    LinearLayout ll_vcode;
    @BindView(R.id.tv_eng_identity)
    TextView tv_eng_identity;
    @BindView(R.id.skv_order_det)
    SecretKeyView mSecretView;
    @BindView(R.id.ll_one_click)
    LinearLayout ll_one_click;
    @BindView(R.id.ll_double_click)
    LinearLayout ll_double_click;
    @BindView(R.id.tv_left_click)
    TextView tv_left_click;
    @BindView(R.id.tv_right_click)
    TextView tv_right_click;
    @BindView(R.id.tv_one_click)
    TextView tv_one_click;
    @BindView(R.id.tv_twice_startwork)
    TextView tv_twice_startwork;
    @BindView(R.id.fl_repairlist)
    FrameLayout fl_repairlist;

    /**
     * Created in initAudio before the order is requested and released in onDestroyActivity.
     */
    private AudioUtils mAudioUtil;

    /**
     * Null until the first showOrderDet with a non-null order; click handlers and operOrder read
     * the most recently loaded order from here.
     */
    private OrderBean mOrderBean;

    /**
     * Detail-list adapter; a play-audio position of -1 means no item is marked as playing.
     */
    private OrderDetAdapter mOrderDetAdapter;

    /**
     * Taken from the launching intent and 0 if the extra is absent; every presenter call and every
     * follow-up screen uses it.
     */
    private long mOrderNo;

    /**
     * The extra key written here must match the one read in initEventAndData, otherwise the screen
     * requests order 0.
     */
    public static void start(Activity mActivity, long orderNo) {
        Intent intent = new Intent(mActivity, OrderDetActivity.class);
        intent.putExtra("extra_order_no", orderNo);
        mActivity.startActivity(intent);
        inOverridePendingTransition(mActivity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_order_det;
    }

    @Override
    public void initInject() {
        super.initInject();
        // Registering here lets the @Subscribe methods below receive events until
        // onDestroyActivity unregisters.
        EntLib.eventRegister(this);
        // Injection must come before the attachView calls, because the presenter fields stay null
        // until the component fills them.
        getActivityComponent().inject(this);
        mOrderDetPresenter.attachView(this);
        mOrderOperPresenter.attachView(this);
        mOrderComplainsPresenter.attachView(this);
        mCategoryPresenterImpl.attachView(this);
    }

    @Override
    public void initEventAndData() {
        tv_top_title.setText(getString(R.string.order_det_title));
        tv_top_right.setText(getString(R.string.order_det_service_progress));
        // Stays hidden until showOrderDet reads whether the order's trace is visible.
        ll_top_right.setVisibility(View.GONE);
        // The adapter and the audio helper are created before the request, so the item click
        // listener and showOrderDet find them ready.
        initChildRecyclerView();
        initAudio();
        Intent intent = getIntent();
        if (intent != null) {
            mOrderNo = intent.getLongExtra("extra_order_no", 0);
            // The dialog is dismissed again in showOrderDet on success or in showError on failure.
            showLoadingDialog();
            mOrderDetPresenter.getOrderDet(mOrderNo);
        }
    }

    @Override
    public void onPauseActivity() {
        super.onPauseActivity();
        // Leaving the screen stops playback, and resetting the position to -1 clears the playing
        // marker in the list.
        if (mAudioUtil != null && mOrderDetAdapter != null) {
            mAudioUtil.stopAudio();
            mOrderDetAdapter.setPlayAudioPos(-1);
        }
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        EntLib.eventUnRegister(this);
        mOrderDetPresenter.detachView();
        mOrderOperPresenter.detachView();
        mOrderComplainsPresenter.detachView();
        mCategoryPresenterImpl.detachView();
        // The audio helper is released last, after the presenters have stopped delivering results.
        mAudioUtil.release();
    }

    @OnClick({R.id.tv_top_back, R.id.tv_order_no, R.id.cv_remark_img,
            R.id.fl_repairlist, R.id.ll_top_right,
            R.id.tv_left_click, R.id.tv_right_click, R.id.tv_one_click
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                finish();
                outOverridePendingTransition(this);
                break;
            case R.id.tv_order_no:
                // Nothing is copied before the order has loaded.
                if (mOrderBean != null)
                    ViewUtil.copyValue(this, String.valueOf(mOrderBean.getOrderNo()), "复制成功");
                break;
            case R.id.cv_remark_img:
                // Opens the image pager on the remark's attachments, starting at the first image.
                if (mOrderBean != null && mOrderBean.getRemark() != null && mOrderBean.getRemark().getAttach().size() > 0) {
                    ImagePagerActivity.start(this, mOrderBean.getRemark().getAttach(), 0);
                }
                break;
            case R.id.ll_top_right:
                if (mOrderBean != null) {
                    OrderProgressActivity.start(this, mOrderNo, mOrderBean.getShowContactEngineer());
                }
                break;
            case R.id.fl_repairlist:
                // showReport tells the repair list whether to show the report; it is false before
                // the order loads.
                RepairListActivity.start(this, mOrderNo, showReport());
                break;
            case R.id.tv_left_click:
            // The single button and the left button both show the first operation in setOrderOper,
            // so both run index 0; the right button shows and runs index 1.
            case R.id.tv_one_click:
                operOrder(mOrderBean.getOpers().get(0).getOper());
                break;
            case R.id.tv_right_click:
                operOrder(mOrderBean.getOpers().get(1).getOper());
                break;
            default:
                break;
        }
    }

    /**
     * Fills every section from a loaded order. It is called only from showOrderDet, which assigns
     * mOrderBean to the same order first, so reading bean or mOrderBean gives the same data. A
     * section with no content is hidden rather than left blank.
     */
    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    private void setData(OrderBean bean) {
        tv_order_no.setText(String.valueOf(bean.getOrderNo()));

        tv_twice_startwork.setVisibility(View.GONE);
        // The status chip takes both its text and its shape colour from the status object and is
        // hidden when there is none.
        tv_status.setVisibility(bean.getStatusObj() == null ? View.GONE : View.VISIBLE);
        if (bean.getStatusObj() != null) {
            tv_status.setText(bean.getStatusObj().getText());
            ViewUtil.setViewShapeColor(tv_status, bean.getStatusObj().getColor());
        }

        // Each contact field falls back to empty text when the order has no address; the region
        // line joins province, city and county names with no separator.
        tvContactName.setText(mOrderBean.getOrderAddress() == null ?
                "" : mOrderBean.getOrderAddress().getName());

        tvContactPhone.setText(mOrderBean.getOrderAddress() == null ?
                "" : mOrderBean.getOrderAddress().getPhone());

        tvContactAddress.setText(mOrderBean.getOrderAddress() == null ?
                "" : mOrderBean.getOrderAddress().getProvinceName() +
                mOrderBean.getOrderAddress().getCityName() +
                mOrderBean.getOrderAddress().getCountyName());

        tvContactAddressDet.setText(mOrderBean.getOrderAddress() == null ?
                "" : mOrderBean.getOrderAddress().getDetailAddress());
        //期望上门时间
        tvStartworkTime.setText(DateUtil.getDateToString(
                mOrderBean.getStartWorkTime(), "yyyy年MM月dd日 HH:mm"));

        //客户单号
        groupCustomerNo.setVisibility(
                TextUtils.isEmpty(mOrderBean.getCustomerOrderNo()) ? View.GONE : View.VISIBLE);
        // The group hides the label and the value together when the customer order number is
        // empty, while the text is still set.
        tvCustomerNo.setText(mOrderBean.getCustomerOrderNo());

        //所属项目
        groupProject.setVisibility(
                TextUtils.isEmpty(mOrderBean.getProjectName()) ? View.GONE : View.VISIBLE);
        tvProject.setText(mOrderBean.getProjectName());

        //维修详情列表
        mOrderDetAdapter.setData(bean);

        //结算费用列表
        rcv_settle.setLayoutManager(new LinearLayoutManager(this));
        // A new parent adapter is built on every load, so a refresh replaces the fee groups
        // entirely.
        OrderDetSettleParentAdapter mParentAdapter = new OrderDetSettleParentAdapter(mContext, ListUtil.getData(bean.getOrderFeeGroups()));
        rcv_settle.setAdapter(mParentAdapter);

        //总价
        tv_total_price.setText(getPriceStr(bean.getAmount()));
        // A zero amount hides the whole total row even though its text was set above.
        ll_amount.setVisibility(bean.getAmount() == 0 ? View.GONE : View.VISIBLE);

        //备注
        if (bean.getRemark() != null
                && (!TextUtils.isEmpty(bean.getRemark().getRemark())
                || bean.getRemark().getAttach().size() > 0)) {
            ll_remark.setVisibility(View.VISIBLE);
        } else {
            ll_remark.setVisibility(View.GONE);
        }

        if (bean.getRemark() != null) {
            tv_remark_content.setVisibility(TextUtils.isEmpty(bean.getRemark().getRemark()) ? View.GONE : View.VISIBLE);
            tv_remark_content.setText(bean.getRemark().getRemark());

            if (bean.getRemark().getAttach().size() == 0) {
                // When there is no attachment the image card is hidden, and the text's margins are
                // zeroed.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_remark_content.getLayoutParams();
                params.setMargins(0, 0, 0, 0);
                tv_remark_content.setLayoutParams(params);
            }

            if (bean.getRemark().getAttach().size() == 0) {
                cv_remark_img.setVisibility(View.GONE);
            } else {
                cv_remark_img.setVisibility(View.VISIBLE);
                // Only the first attachment is shown as a thumbnail, with order_det_no_img given
                // as the fallback drawable; the label is formatted with the total count, so three
                // attachments pass 3.
                ImageLoader.load(mContext, bean.getRemark().getAttach().get(0),
                        iv_remark_img, R.drawable.order_det_no_img);
                tv_remark_img_size.setText(mContext.getString(R.string.order_det_note_img_size, bean.getRemark().getAttach().size()));
            }
        }

        //上门联系码
        ll_vcode.setVisibility(TextUtils.isEmpty(bean.getVcode()) ? View.GONE : View.VISIBLE);
        // The code view is filled even when the row is hidden because the code is empty.
        mSecretView.setText(bean.getVcode());

        //维修列表
        fl_repairlist.setVisibility(!bean.getOrderServiceVisible() ? View.GONE : View.VISIBLE);

        //工程师身份显示
        tv_eng_identity.setText(bean.getEngIdentityName());
    }

    /**
     * Item clicks are dispatched by the id of the clicked child view, and each case casts the
     * item's data to the model that view belongs to.
     */
    private void initChildRecyclerView() {
        rcv_child.setLayoutManager(new LinearLayoutManager(this));
        mOrderDetAdapter = new OrderDetAdapter(this, true);
        rcv_child.setAdapter(mOrderDetAdapter);

        mOrderDetAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, BaseRecyclerData bean) {
                switch (view.getId()) {
                    case R.id.cv_attach:
                        OrderDeviceTypeWrapperBean device = (OrderDeviceTypeWrapperBean) bean.getData();
                        // The pager opens only for a non-empty list and always starts at index 0.
                        if (device.getAttach().size() != 0) {
                            ImagePagerActivity.start(OrderDetActivity.this, device.getAttach(), 0);
                        }
                        break;
                    case R.id.cv_img:
                        OrderDetChildAttrImgBean imgBean = (OrderDetChildAttrImgBean) bean.getData();
                        if (imgBean.getImgs().size() != 0) {
                            ImagePagerActivity.start(OrderDetActivity.this, imgBean.getImgs(), 0);
                        }
                        break;
                    case R.id.ll_audio:
                        OrderDeviceTypeWrapperBean audioDevice = (OrderDeviceTypeWrapperBean) bean.getData();
                        if (!TextUtils.isEmpty(audioDevice.getAudio())) {
                            // Tapping the item that is marked as playing stops playback. Tapping
                            // any other item plays its audio and moves the marker, so the adapter
                            // marks one position at most.
                            if (mOrderDetAdapter.getPlayAudioPos() == position) {
                                mAudioUtil.stopAudio();
                                mOrderDetAdapter.setPlayAudioPos(-1);
                            } else {
                                mAudioUtil.playAudio(audioDevice.getAudio());
                                mOrderDetAdapter.setPlayAudioPos(position);
                            }
                        }
                        break;
                    case R.id.tv_show_express:
                        OrderDeviceTypeWrapperBean expressDevice = (OrderDeviceTypeWrapperBean) bean.getData();
                        // The logistics screen opens only when at least one trace could be built
                        // from the device's comma-separated fields.
                        if (buildLogisticTraces(expressDevice).size() != 0) {
                            LogisticStatusActivity.start(OrderDetActivity.this, buildLogisticTraces(expressDevice));
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Formats the price, then resizes its last three characters to size 11. For a formatted string
     * of length 7 the range is 4 to 7. The formatted string needs at least three characters.
     */
    private SpannableStringBuilder getPriceStr(long price) {
        String priceStr = StringUtil.getNumberFormat(price);
        return SpannableStringUtil.changeTextSize(priceStr, 11, priceStr.length() - 3, priceStr.length());
    }

    /**
     * Only playback completion is handled: it clears the playing marker, so the item stops showing
     * as playing when the clip ends without a tap.
     */
    private void initAudio() {
        mAudioUtil = new AudioUtils(this);
        mAudioUtil.setOnAudioListener(new AudioUtils.AudioListener() {
            @Override
            public void onAACStreamResultListener(byte[] data, int len, int aacNumTotal, long totalDelayTime) {

            }

            @Override
            public void onPlayAudioComplete(MediaPlayer mediaPlayer) {
                mOrderDetAdapter.setPlayAudioPos(-1);
            }
        });
    }

    /**
     * 是否显示维修报告（非服务中状态）
     */
    private boolean showReport() {
        // True only when the order has loaded, has a status object and its status text differs
        // from the literal compared here; before loading it returns false.
        return mOrderBean != null && mOrderBean.getStatusObj() != null
                && !TextUtils.equals(mOrderBean.getStatusObj().getText(), "服务中");
    }

    /**
     * 构造物流跟踪数据
     */
    private ArrayList<LogisticTrace> buildLogisticTraces(OrderDeviceTypeWrapperBean device) {
        // Splits the brand names, brand codes and tracking codes on commas and pairs them by
        // index. For "A,B", "a,b", "1,2" it builds two traces (A/a/1 and B/b/2). If the three
        // counts differ it returns an empty list. String.split drops trailing empty pieces, so
        // "1,2," counts as two, and an empty string gives one empty piece.
        ArrayList<LogisticTrace> params = new ArrayList<>();
        String[] logisticBrandName = device.getLogisticBrandName().split(",");
        String[] logisticBrandCode = device.getLogisticBrandCode().split(",");
        String[] logisticCode = device.getLogisticCode().split(",");
        int nums = 0;
        if (logisticCode.length == 0) {
            params = new ArrayList<LogisticTrace>();
        } else {
            nums = logisticCode.length;
            if (logisticBrandName.length == nums && logisticBrandCode.length == nums) {
                for (int i = 0; i < logisticBrandCode.length; i++) {
                    LogisticTrace trace = new LogisticTrace();
                    trace.setBrandName(logisticBrandName[i]);
                    trace.setShipperCode(logisticBrandCode[i]);
                    trace.setLogisticCode(logisticCode[i]);
                    trace.setAddress("");
                    params.add(trace);
                }
            } else {
                params = new ArrayList<LogisticTrace>();
            }
        }
        return params;
    }

    /**
     * 设置页面操作按钮
     */
    private void setOrderOper(OrderBean bean) {
        // An operation whose bg is 0 gets the white background with orange text; any other value
        // gets the selector_button_red background with white text.
        int bg_white = R.drawable.shape_common_white_bg;
        int bg_orange = R.drawable.selector_button_red;
        int color_white = mContext.getResources().getColor(R.color.white);
        int color_orange = mContext.getResources().getColor(R.color.color_ff6633);

        // With no operations both button bars are hidden; with one operation the single button
        // shows; with two or more, the paired buttons show the first two and any further
        // operations get no button.
        if (bean.getOpers() == null || bean.getOpers().size() == 0) {
            ll_one_click.setVisibility(View.GONE);
            ll_double_click.setVisibility(View.GONE);
        } else {
            switch (bean.getOpers().size()) {
                case 1:
                    ll_one_click.setVisibility(View.VISIBLE);
                    ll_double_click.setVisibility(View.GONE);
                    TextView button = tv_one_click;

                    OrderBean.OpersBean left = bean.getOpers().get(0);

                    button.setText(left.getOperName());
                    button.setBackgroundResource(left.getBg() == 0 ? bg_white : bg_orange);
                    button.setTextColor(left.getBg() == 0 ? color_orange : color_white);

                    break;
                case 0:
                    ll_one_click.setVisibility(View.GONE);
                    ll_double_click.setVisibility(View.GONE);
                    break;
                default:
                    ll_one_click.setVisibility(View.GONE);
                    ll_double_click.setVisibility(View.VISIBLE);

                    OrderBean.OpersBean left1 = bean.getOpers().get(0);

                    tv_left_click.setText(left1.getOperName());
                    tv_left_click.setBackgroundResource(left1.getBg() == 0 ? bg_white : bg_orange);
                    tv_left_click.setTextColor(left1.getBg() == 0 ? color_orange : color_white);

                    OrderBean.OpersBean right1 = bean.getOpers().get(1);

                    tv_right_click.setText(right1.getOperName());
                    tv_right_click.setBackgroundResource(right1.getBg() == 0 ? bg_white : bg_orange);
                    tv_right_click.setTextColor(right1.getBg() == 0 ? color_orange : color_white);

                    break;
            }
        }
    }

    /**
     * Dispatches on the operation code taken from the order's opers list by onViewClicked; codes
     * not listed do nothing.
     */
    private void operOrder(int oper) {
        switch (oper) {
            case 205:
            case 208:
                // Opens the payment-type screen with the order amount and closes this one, so the
                // detail is not shown again on return.
                OrderPayTypeActivity.start(this, mOrderNo, mOrderBean.getAmount());
                finish();
                break;
            case 201:
                //需要取消原因时，跳转取消原因页面填写
                if (mOrderBean.getNeedCancelReason()) {
                    OrderCancelTagsActivity.start(this, mOrderBean);
                } else {
                    mOperUtil.setOper(201)
                            .isComplaining(!(mOrderBean.getComplain() == null || mOrderBean.getComplain().getComplainNo() == 0))
                            .setCallBack(new OrderOperUtil.CallBack() {
                                @Override
                                public void onOrderOper() {
                                    showLoadingDialog();
                                    mOrderOperPresenter.cancelOrder(mOrderBean.getOrderNo(), null, null);
                                }
                            });
                }
                break;
            case 207:
                OrderEvaluationActivity.start(this, mOrderNo);
                break;
            case 211:
                OrderEvaluationActivity.startForPreview(this, mOrderNo);
                break;
            case 206:
                mOperUtil.setOper(206)
                        .setCallBack(new OrderOperUtil.CallBack() {
                            @Override
                            public void onOrderOper() {
                                showLoadingDialog();
                                mOrderOperPresenter.rejectOrder(mOrderNo);
                            }
                        });
                break;
            case 202:
                mOperUtil.setOper(202)
                        .isComplaining(!(mOrderBean.getComplain() == null || mOrderBean.getComplain().getComplainNo() == 0))
                        .setCallBack(new OrderOperUtil.CallBack() {
                            @Override
                            public void onOrderOper() {
                                showLoadingDialog();
                                mOrderOperPresenter.passOrder(mOrderNo);
                            }
                        });
                break;
            case 215:
                if (mOrderBean != null) {
                    showLoadingDialog();
                    // Republishing fetches categories first; setCategoryData then matches them
                    // against the order items.
                    mCategoryPresenterImpl.rePublishGetCategoryData(mOrderBean);
                }
                break;
            case 203:
                showLoadingDialog();
                // The result arrives in onComplainOrderSuccess.
                mOrderOperPresenter.complaintOrder(mOrderNo);
                break;
            case 216:
                showLoadingDialog();
                // The result arrives in showOrderComplains.
                mOrderComplainsPresenter.getOrderComplains(mOrderNo);
                break;
            case 210:
                mOperUtil.setOper(210)
                        .setCallBack(new OrderOperUtil.CallBack() {
                            @Override
                            public void onOrderOper() {
                                showLoadingDialog();
                                mOrderOperPresenter.deleteOrder(mOrderNo);
                            }
                        });
                break;
            case 204:
            case 209:
                // These two codes only show a toast.
                EntLib.showToast(R.string.not_open);
                break;
            default:
                break;
        }
    }

    @Override
    public void showError(RxException e) {
        // Any presenter failure closes the loading dialog and shows the exception's message.
        dismissLoadingDialog();
        EntLib.showToast(e.getMessage());
    }

    @Override
    public void showOrderDet(OrderDetResponse response) {
        dismissLoadingDialog();
        // A null response or order leaves the screen and mOrderBean as they were.
        if (response != null && response.getOrder() != null) {
            // Assigned before setData and setOrderOper because both, and later clicks, read
            // mOrderBean.
            this.mOrderBean = response.getOrder();
            ll_top_right.setVisibility(response.getOrder().isTraceVisible() ?
                    View.VISIBLE : View.GONE);
            setData(response.getOrder());
            setOrderOper(response.getOrder());
        }
    }

    @Override
    public void onOperSuccess(String msg) {
        // The status-change event lets other screens refresh. The loading dialog opened for the
        // operation stays up until the reload reaches showOrderDet.
        EntLib.showToast(msg);
        EntLib.eventPost(new OrderStatusChangedEvent());
        mOrderDetPresenter.getOrderDet(mOrderNo);
    }

    @Override
    public void onDeleteSuccess(String msg) {
        // After a delete there is no order left to reload, so the screen closes instead.
        EntLib.showToast(msg);
        EntLib.eventPost(new OrderStatusChangedEvent());
        finish();
    }

    @Override
    public void onComplainOrderSuccess(ComplainOrderResponse response) {
        dismissLoadingDialog();
        // The appeal screen opens only when the response carries both the order and its contents.
        if (response != null && response.getOrder() != null && response.getContents() != null) {
            CreateAppealActivity.start(this, response);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvaSuccess(OrderEvaSuccessEvent event) {
        // Runs on the main thread; after an evaluation, other screens are told the status changed
        // and this order is reloaded.
        EntLib.eventPost(new OrderStatusChangedEvent());
        mOrderDetPresenter.getOrderDet(mOrderNo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPublish(OrderPublishEvent event) {
        // A republished order closes this screen after notifying other screens.
        EntLib.eventPost(new OrderStatusChangedEvent());
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateAppeal(CreateAppealEvent event) {
        // An appeal created elsewhere changes the order, so it is reloaded.
        mOrderDetPresenter.getOrderDet(mOrderNo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderCancel(OrderCancelEvent event) {
        mOrderDetPresenter.getOrderDet(mOrderNo);
    }

    @Override
    public void showOrderComplains(ArrayList<ComplainsBean> datas) {
        // A null list only closes the dialog. Otherwise, an appeal can be created when there are
        // no complaints or when the first complaint's flag is 1; for a list whose first entry has
        // flag 0, creation is disabled.
        dismissLoadingDialog();
        if (datas != null) {
            AppealMultiListParam param = new AppealMultiListParam();
            param.setOrderNo(mOrderBean.getOrderNo());
            param.setCanCreateAppeal(datas.size() == 0 || datas.get(0).getIsSubmitComlain() == 1);
            param.setComplains(datas);
            param.setDeviceName(mOrderBean.getDeviceTypeName());
            param.setcTime(mOrderBean.getCtime());
            MultiAppealListActivity.start(this, param);
        }
    }

    @Override
    public void showCancelTags(OrderCancelTagResponse responses) {
    }

    @Override
    public void setCategoryData(List<CategoryResponse> categoryData) {
        // A null category list opens a blank release screen and keeps this one open. Otherwise
        // each order item is matched to the first category with the same id, and that category's
        // number is set from the item count. The matched categories prefill the release screen, or
        // a blank release screen opens if none matched, and this screen closes. If there are no
        // order items, nothing opens.
        dismissLoadingDialog();
        if (categoryData == null) {
            ReleaseActivity.start(this);
        } else {
            if (mOrderBean != null && mOrderBean.getOrderItems().size() > 0) {
                List<OrderItemsBean> orderItems = mOrderBean.getOrderItems();
                ArrayList<CategoryResponse> chosenCategory = new ArrayList<>();
                for (OrderItemsBean orderItem : orderItems) {
                    for (CategoryResponse categoryDatum : categoryData) {
                        // For an item with serviceId 3 and num 2, the category with id 3 gets
                        // number "2" and is added. The category objects from the response are
                        // changed in place.
                        if (categoryDatum.getId() == orderItem.getServiceId()) {
                            categoryDatum.setNumber("" + orderItem.getNum());
                            chosenCategory.add(categoryDatum);
                            break;
                        }
                    }
                }
                if (chosenCategory.size() > 0) {
                    ReleaseActivity.start(this, mOrderBean, chosenCategory);
                } else {
                    ReleaseActivity.start(this);
                }
                finish();
            }
        }
    }
}
