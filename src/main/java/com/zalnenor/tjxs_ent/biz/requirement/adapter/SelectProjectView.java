/*
 * Renders one project row by writing the EntProjectsResponse name into tv_name. It is typed to
 * that entity, so it declares no isItemView and needs no cast, unlike the Object-typed items
 * beside it.
 */
package com.zalnenor.tjxs_ent.biz.requirement.adapter;

import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs_ent.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs_ent.http.model.response.EntProjectsResponse;

public class SelectProjectView extends BaseRViewItem<EntProjectsResponse> {

    @BindView(R.id.tv_name)
    TextView tvName;

    @Override
    public int getItemLayout() {
        return R.layout.item_select_project;
    }


    @Override
    public void convert(RViewHolder holder, EntProjectsResponse entity, int position, int itemSize) {
        tvName.setText(entity.getName());
    }


}
