/*
 * Binds one image cell of a step's picture grid. The tip label is shown only when the value has a
 * name. The image is loaded from the value's source with rounded corners, or replaced by a local
 * placeholder drawable when the source is empty.
 */
package com.zalnenor.tjxs_ent.biz.order.repair.step.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.entlib.utils.ImageLoader;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs_ent.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs_ent.model.StepBean;

public class ImgItem extends BaseRViewItem<StepBean.ItemsBean.ValueBean> {

    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    private Context mContext;

    public ImgItem(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_step_single_img;
    }

    @Override
    public void convert(RViewHolder holder, StepBean.ItemsBean.ValueBean entity, int position, int itemSize) {

        // The label's text comes from the layout, and only its visibility follows the name.
        // PictureChoseItem gives its prepended example entry a fixed name, so that cell always
        // shows the tip.
        if (TextUtils.isEmpty(entity.getName())) {
            tvTips.setVisibility(View.GONE);
        } else {
            tvTips.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(entity.getSrc())) {
            ivImage.setImageResource(R.drawable.order_complain_select_img);
        } else {
            ImageLoader.loadRoundCorners(mContext, entity.getSrc(), ivImage, 5);
        }

    }
}
