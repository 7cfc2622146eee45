/*
 * Binds one fault entry into a recycler row, showing its fault name and description and routing
 * clicks on the delete, location and description areas through the holder. A flag passed at
 * construction switches the row between editable and view-only display.
 */
package com.zalnenor.tjxs_ent.biz.order.repair.viewonly.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.entlib.utils.ViewUtil;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs_ent.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs_ent.http.model.response.FaultItems;

public class FaultItem extends BaseRViewItem<FaultItems> {
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.fl_delete)
    FrameLayout flDelete;
    @BindView(R.id.tv_locate)
    TextView tvLocate;
    @BindView(R.id.ll_locate)
    LinearLayout llLocate;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.ll_desc)
    LinearLayout llDesc;

    private boolean viewOnly = false;

    public FaultItem(boolean viewOnly) {
        this.viewOnly = viewOnly;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_fault;
    }

    @Override
    public void convert(RViewHolder holder, FaultItems entity, int position, int itemSize) {
        // The delete area is hidden in view-only mode, and also when this is the only row in the
        // adapter (position 0 with a data size of 1).
        flDelete.setVisibility(!viewOnly && !(position == 0 && holder.getAdapter().getDatas().size() == 1)
                ? View.VISIBLE : View.GONE);
        // In view-only mode both text views get resource 0, which draws no right icon. Otherwise
        // both get the same arrow. The two conditions are written inverted but give the same
        // result.
        ViewUtil.setRightIcon(tvLocate, viewOnly ? 0 : R.drawable.common_in);
        ViewUtil.setRightIcon(tvDesc, !viewOnly ? R.drawable.common_in : 0);
        // Clicks are registered whatever the view-only flag is.
        holder.setOnClickListener(tvDelete);
        holder.setOnClickListener(llLocate);
        holder.setOnClickListener(llDesc);
        tvLocate.setText(entity.getFaultName());
        tvDesc.setText(entity.getFaultDescName());
    }

}
