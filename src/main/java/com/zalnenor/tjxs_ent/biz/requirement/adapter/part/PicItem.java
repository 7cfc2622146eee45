/*
 * Shows a type-41 service attribute as a labelled image slot. When its value holds image URLs, the
 * first one is loaded into the slot and a tip shows how many there are. Otherwise a select-image
 * placeholder is shown with an empty tip. The image view is registered with the holder as a click
 * target.
 */
package com.zalnenor.tjxs_ent.biz.requirement.adapter.part;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalnenor.entlib.utils.ImageLoader;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs_ent.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs_ent.http.model.response.ServiceAttrBean;

import java.util.ArrayList;
import java.util.List;

public class PicItem extends BaseRViewItem<Object> {
    @BindView(R.id.iv_up_new)
    ImageView ivUpNew;
    @BindView(R.id.tv_left)
    TextView tvLeft;

    @BindView(R.id.tv_img_tip_new)
    TextView tvImgTipNew;

    @Override
    public boolean isItemView(Object entity, int position) {
        return entity instanceof ServiceAttrBean && (((ServiceAttrBean) entity).getType() == 41);
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_service_attr_pic;
    }

    @Override
    public void convert(RViewHolder holder, Object entity, int position, int itemSize) {
        Context context = holder.getmConvertView().getContext();
        ServiceAttrBean bean = (ServiceAttrBean) entity;

        tvLeft.setText(bean.getName());

        if (!TextUtils.isEmpty(bean.getValue())) {
            // Value holds a JSON array of image URLs
            ArrayList<String> mediaArrayList = new Gson().fromJson(bean.getValue(), new TypeToken<List<String>>() {
            }.getType());

            // A null result or an empty array such as "[]" falls back to the same placeholder as
            // an empty value. For three URLs, the tip is the repair_fault_up_img_num string
            // formatted with 3.
            if (mediaArrayList != null && mediaArrayList.size() > 0) {
                ImageLoader.load(context, mediaArrayList.get(0), ivUpNew);
                tvImgTipNew.setText(String.format(context.getResources().getString(R.string.repair_fault_up_img_num), mediaArrayList.size()));
            } else {
                ImageLoader.load(context, R.drawable.select_img, ivUpNew);
                tvImgTipNew.setText("");
            }
        } else {
            ImageLoader.load(context, R.drawable.select_img, ivUpNew);
            tvImgTipNew.setText("");
        }

        holder.setOnClickListener(ivUpNew);
    }
}
