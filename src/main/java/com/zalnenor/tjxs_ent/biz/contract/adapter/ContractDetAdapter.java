/*
 * Lists a contract's settlement entries. Each row shows the settlement type and value, a
 * multi-line summary of granted areas in an expandable text view, and an optional customer name.
 * Rows come from the base adapter's items list, and each item's data is cast to
 * ContractDetResponse.DataBean. The width of the area view is measured once from the first
 * laid-out row and then passed to every later bind, so the expandable text has a width to work
 * with.
 */
package com.zalnenor.tjxs_ent.biz.contract.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerViewHolder;
import com.zalnenor.tjxs_ent.http.model.response.ContractDetResponse;
import com.zalnenor.tjxs_ent.model.AreaBean;
import com.zalnenor.tjxs_ent.widget.ExpandableTextView;

import java.util.List;

public class ContractDetAdapter extends BaseRecyclerAdapter {

    /**
     * Width of tv_area in pixels. It stays 0 until the first posted measurement runs.
     */
    private int mAreaWidth;


    public ContractDetAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
        // Clicks on the summary block and on the area text are registered on the holder. How they
        // are dispatched is left to the base holder.
        ItemViewHolder itemViewHolder = new ItemViewHolder(getItemView(R.layout.item_contract_det, parent), this);
        itemViewHolder.setOnClickListener(itemViewHolder.ll_sum);
        itemViewHolder.setOnClickListener(itemViewHolder.tv_area);
        return itemViewHolder;
    }

    @Override
    protected void onBind(BaseRecyclerViewHolder holder, int position) {
        final ItemViewHolder itemHolder = (ItemViewHolder) holder;
        final ContractDetResponse.DataBean bean = (ContractDetResponse.DataBean) items.get(position).getData();
        // The width is read in a posted Runnable because it is known only after layout. Binds that
        // happen before then pass 0.
        if (mAreaWidth == 0) {
            itemHolder.tv_area.post(new Runnable() {
                @Override
                public void run() {
                    mAreaWidth = itemHolder.tv_area.getWidth();
                }
            });
        }
        // The section title appears only above the first row.
        itemHolder.tv_title.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        itemHolder.tv_settle_type.setText(bean.getSettleTypeName());
        itemHolder.tv_settle_value.setText(bean.getSettleValueName());
        itemHolder.tv_area.updateForRecyclerView(getAreaStr(bean.getGrantAreas()), mAreaWidth);
        // The customer block is hidden when the name is null or empty.
        itemHolder.fl_cust.setVisibility(TextUtils.isEmpty(bean.getCustName()) ? View.GONE : View.VISIBLE);
        itemHolder.tv_cust.setText(bean.getCustName());
    }

    /**
     * Builds the area text. A province without cities gives "P", a city without counties gives
     * "C", and counties are joined by "/". For province P, city C and counties X and Y, the
     * builder holds "P    C—X/Y/\n"; the last newline is then removed, giving "P    C—X/Y/".
     * Further cities of the same province start on new lines without the province name.
     */
    public static String getAreaStr(List<AreaBean> datas) {
        StringBuilder builder = new StringBuilder();
        if (datas != null && datas.size() > 0) {
            for (AreaBean province : datas) {
                if (province.getChildren().size() > 0) {
                    builder.append(province.getName()).append("    ");
                    for (AreaBean city : province.getChildren()) {
                        if (city.getChildren().size() > 0) {
                            builder.append(city.getName()).append("—");
                            for (int i = 0; i < city.getChildren().size(); i++) {
                                AreaBean county = city.getChildren().get(i);
                                builder.append(county.getName()).append("/").append(i == city.getChildren().size() - 1 ? "\n" : "");
                            }
                        } else {
                            builder.append(city.getName()).append("\n");
                        }
                    }
                } else {
                    builder.append(province.getName()).append("\n");
                }
            }
        }
        // An empty builder returns "". Otherwise only one trailing "/" or newline character is
        // removed, and any other last character is kept.
        return TextUtils.isEmpty(builder.toString()) ? "" :
                (!builder.substring(builder.length() - 1).equals("/") && !builder.substring(builder.length() - 1).equals("\n")) ? builder.toString() :
                        builder.substring(0, builder.length() - 1);
    }


    /**
     * Holder for one contract detail row. The binding class fills its fields before onBind reads
     * them.
     */
    class ItemViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.ll_sum)
        LinearLayout ll_sum;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_settle_type)
        TextView tv_settle_type;
        @BindView(R.id.tv_settle_value)
        TextView tv_settle_value;
        @BindView(R.id.tv_area)
        ExpandableTextView tv_area;
        @BindView(R.id.fl_cust)
        FrameLayout fl_cust;
        @BindView(R.id.tv_cust)
        TextView tv_cust;


        public ItemViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }
}
