/*
 * Full-width subtitle row in a filter grid, showing an OFilterSmallTitleBean's name with an
 * optional divider.
 */
package com.zalnenor.tjxs_ent.biz.order.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs_ent.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs_ent.model.OFilterSmallTitleBean;

public class OFSmallTitleItem extends BaseRViewItem<Object> {

    @BindView(R.id.tv_small_title)
    TextView tvSmallTitle;
    @BindView(R.id.line)
    View line;

    @Override
    public int getSpanSize() {
        // Twelve span units, the widest value used in this package, against 3 for a chip cell.
        return 12;
    }

    @Override
    public boolean isItemView(Object entity, int position) {
        return entity instanceof OFilterSmallTitleBean;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_filter_small_title;
    }

    @Override
    public void convert(RViewHolder holder, Object entity, int position, int itemSize) {
        // Unchecked cast that relies on isItemView having matched this entity as an
        // OFilterSmallTitleBean.
        OFilterSmallTitleBean bean = (OFilterSmallTitleBean) entity;
        tvSmallTitle.setText(bean.getName());
        line.setVisibility(bean.isNeedLine() ? View.VISIBLE : View.GONE);
    }

}
