/*
 * Shows a read-only confirmation of an order assembled on an earlier screen and lets the user
 * publish it. The caller passes the server's preview response and the release parameters through
 * the intent. initEventAndData fills the contact, time, device-list and fee sections from the
 * preview, and sets up to two action buttons from the order's operation list. Publishing uploads
 * any local attachment, image-attribute and audio files, rewrites those paths in the release
 * parameters, then submits them. A successful release opens payment or the result screen and posts
 * events, and this screen finishes when it receives the publish event.
 */
package com.zalnenor.tjxs_ent.biz.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.support.constraint.Group;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.entlib.utils.DateUtil;
import com.zalnenor.entlib.utils.JsonUtils;
import com.zalnenor.entlib.utils.SpannableStringUtil;
import com.zalnenor.entlib.utils.StringUtil;
import com.zalnenor.entlib.widget.ExRecyclerView;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs_ent.biz.common.ImagePagerActivity;
import com.zalnenor.tjxs_ent.biz.order.adapter.OrderDetAdapter;
import com.zalnenor.tjxs_ent.biz.order.adapter.OrderDetSettleParentAdapter;
import com.zalnenor.tjxs_ent.event.OrderPublishEvent;
import com.zalnenor.tjxs_ent.event.OrderStatusChangedEvent;
import com.zalnenor.tjxs_ent.http.model.requestparam.OrderItemAttrBuildVo;
import com.zalnenor.tjxs_ent.http.model.requestparam.ReleaseParam;
import com.zalnenor.tjxs_ent.http.model.response.OrderBean;
import com.zalnenor.tjxs_ent.http.model.response.OrderContinueResponse;
import com.zalnenor.tjxs_ent.http.model.response.OrderDetResponse;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.model.LogisticTrace;
import com.zalnenor.tjxs_ent.model.OrderDetChildAttrImgBean;
import com.zalnenor.tjxs_ent.model.OrderDeviceTypeWrapperBean;
import com.zalnenor.tjxs_ent.model.OrderItemsBean;
import com.zalnenor.tjxs_ent.model.UploadFilesBean;
import com.zalnenor.tjxs_ent.presenter.contract.ReleaseRqContract;
import com.zalnenor.tjxs_ent.presenter.contract.UpLoadFilesContract;
import com.zalnenor.tjxs_ent.presenter.impl.ReleaseRqPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.UpLoadFilesPresenterImpl;
import com.zalnenor.tjxs_ent.utils.AudioUtils;
import com.zalnenor.tjxs_ent.utils.ListUtil;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单预览页面
 **/

@SuppressLint("NonConstantResourceId")
public class OrderPreviewActivity extends BaseActivity implements ReleaseRqContract.View, UpLoadFilesContract.View {

    /**
     * Submits the release parameters; it is attached in initInject and detached in
     * onDestroyActivity, and its showError and releaseSuccess callbacks land on this class.
     */
    @Inject
    ReleaseRqPresenterImpl mReleaseRqPresenterImpl;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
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
    RecyclerView rcvChild;
    @BindView(R.id.sl_sum)
    ScrollView slSum;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.rcv_orderdet_settle)
    ExRecyclerView rcvOrderdetSettle;
    @BindView(R.id.ll_amount)
    LinearLayout llAmount;
    @BindView(R.id.tv_eng_identity)
    TextView tv_eng_identity;
    /**
     * Created in initAudio before any row can be tapped; its playing state is mirrored by the
     * adapter's play position, which is reset to -1 on pause, on completion or on a second tap.
     */
    private AudioUtils mAudioUtil;
    @BindView(R.id.tv_left_click)
    TextView tvLeftClick;
    @BindView(R.id.tv_right_click)
    TextView tvRightClick;
    private ArrayList<String> imgs = new ArrayList<>();
    private OrderDetAdapter mChildAdapter;
    private OrderBean mOrderBean;
    /**
     * Read from the intent; realeaseOrder collects the local file paths it holds, and
     * upLoadFilesSuccess rewrites those paths in place before it is sent to the release presenter.
     */
    private ReleaseParam mParam;
    public static final String EXTRA_BUILD_PARAM = "extra_build_param";
    public static final String EXTRA_ORDER_BEAN = "extra_order_bean";
    @Inject
    UpLoadFilesPresenterImpl mUpLoadImgPresenter;

    /**
     * initEventAndData reads both objects back under these two keys with getParcelableExtra; the
     * enter transition is applied right after the activity is started.
     */
    public static void start(Activity context, @NonNull ReleaseParam param, @NonNull OrderDetResponse response) {
        Intent starter = new Intent(context, OrderPreviewActivity.class);
        starter.putExtra(EXTRA_BUILD_PARAM, param);
        starter.putExtra(EXTRA_ORDER_BEAN, response);
        context.startActivity(starter);
        inOverridePendingTransition(context);
    }


    @Override
    public int getLayout() {
        return R.layout.activity_order_preview;
    }

    /**
     * Registers for bus events and attaches both presenters; onDestroyActivity undoes each of
     * these steps, so any addition here needs a matching teardown there.
     */
    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        EntLib.eventRegister(this);
        mReleaseRqPresenterImpl.attachView(this);
        mUpLoadImgPresenter.attachView(this);
    }

    /**
     * Order matters: initChildRecyclerView must create mChildAdapter before setData hands it the
     * order, and initAudio must run before a row tap can reach mAudioUtil. Without an order, only
     * the title is set.
     */
    @Override
    public void initEventAndData() {
        tvTopTitle.setText(getString(R.string.order_det_confirm_title));
        Intent intent = getIntent();
        if (intent != null) {
            OrderDetResponse response = intent.getParcelableExtra(EXTRA_ORDER_BEAN);
            mOrderBean = response.getOrder();
            if (mOrderBean != null) {
                imgs = mOrderBean.getAttach();
                mParam = intent.getParcelableExtra(EXTRA_BUILD_PARAM);
                initChildRecyclerView();
                initAudio();
                setData(mOrderBean);
                setOrderOper(mOrderBean);
            }
        }
    }

    /**
     * Stops playback when the page leaves the foreground and clears the highlighted row, so the
     * list does not keep showing a clip as playing.
     */
    @Override
    public void onPauseActivity() {
        super.onPauseActivity();
        if (mAudioUtil != null && mChildAdapter != null) {
            mAudioUtil.stopAudio();
            mChildAdapter.setPlayAudioPos(-1);
        }
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        EntLib.eventUnRegister(this);
        mReleaseRqPresenterImpl.detachView();
        mUpLoadImgPresenter.detachView();
        if (mAudioUtil != null) {
            mAudioUtil.release();
        }
    }

    /**
     * The buttons map by index onto the order's operation list: the left button to entry 0 and the
     * right to entry 1. The size checks match setOrderOper, which hides a button when its entry is
     * absent.
     */
    @OnClick({R.id.tv_top_back, R.id.tv_left_click, R.id.tv_right_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                doCommonBack();
                break;
            case R.id.tv_left_click:
                if (mOrderBean.getOpers().size() >= 1) {
                    operOrder(mOrderBean.getOpers().get(0).getOper());
                }
                break;
            case R.id.tv_right_click:
                if (mOrderBean.getOpers().size() >= 2) {
                    operOrder(mOrderBean.getOpers().get(1).getOper());
                }
                break;

            default:
                break;
        }
    }

    /**
     * Each branch casts the row data to the type that view carries: image cards hold an
     * OrderDetChildAttrImgBean, while the express, audio and attachment views hold an
     * OrderDeviceTypeWrapperBean.
     */
    private void initChildRecyclerView() {
        rcvChild.setLayoutManager(new LinearLayoutManager(this));
        mChildAdapter = new OrderDetAdapter(this, false);
        rcvChild.setAdapter(mChildAdapter);
        mChildAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, BaseRecyclerData bean) {
                switch (view.getId()) {
                    case R.id.cv_img:
                        OrderDetChildAttrImgBean imgBean = (OrderDetChildAttrImgBean) bean.getData();
                        if (imgBean.getImgs().size() != 0) {
                            ImagePagerActivity.start(OrderPreviewActivity.this, imgBean.getImgs(), 0);
                        }
                        break;
                    case R.id.tv_show_express:
                        OrderDeviceTypeWrapperBean device = (OrderDeviceTypeWrapperBean) bean.getData();
                        if (buildLogisticTraces(device).size() != 0) {
                            LogisticStatusActivity.start(OrderPreviewActivity.this, buildLogisticTraces(device));
                        }
                        break;
                    case R.id.ll_audio:
                        OrderDeviceTypeWrapperBean device1 = (OrderDeviceTypeWrapperBean) bean.getData();
                        if (!TextUtils.isEmpty(device1.getAudio())) {
                            // Tapping the row that is already playing stops it. Tapping any other
                            // row starts that row's clip and moves the marker there; for example,
                            // with row 2 playing, tapping row 5 sets the position to 5.
                            if (mChildAdapter.getPlayAudioPos() == position) {
                                mAudioUtil.stopAudio();
                                mChildAdapter.setPlayAudioPos(-1);
                            } else {
                                mAudioUtil.playAudio(device1.getAudio());
                                mChildAdapter.setPlayAudioPos(position);
                            }
                        }
                        break;
                    case R.id.cv_attach:
                        OrderDeviceTypeWrapperBean device2 = (OrderDeviceTypeWrapperBean) bean.getData();
                        if (device2.getAttach().size() != 0) {
                            ImagePagerActivity.start(OrderPreviewActivity.this, device2.getAttach(), 0);
                        }
                        break;

                    default:
                        break;
                }


            }
        });
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    private void setData(OrderBean bean) {
        tvContactName.setText(mOrderBean.getAmapTip() == null ? "" : mOrderBean.getAmapTip().getContactName());
        tvContactPhone.setText(mOrderBean.getAmapTip() == null ? "" : mOrderBean.getAmapTip().getContactPhone());
        tvContactAddress.setText(mOrderBean.getAmapTip() == null ? "" : mOrderBean.getAmapTip().getDistrict());
        tvContactAddressDet.setText(mOrderBean.getAmapTip() == null ? "" : mOrderBean.getAmapTip().getAddress() + mOrderBean.getAmapTip().getName() + mOrderBean.getAmapTip().getDetailAddress());
        tvStartworkTime.setText(DateUtil.getDateToString(mOrderBean.getStartWorkTime(), "yyyy年MM月dd日 HH:mm"));

        groupCustomerNo.setVisibility(TextUtils.isEmpty(mOrderBean.getCustomerOrderNo()) ? View.GONE : View.VISIBLE);
        tvCustomerNo.setText(mOrderBean.getCustomerOrderNo());

        groupProject.setVisibility(TextUtils.isEmpty(mOrderBean.getProjectName()) ? View.GONE : View.VISIBLE);
        tvProject.setText(mOrderBean.getProjectName());
        // Needs mChildAdapter to exist already, which is why initEventAndData calls
        // initChildRecyclerView first.
        mChildAdapter.setData(mOrderBean);

        rcvOrderdetSettle.setLayoutManager(new LinearLayoutManager(this));
        // The order's fee groups feed a nested settlement list, built fresh on each call.
        OrderDetSettleParentAdapter mParentAdapter = new OrderDetSettleParentAdapter(mContext, ListUtil.getData(bean.getOrderFeeGroups()));
        rcvOrderdetSettle.setAdapter(mParentAdapter);
        tvTotalPrice.setText(getPriceStr(bean.getAmount()));
        // The amount row is shown only for a nonzero amount.
        llAmount.setVisibility(bean.getAmount() != 0 ? View.VISIBLE : View.GONE);
        // Posting defers the scroll until after layout, so the page opens at the top even after
        // the lists above have been filled and have grown.
        slSum.post(new Runnable() {
            @Override
            public void run() {
                slSum.fullScroll(ScrollView.FOCUS_UP);//滚动到顶部
            }
        });
        tv_eng_identity.setText(mOrderBean.getEngIdentityName());
    }

    /**
     * Formats the amount with StringUtil, then sets the last three characters to size 11. If the
     * formatted text were "128.00", the span would cover characters 3 to 6, that is ".00".
     */
    private SpannableStringBuilder getPriceStr(long price) {
        String priceStr = StringUtil.getNumberFormat(price);
        return SpannableStringUtil.changeTextSize(priceStr, 11, priceStr.length() - 3, priceStr.length());
    }

    /**
     * Splits the three comma-separated fields and pairs the pieces by index, with an empty
     * address. Names "A,B", codes "x,y" and numbers "1,2" give two traces, (A,x,1) and (B,y,2).
     * When the piece counts differ, it returns an empty list, so the caller opens no trace screen.
     */
    private ArrayList<LogisticTrace> buildLogisticTraces(OrderDeviceTypeWrapperBean device) {
        ArrayList<LogisticTrace> params;
        String[] logisticBrandNames = device.getLogisticBrandName().split(",");
        String[] logisticBrandCodes = device.getLogisticBrandCode().split(",");
        String[] logisticCodes = device.getLogisticCode().split(",");
        if (logisticCodes.length == 0) {
            params = new ArrayList<>();
        } else {
            if (logisticBrandNames.length == logisticCodes.length
                    && logisticBrandCodes.length == logisticCodes.length) {
                params = new ArrayList<>();
                for (int i = 0; i < logisticBrandCodes.length; i++) {
                    LogisticTrace trace = new LogisticTrace();
                    trace.setBrandName(logisticBrandNames[i]);
                    trace.setShipperCode(logisticBrandCodes[i]);
                    trace.setLogisticCode(logisticCodes[i]);
                    trace.setAddress("");
                    params.add(trace);
                }
            } else {
                params = new ArrayList<>();
            }
        }
        return params;
    }

    /**
     * Only the completion callback does work: it clears the adapter's marker so a row stops
     * showing playback once its clip ends by itself.
     */
    private void initAudio() {
        mAudioUtil = new AudioUtils(this);
        mAudioUtil.setOnAudioListener(new AudioUtils.AudioListener() {
            @Override
            public void onAACStreamResultListener(byte[] frame, int dataSize, int aacFrameSize, long timeFromEncodeLater) {

            }

            @Override
            public void onPlayAudioComplete(MediaPlayer mediaPlayer) {
                mChildAdapter.setPlayAudioPos(-1);
            }
        });
    }

    /**
     * Operation bg 0 gets the white background with the color_ff6633 text, and any other value
     * gets the red selector with white text. Note that red0 holds white and red1 holds
     * color_ff6633.
     */
    private void setOrderOper(OrderBean bean) {
        int white0 = R.drawable.shape_common_white_bg;
        int white1 = R.drawable.selector_button_red;
        int red0 = mContext.getResources().getColor(R.color.white);
        int red1 = mContext.getResources().getColor(R.color.color_ff6633);
        if (bean.getOpers().size() == 0) {
            tvLeftClick.setVisibility(View.GONE);
            tvRightClick.setVisibility(View.GONE);
        } else if (bean.getOpers().size() == 1) {
            tvLeftClick.setVisibility(View.VISIBLE);
            tvRightClick.setVisibility(View.GONE);
            OrderBean.OpersBean bean1 = bean.getOpers().get(0);
            tvLeftClick.setText(bean1.getOperName());
            tvLeftClick.setBackgroundResource(bean1.getBg() == 0 ? white0 : white1);
            tvLeftClick.setTextColor(bean1.getBg() == 0 ? red1 : red0);
        } else {
            tvLeftClick.setVisibility(View.VISIBLE);
            tvRightClick.setVisibility(View.VISIBLE);
            OrderBean.OpersBean bean1 = bean.getOpers().get(0);
            tvLeftClick.setText(bean1.getOperName());
            tvLeftClick.setBackgroundResource(bean1.getBg() == 0 ? white0 : white1);
            tvLeftClick.setTextColor(bean1.getBg() == 0 ? red1 : red0);
            OrderBean.OpersBean bean2 = bean.getOpers().get(1);
            tvRightClick.setText(bean2.getOperName());
            tvRightClick.setBackgroundResource(bean2.getBg() == 0 ? white0 : white1);
            tvRightClick.setTextColor(bean2.getBg() == 0 ? red1 : red0);
        }

    }


    /**
     * 212 closes this page with the exit transition, 213 and 214 both start publishing, and any
     * other code is ignored.
     */
    private void operOrder(int oper) {
        switch (oper) {
            case 212:
                finish();
                outOverridePendingTransition(this);
                break;
            case 213:
            case 214:
                realeaseOrder();
                break;

            default:
                break;
        }
    }

    /**
     * Gathers the local files: device attachments and the path lists in type-41 attribute JSON are
     * tagged 1, and a device's audio is tagged 3. The loading dialog stays up until showError or
     * releaseSuccess dismisses it.
     */
    private void realeaseOrder() {
        List<UploadFilesBean> files = new ArrayList<>();
        for (ReleaseParam.DeviceTypeWrappersBean bean : mParam.getDeviceTypeWrappers()) {
            for (String path : bean.getAttach()) {
                files.add(new UploadFilesBean(new File(path), 1));
            }
            for (OrderItemsBean itemsBean : bean.getItems()) {
                for (OrderItemAttrBuildVo build : itemsBean.getAttrs()) {
                    if (build.getType() == 41) {//上传图片
                        ArrayList<String> imgs = new Gson().fromJson(build.getValue(), new TypeToken<List<String>>() {
                        }.getType());
                        for (String img : imgs) {
                            files.add(new UploadFilesBean(new File(img), 1));
                        }
                    }

                }
            }
            if (!TextUtils.isEmpty(bean.getAudio())) {
                files.add(new UploadFilesBean(new File(bean.getAudio()), 3));
            }
        }
        showLoadingDialog();
        // With nothing to upload, the upload step and its path rewriting are skipped and the
        // parameters go out unchanged.
        if (files.size() > 0) {
            mUpLoadImgPresenter.uploadFiles(files);
        } else {
            mReleaseRqPresenterImpl.releaseOrder(mParam);
        }
    }

    /**
     * Maps each local path to the name the upload presenter builds for it with tag 1. Null or
     * empty input gives an empty list, so setAttach and the JSON rewrite always receive a list.
     */
    private ArrayList<String> buildImgPaths(List<String> oldPath) {
        ArrayList<String> newPath = new ArrayList<>();
        if (oldPath != null && oldPath.size() > 0) {
            for (String old : oldPath) {
                newPath.add(mUpLoadImgPresenter.buildFileName(new File(old), 1));
            }
        }
        return newPath;
    }

    /**
     * Both presenters report failures here, so one handler closes the loading dialog for an upload
     * error or a release error.
     */
    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        EntLib.showToast(e.getMessage());
    }

    /**
     * Opens the payment screen when the order lists at least one pay way, otherwise the result
     * screen with the order number. This activity also subscribes to OrderPublishEvent, so posting
     * it leads to onOrderPublish finishing this page.
     */
    @Override
    public void releaseSuccess(OrderContinueResponse data) {
        dismissLoadingDialog();
        if (data == null || data.getOrder() == null) return;
        if (data.getOrder().getPayways() != null
                && data.getOrder().getPayways().size() > 0) {
            OrderPayTypeActivity.start(this, data);
        } else {
            OrderPublishResultActivity.startForChild(this,
                    data.getOrder().getOrderNo());
        }
        EntLib.eventPost(new OrderPublishEvent());
        EntLib.eventPost(new OrderStatusChangedEvent());
    }

    /**
     * Runs on the main thread; it posts another status-change event and then closes this preview.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPublish(OrderPublishEvent event) {
        //收到发布成功通知，刷新订单状态变更
        EntLib.eventPost(new OrderStatusChangedEvent());
        finish();
    }

    /**
     * Walks the parameters in the same order as realeaseOrder: attachments, type-41 image JSON,
     * then audio with tag 3. Each local path becomes the name the presenter builds for it. The
     * picture library's cache directory is then cleared and the rewritten parameters are released.
     */
    @Override
    public void upLoadFilesSuccess(List<String> imgPaths) {
        if (mParam != null) {
            for (ReleaseParam.DeviceTypeWrappersBean bean : mParam.getDeviceTypeWrappers()) {
                bean.setAttach(buildImgPaths(bean.getAttach()));
                for (OrderItemsBean itemsBean : bean.getItems()) {
                    for (OrderItemAttrBuildVo build : itemsBean.getAttrs()) {
                        if (build.getType() == 41) {//上传图片
                            ArrayList<String> imgs = new Gson().fromJson(build.getValue(), new TypeToken<List<String>>() {
                            }.getType());
                            build.setValue(JsonUtils.objectToJson(buildImgPaths(imgs)));
                        }
                    }
                }
                if (!TextUtils.isEmpty(bean.getAudio())) {
                    bean.setAudio(mUpLoadImgPresenter.buildFileName(new File(bean.getAudio()), 3));
                }
            }
        }
        PictureFileUtils.deleteCacheDirFile(this);
        mReleaseRqPresenterImpl.releaseOrder(mParam);
    }
}
