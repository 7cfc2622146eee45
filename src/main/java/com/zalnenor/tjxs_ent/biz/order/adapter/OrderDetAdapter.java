/*
 * Flattens an OrderBean into a flat list of typed rows for a RecyclerView and renders each row
 * according to its type. setData(OrderBean) calls buildChildDatas, which emits a device title row
 * for every device wrapper, followed by service title and attribute rows built in
 * buildServiceAttrDatas. onCreate inflates a holder per view type and wires click targets, and
 * onBind sends each holder to the matching render method, which casts the row data back to the
 * type it was stored with. mPlayAudioPos and mAnimationDrawable are shared between
 * renderDeviceTitleViewHolder and setPlayAudioPos to track which device row's audio animation is
 * running. isDetail decides whether image rows keep full image URLs.
 */
package com.zalnenor.tjxs_ent.biz.order.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.constraint.Group;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalnenor.entlib.utils.ImageLoader;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerViewHolder;
import com.zalnenor.tjxs_ent.http.model.requestparam.OrderItemAttrBuildVo;
import com.zalnenor.tjxs_ent.http.model.response.OrderBean;
import com.zalnenor.tjxs_ent.model.OrderDetChildAttrImgBean;
import com.zalnenor.tjxs_ent.model.OrderDetChildAttrTextBean;
import com.zalnenor.tjxs_ent.model.OrderDeviceTypeWrapperBean;
import com.zalnenor.tjxs_ent.model.OrderItemsBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class OrderDetAdapter extends BaseRecyclerAdapter {

    /**
     * Row view types; buildChildDatas stores one with each BaseRecyclerData, and onCreate and
     * onBind switch on it, so the render method's cast must match the data stored for that type.
     */
    public static final int TYPE_TITLE_DEVICE = 1;
    public static final int TYPE_TITLE_SERVICE = 2;
    public static final int TYPE_CONTENT_TEXT = 3;
    public static final int TYPE_CONTENT_IMG = 4;

    /**
     * Adapter position of the device row whose audio animation should play; -1 means no row is
     * playing.
     */
    private int mPlayAudioPos = -1;
    /**
     * Chooses in buildServiceAttrDatas between the parsed image URLs as they are (true) and the
     * same URLs with a fixed host prefix removed (false).
     */
    private boolean isDetail;

    public OrderDetAdapter(Context mContext, boolean det) {
        super(mContext);
        this.isDetail = det;
    }

    /**
     * Only device title rows and image rows register click targets: the attachment card, the audio
     * layout and the express button for devices, and the image card for images. Service and text
     * rows get no listeners.
     */
    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder holder = null;
        switch (viewType) {
            case TYPE_TITLE_DEVICE:
                DeviceTitleViewHolder deviceHolder = new DeviceTitleViewHolder(
                        getItemView(R.layout.item_orderdet_child_title_device, parent), this);
                holder = deviceHolder;
                deviceHolder.setOnClickListener(deviceHolder.cvAttach);
                deviceHolder.setOnClickListener(deviceHolder.llAudio);
                deviceHolder.setOnClickListener(deviceHolder.tvShowExpress);
                break;
            case TYPE_TITLE_SERVICE:
                holder = new ServiceTitleViewHolder(
                        getItemView(R.layout.item_orderdet_child_title_service, parent), this);
                break;
            case TYPE_CONTENT_TEXT:
                holder = new TextContentViewHolder(
                        getItemView(R.layout.item_orderdet_child_content_text, parent), this);
                break;
            case TYPE_CONTENT_IMG:
                ImgContentViewHolder imgHolder = new ImgContentViewHolder(
                        getItemView(R.layout.item_orderdet_child_content_img, parent), this);
                imgHolder.setOnClickListener(imgHolder.cvImg);
                holder = imgHolder;
                break;
        }
        return holder;
    }

    @Override
    protected void onBind(BaseRecyclerViewHolder holder, int position) {
        // Dispatches on the holder's view type, which is the same value onCreate used, so each
        // render method can cast the holder safely.
        switch (holder.getItemViewType()) {
            case TYPE_TITLE_DEVICE:
                renderDeviceTitleViewHolder(holder, position);
                break;
            case TYPE_TITLE_SERVICE:
                renderServiceTitleViewHolder(holder, position);
                break;
            case TYPE_CONTENT_TEXT:
                renderTextContentViewHolder(holder, position);
                break;
            case TYPE_CONTENT_IMG:
                renderImgContentViewHolder(holder, position);
                break;
        }
    }

    /**
     * Fills a device title row; each optional section is hidden through its Group when its source
     * value is empty, and its text is still set either way.
     */
    @SuppressLint("DefaultLocale")
    private void renderDeviceTitleViewHolder(BaseRecyclerViewHolder holder, final int position) {
        DeviceTitleViewHolder mHolder = (DeviceTitleViewHolder) holder;
        OrderDeviceTypeWrapperBean bean = (OrderDeviceTypeWrapperBean) items.get(position).getData();

        // For example type name "Pump" with model "X1" gives "Pump[X1]"; without a model name only
        // the type name is shown.
        StringBuilder deviceName = new StringBuilder();
        deviceName.append(bean.getDeviceTypeName());
        if (!TextUtils.isEmpty(bean.getDeviceModelName()))
            deviceName.append("[").append(bean.getDeviceModelName()).append("]");
        mHolder.tvDevice.setText(deviceName);
        mHolder.tvServiceValue.setText(buildServiceContentStr(bean));

        // The section shows only when there is at least one attachment; the thumbnail is the first
        // one and the label carries the total count, for example 3 for three attachments.
        mHolder.groupAttach.setVisibility(bean.getAttach() == null || bean.getAttach().size() == 0 ? View.GONE : View.VISIBLE);
        if (bean.getAttach() != null && bean.getAttach().size() > 0) {
            ImageLoader.load(mContext, bean.getAttach().get(0), mHolder.ivAttach, 0);
            mHolder.tvAttachSize.setText(String.format("故障图共%d张", bean.getAttach().size()));
        }

        mHolder.groupDesc.setVisibility(TextUtils.isEmpty(bean.getDesc()) ? View.GONE : View.VISIBLE);
        mHolder.tvDescValue.setText(bean.getDesc());

        mHolder.groupTool.setVisibility(TextUtils.isEmpty(bean.getCarryTools()) ? View.GONE : View.VISIBLE);
        mHolder.tvToolValue.setText(bean.getCarryTools());

        mHolder.groupOemPhone.setVisibility(TextUtils.isEmpty(bean.getOemPhone()) ? View.GONE : View.VISIBLE);
        mHolder.tvOemPhoneValue.setText(bean.getOemPhone());

        // buildExpressStr runs twice with the same input and returns the same string, so the
        // visibility test and the displayed text agree.
        mHolder.groupExpress.setVisibility(TextUtils.isEmpty(buildExpressStr(bean)) ? View.GONE : View.VISIBLE);
        mHolder.tvExpressValue.setText(buildExpressStr(bean));

        mHolder.groupAudio.setVisibility(TextUtils.isEmpty(bean.getAudio()) ? View.GONE : View.VISIBLE);
        // The duration is formatted even when the audio group is hidden, so a recycled row never
        // keeps a stale value.
        mHolder.tvAudioDuration.setText(String.format("%d ″", bean.getAudioDuration()));
        // Only the row at mPlayAudioPos gets the animated background; any animation still running
        // is stopped before the field is replaced, so the adapter references at most one running
        // animation. Every other row, including a recycled one, is reset to the static icon.
        if (mPlayAudioPos == position) {
            mHolder.ivAudio.setBackgroundResource(R.drawable.release_audio_play);
            if (mAnimationDrawable != null && mAnimationDrawable.isRunning())
                mAnimationDrawable.stop();
            // The cast relies on release_audio_play being an animation drawable once it is set as
            // the background.
            mAnimationDrawable = (AnimationDrawable) mHolder.ivAudio.getBackground();
            mAnimationDrawable.start();
        } else {
            mHolder.ivAudio.setBackgroundResource(R.drawable.release_play_three);
        }
    }
    /**
     * Written only in renderDeviceTitleViewHolder and stopped in either that method or
     * setPlayAudioPos.
     */
    private AnimationDrawable mAnimationDrawable;

    private void renderServiceTitleViewHolder(BaseRecyclerViewHolder holder, int position) {
        ServiceTitleViewHolder mHolder = (ServiceTitleViewHolder) holder;
        // The data for this row type is the plain service name string that buildServiceAttrDatas
        // stored.
        String title = (String) items.get(position).getData();
        mHolder.tvKey.setText(title);
    }

    private void renderTextContentViewHolder(BaseRecyclerViewHolder holder, int position) {
        TextContentViewHolder mHolder = (TextContentViewHolder) holder;
        OrderDetChildAttrTextBean bean = (OrderDetChildAttrTextBean) items.get(position).getData();
        mHolder.tvKey.setText(bean.getKey());
        mHolder.tvValue.setText(bean.getValue());
    }

    /**
     * With at least one image, the first one is loaded (the placeholder is passed to
     * ImageLoader.load) and the label shows the count; an empty list shows the placeholder and a
     * fixed text instead.
     */
    @SuppressLint("DefaultLocale")
    private void renderImgContentViewHolder(BaseRecyclerViewHolder holder, int position) {
        ImgContentViewHolder mHolder = (ImgContentViewHolder) holder;
        OrderDetChildAttrImgBean bean = (OrderDetChildAttrImgBean) items.get(position).getData();
        mHolder.tvKey.setText(bean.getKey());
        if (bean.getImgs().size() > 0) {
            ImageLoader.load(mContext, bean.getImgs().get(0), mHolder.ivImg, R.drawable.order_det_no_img);
            mHolder.tvImgSize.setText(String.format("示意图共%d张", bean.getImgs().size()));
        } else {
            mHolder.ivImg.setImageResource(R.drawable.order_det_no_img);
            mHolder.tvImgSize.setText("未上传图片");
        }
    }

    /**
     * Passing -1 stops the running animation right away. notifyDataSetChanged then rebinds every
     * row, so the new position starts its animation in renderDeviceTitleViewHolder and all other
     * rows fall back to the static icon.
     */
    public void setPlayAudioPos(int pos) {
        mPlayAudioPos = pos;
        if (mPlayAudioPos == -1 && mAnimationDrawable != null && mAnimationDrawable.isRunning())
            mAnimationDrawable.stop();
        notifyDataSetChanged();
    }

    public int getPlayAudioPos() {
        return mPlayAudioPos;
    }

    public void setData(OrderBean response) {
        // Hands the flattened rows to the base class's list overload of setData.
        setData(buildChildDatas(response));
    }

    /**
     * A null response or one with no device wrappers yields an empty list. For each device the
     * title row comes first, then its service rows; orderItems is used when non-empty, otherwise
     * items. For example, one device whose single service has two attributes gives device, service
     * title, attribute, attribute.
     */
    private List<BaseRecyclerData> buildChildDatas(OrderBean response) {
        List<BaseRecyclerData> list = new ArrayList<>();
        if (response != null && response.getDeviceTypeWrappers().size() != 0) {
            for (OrderDeviceTypeWrapperBean device : response.getDeviceTypeWrappers()) {
                list.add(new BaseRecyclerData(device, TYPE_TITLE_DEVICE));
                if (device.getOrderItems().size() > 0) {
                    list.addAll(buildServiceAttrDatas(device.getOrderItems()));
                } else if (device.getItems().size() > 0) {
                    list.addAll(buildServiceAttrDatas(device.getItems()));
                }
            }
        }
        return list;
    }

    /**
     * Services with no attributes add nothing, not even their title row, so every service title is
     * followed by at least one attribute row.
     */
    private List<BaseRecyclerData> buildServiceAttrDatas(List<OrderItemsBean> orderItems) {
        List<BaseRecyclerData> list = new ArrayList<>();
        if (orderItems != null && orderItems.size() != 0) {
            for (OrderItemsBean item : orderItems) {
                if (item.getAttrs() != null && item.getAttrs().size() > 0) {
                    list.add(new BaseRecyclerData(item.getServiceName(), TYPE_TITLE_SERVICE));
                    for (OrderItemAttrBuildVo build : item.getAttrs()) {
                        switch (build.getType()) {
                            // Each attribute value goes on its own line as name, then "-", then
                            // value and unit; the dash is left out when both value and unit are
                            // empty. For example (A, "2", "m") and (B, "", "") give "A-2m" and "B"
                            // on separate lines.
                            case 32:
                                //将属性名称和属性值（单位）拼成字符串
                                String key = build.getAttrName();
                                StringBuilder value = new StringBuilder();
                                for (int i = 0; i < build.getAttrValues().size(); i++) {
                                    OrderItemAttrBuildVo.OrderItemAttrValueBuildVo buildValue = build.getAttrValues().get(i);
                                    value.append(buildValue.getAttrValueName())
                                            .append(TextUtils.isEmpty(buildValue.getValue()) && TextUtils.isEmpty(buildValue.getUnitName()) ? "" : "-")
                                            .append(buildValue.getValue())
                                            .append(buildValue.getUnitName())
                                            .append(i == build.getAttrValues().size() - 1 ? "" : "\n");
                                }
                                try {
                                    //判断format是否存在
                                    if (!TextUtils.isEmpty(build.getFormat()) && build.getFormat().split("#").length == 2) {
                                        String[] nameValue = build.getFormat().split("#");
                                        //判断opType是否为加法
                                        boolean isAdd = build.getOpType() == 11 || build.getOpType() == 12;
                                        //若为加法，初始数值为0，乘法为1
                                        float totalValue = isAdd ? 0f : 1f;
                                        //循环计算
                                        for (OrderItemAttrBuildVo.OrderItemAttrValueBuildVo vo : build.getAttrValues()) {
                                            //将String装换成float类型
                                            float valueValue = Float.parseFloat(vo.getValue());
                                            //计算
                                            if (isAdd) totalValue += valueValue;
                                            else totalValue *= valueValue;
                                        }
                                        //拼接字符串
                                        String extra = nameValue[0] + "-" + new DecimalFormat("#0.00").format(totalValue) + nameValue[1];
                                        value.append("\n").append(extra);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                list.add(new BaseRecyclerData(new OrderDetChildAttrTextBean(key, value.toString()), TYPE_CONTENT_TEXT));
                                break;
                            // This type shows the attribute's own value and ignores its attrValues
                            // list.
                            case 33:
                                //将属性名称和属性值拼成字符串
                                list.add(new BaseRecyclerData(new OrderDetChildAttrTextBean(build.getAttrName(), build.getValue())
                                        , TYPE_CONTENT_TEXT));
                                break;
                            case 41:
                                //将属性名称和属性值（图片链接）转成图片类型
                                ArrayList<String> imgs = new Gson().fromJson(
                                        build.getValue(), new TypeToken<List<String>>() {
                                        }.getType());
                                ArrayList<String> newImgs = new ArrayList<>();
                                for (String path : imgs) {
                                    // Removes the same fixed image host prefix under both http and
                                    // https, leaving the remainder of the path.
                                    newImgs.add(path.replace("https://images.example/", "").replace("http://images.example/", ""));
                                }
                                list.add(new BaseRecyclerData(new OrderDetChildAttrImgBean(
                                        build.getAttrName(), (isDetail ? imgs : newImgs)), TYPE_CONTENT_IMG));
                                break;
                            // Any other type is shown like type 32 but without the computed
                            // summary line.
                            default:
                                //将属性名称和属性值（单位）拼成字符串
                                String key1 = build.getAttrName();
                                StringBuilder value1 = new StringBuilder();
                                for (int i = 0; i < build.getAttrValues().size(); i++) {
                                    OrderItemAttrBuildVo.OrderItemAttrValueBuildVo buildValue = build.getAttrValues().get(i);
                                    value1.append(buildValue.getAttrValueName())
                                            .append(TextUtils.isEmpty(buildValue.getValue()) && TextUtils.isEmpty(buildValue.getUnitName()) ? "" : "-")
                                            .append(buildValue.getValue())
                                            .append(buildValue.getUnitName())
                                            .append(i == build.getAttrValues().size() - 1 ? "" : "\n");
                                }
                                list.add(new BaseRecyclerData(new OrderDetChildAttrTextBean(key1, value1.toString()), TYPE_CONTENT_TEXT));
                                break;
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * Joins every service of the device as name, "x", quantity, unit, separated by "、", using the
     * same orderItems-then-items preference as buildChildDatas. For example (Repair, 2, pcs) and
     * (Check, 1, time) give "Repairx2pcs、Checkx1time"; no services give "".
     */
    private String buildServiceContentStr(OrderDeviceTypeWrapperBean device) {
        if (device == null)
            return "";
        List<OrderItemsBean> items = null;
        if (device.getOrderItems().size() > 0)
            items = device.getOrderItems();
        else if (device.getItems().size() > 0)
            items = device.getItems();
        if (items == null || items.size() == 0) return "";
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            builder.append(items.get(i).getServiceName())
                    .append("x")
                    .append(items.get(i).getNum())
                    .append(items.get(i).getUnitName());
            if (i != items.size() - 1)
                builder.append("、");
        }
        return builder.toString();
    }

    /**
     * Pairs comma-separated carrier names with tracking codes by index, one "name/code" per line.
     * For example "A,B" and "1,2" give "A/1" and "B/2" on two lines, while "A,B" with "1" gives ""
     * because the counts differ; "" hides the express section.
     */
    private String buildExpressStr(OrderDeviceTypeWrapperBean device) {
        if (device == null)
            return "";
        if (TextUtils.isEmpty(device.getLogisticBrandName()) || TextUtils.isEmpty(device.getLogisticCode()))
            return "";
        String[] names = device.getLogisticBrandName().split(",");
        String[] codes = device.getLogisticCode().split(",");
        if (names.length != codes.length)
            return "";
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < codes.length; i++) {
            builder.append(i == 0 ? "" : "\n")
                    .append(names[i])
                    .append("/")
                    .append(codes[i]);
        }
        return builder.toString();
    }

    /**
     * Views of a device title row, filled in by the matching view binding class; the Group fields
     * switch whole sections on and off in renderDeviceTitleViewHolder.
     */
    static class DeviceTitleViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_device)
        TextView tvDevice;
        @BindView(R.id.tv_service_value)
        TextView tvServiceValue;
        @BindView(R.id.iv_attach)
        ImageView ivAttach;
        @BindView(R.id.tv_attach_size)
        TextView tvAttachSize;
        @BindView(R.id.cv_attach)
        CardView cvAttach;
        @BindView(R.id.tv_desc_value)
        TextView tvDescValue;
        @BindView(R.id.iv_audio)
        ImageView ivAudio;
        @BindView(R.id.tv_audio_duration)
        TextView tvAudioDuration;
        @BindView(R.id.ll_audio)
        RoundLinearLayout llAudio;
        @BindView(R.id.tv_tool_value)
        TextView tvToolValue;
        @BindView(R.id.tv_oem_phone_value)
        TextView tvOemPhoneValue;
        @BindView(R.id.tv_express_value)
        TextView tvExpressValue;
        @BindView(R.id.tv_show_express)
        RoundTextView tvShowExpress;
        @BindView(R.id.group_attach)
        Group groupAttach;
        @BindView(R.id.group_desc)
        Group groupDesc;
        @BindView(R.id.group_audio)
        Group groupAudio;
        @BindView(R.id.group_tool)
        Group groupTool;
        @BindView(R.id.group_oem_phone)
        Group groupOemPhone;
        @BindView(R.id.group_express)
        Group groupExpress;

        public DeviceTitleViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }

    /**
     * Holds only the title text for a service; it reuses the tv_key id also used by the text and
     * image rows.
     */
    static class ServiceTitleViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_key)
        TextView tvKey;

        public ServiceTitleViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }

    /**
     * Key and value text for a single attribute row.
     */
    static class TextContentViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_key)
        TextView tvKey;
        @BindView(R.id.tv_value)
        TextView tvValue;

        public TextContentViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }

    /**
     * Key, first-image preview, image count label and the clickable card for an image attribute
     * row.
     */
    static class ImgContentViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_key)
        TextView tvKey;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_img_size)
        TextView tvImgSize;
        @BindView(R.id.cv_img)
        CardView cvImg;

        public ImgContentViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }

}
