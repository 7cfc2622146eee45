/*
 * Shows a repair record, read-only, with fault rows and replaced-part rows in one list. onCreate
 * picks the layout by view type and registers the image views as clickable. onBind fills a part
 * row with its number among the parts, its description and the first before and after images. It
 * fills a fault row with its name, description, remark and first image. showFirst is the shared
 * rule for showing or hiding each image view.
 */
package com.zalnenor.tjxs_ent.biz.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.entlib.utils.ImageLoader;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerViewHolder;
import com.zalnenor.tjxs_ent.http.model.response.RepairRecodeResponse;

import java.util.List;

/**
 * 维修记录（只读）：类型 0 为故障（故障、描述、备注、图片），类型 1 为更换的配件（说明、旧件图、新件图）
 */
public class RepairRecodeAdapter extends BaseRecyclerAdapter {

    /**
     * Fault row type. Its data is a FaultsBean.
     */
    public static final int TYPE_FAULT = 0;
    /**
     * Part row type. Its data is a PartsBean.
     */
    public static final int TYPE_PART = 1;

    public RepairRecodeAdapter(Context mContext, List<BaseRecyclerData> items) {
        super(mContext, items);
    }

    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
        // Only TYPE_PART gets the part layout. Any other type is built as a fault row.
        if (viewType == TYPE_PART) {
            PartViewHolder holder = new PartViewHolder(getItemView(R.layout.item_repair_recode_part, parent), this);
            // Both images of a part are registered for clicks. They are still registered when
            // showFirst hides them.
            holder.setOnClickListener(holder.iv_up_old);
            holder.setOnClickListener(holder.iv_up_new);
            return holder;
        }
        FaultViewHolder holder = new FaultViewHolder(getItemView(R.layout.item_repair_recode_fault, parent), this);
        // The fault row's single image is the only clickable view in it.
        holder.setOnClickListener(holder.iv_up);
        return holder;
    }

    @Override
    protected void onBind(BaseRecyclerViewHolder holder, int position) {
        Object data = items.get(position).getData();
        if (holder instanceof PartViewHolder) {
            RepairRecodeResponse.PartsBean part = (RepairRecodeResponse.PartsBean) data;
            PartViewHolder partHolder = (PartViewHolder) holder;
            // Parts follow the faults in one list: the part's number counts the part rows only.
            int index = 0;
            // With items fault, fault, part, part, position 3 counts two part rows and shows 2.
            // This scans from the start on every bind, so the cost grows with the position.
            for (int i = 0; i <= position; i++) {
                if (items.get(i).getType() == TYPE_PART) index++;
            }
            partHolder.tv_title.setText(mContext.getString(R.string.screens_repair_part_index, index));
            partHolder.tv_desc.setText(part.getDesc());
            showFirst(part.getBefore(), partHolder.iv_up_old);
            showFirst(part.getAfter(), partHolder.iv_up_new);
        } else {
            RepairRecodeResponse.FaultsBean fault = (RepairRecodeResponse.FaultsBean) data;
            FaultViewHolder faultHolder = (FaultViewHolder) holder;
            faultHolder.tv_fault_name.setText(fault.getFaultName());
            faultHolder.tv_fault_desc.setText(fault.getFaultDescName());
            faultHolder.tv_remark.setText(fault.getRemark());
            // The remark is hidden when it is null or empty, so faults without a remark leave no
            // blank line.
            faultHolder.tv_remark.setVisibility(TextUtils.isEmpty(fault.getRemark()) ? View.GONE : View.VISIBLE);
            showFirst(fault.getAttach(), faultHolder.iv_up);
        }
    }

    /**
     * Shows the first image of a list; a row without images hides its image view.
     */
    private void showFirst(List<String> imgs, ImageView imageView) {
        // Only the first address is ever shown. A null or empty list hides the view instead of
        // leaving an old image from a reused row.
        if (imgs == null || imgs.size() == 0) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            ImageLoader.load(mContext, imgs.get(0), imageView, R.drawable.order_det_no_img);
        }
    }

    static class FaultViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_fault_name)
        TextView tv_fault_name;
        @BindView(R.id.tv_fault_desc)
        TextView tv_fault_desc;
        @BindView(R.id.tv_remark)
        TextView tv_remark;
        @BindView(R.id.iv_up)
        ImageView iv_up;

        FaultViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }

    static class PartViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_desc)
        TextView tv_desc;
        @BindView(R.id.iv_up_old)
        ImageView iv_up_old;
        @BindView(R.id.iv_up_new)
        ImageView iv_up_new;

        PartViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }
}
