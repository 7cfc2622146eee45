/*
 * Binds one String entry to a row layout's text view, showing an empty string when the entry is
 * null or empty.
 */
package com.zalnenor.tjxs_ent.biz.main.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs_ent.base.recyclerview.RViewHolder;

public class ImpTipsView extends BaseRViewItem<String> {

    @BindView(R.id.tv_content)
    TextView tv_content;

    @Override
    public int getItemLayout() {
        return R.layout.item_imp_tips;
    }

    @Override
    public void convert(RViewHolder holder, String entity, int position, int itemSize) {

        // TextUtils.isEmpty is true for null as well as "", so setText never receives null here.
        tv_content.setText(TextUtils.isEmpty(entity)?"":entity);
    }

}
