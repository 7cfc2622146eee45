/*
 * Full-width, clickable section header in the order filter grid. It shows the
 * OrderFilterTitleBean's name with its icon, an optional top divider and an optional arrow. The
 * arrow points up when the section is open and down when it is closed.
 */
package com.zalnenor.tjxs_ent.biz.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.entlib.utils.ViewUtil;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs_ent.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs_ent.model.OrderFilterTitleBean;

public class OrderFilterTitleItem extends BaseRViewItem<Object> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_service_arrow)
    ImageView ivServiceArrow;
    @BindView(R.id.line_top)
    View lineTop;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;

    @Override
    public int getSpanSize() {
        return 12;
    }

    @Override
    public boolean isItemView(Object entity, int position) {
        return entity instanceof OrderFilterTitleBean;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_order_filter_title;
    }

    @Override
    public void convert(RViewHolder holder, Object entity, int position, int itemSize) {
        // Unchecked cast that relies on isItemView having matched an OrderFilterTitleBean.
        OrderFilterTitleBean bean = (OrderFilterTitleBean) entity;
        lineTop.setVisibility(bean.isNeedLine() ? View.VISIBLE : View.GONE);
        tvTitle.setText(bean.getName());
        ViewUtil.setLeftIcon(tvTitle, bean.getIcon(), 5);
        // Both arrow images are set explicitly, because the row view may be recycled from the
        // other state.
        if (!bean.isOpened()) {
            ivServiceArrow.setImageResource(R.drawable.nav_filter_arrow);
        } else {
            ivServiceArrow.setImageResource(R.drawable.nav_filter_arrow_up);
        }
        ivServiceArrow.setVisibility(bean.isNeedArrow() ? View.VISIBLE : View.GONE);
        // The click is registered on the whole ll_title row rather than on the arrow, so a tap
        // anywhere in the header counts.
        holder.setOnClickListener(llTitle);
    }

}
