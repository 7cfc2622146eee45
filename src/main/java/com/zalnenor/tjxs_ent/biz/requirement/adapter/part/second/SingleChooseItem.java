/*
 * Shows one attribute value as a single-choice row from the item_second_single_choose layout.
 * convert writes only the value's name into tv_content. Unlike the multi-choice item, it attaches
 * no listener and keeps no selection state on the entity.
 */
package com.zalnenor.tjxs_ent.biz.requirement.adapter.part.second;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs_ent.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs_ent.http.model.response.ServiceAttrBean;

/**
 * 单选
 */
public class SingleChooseItem extends BaseRViewItem<ServiceAttrBean.AttrValuesBean> {

    @BindView(R.id.ll_item)
    LinearLayout llItem;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    public int getItemLayout() {
        return R.layout.item_second_single_choose;
    }

    @Override
    public void convert(RViewHolder holder, ServiceAttrBean.AttrValuesBean entity, int position, int itemSize) {
        tvContent.setText(entity.getName());
    }
}
