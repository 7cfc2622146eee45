/*
 * Holds the logistics numbers as one editable row each, with mNos as the list the rows are built
 * from. Adding, deleting and setNoData each edit mNos and call refresh, which rebuilds all rows,
 * while a scan result redraws only its own row. Typing flows the other way: each row's TextWatcher
 * writes the field's text into mNos at the holder's position. getExpressNoDatas then reads the
 * trimmed, non-blank values out.
 */
package com.zalnenor.tjxs_ent.biz.requirement.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流单号输入列表：每行一个单号（可扫码、删除），最后一行可添加新行
 */
public class ReleaseLogisticsNoAdapter extends BaseRecyclerAdapter {

    /**
     * The typed numbers, one per row; there is always at least one row.
     */
    private final List<String> mNos = new ArrayList<>();

    public ReleaseLogisticsNoAdapter(Context mContext) {
        super(mContext);
        // Seeds one blank row, so mNos is non-empty from the start.
        mNos.add("");
        refresh();
    }

    public void addNewItem() {
        mNos.add("");
        refresh();
    }

    public void deleteItem(int position) {
        if (position < 0 || position >= mNos.size()) return;
        mNos.remove(position);
        // Deleting the last row leaves one blank row instead of an empty list.
        if (mNos.isEmpty()) mNos.add("");
        refresh();
    }

    /**
     * Puts a scanned number into the row it was scanned for.
     */
    public void changeNoData(String no, int position) {
        if (position < 0 || position >= mNos.size()) return;
        mNos.set(position, no);
        // Redraws only that row; onBind then puts the new number into its field.
        notifyItemChanged(position);
    }

    public void setNoData(String[] nos) {
        mNos.clear();
        if (nos != null) {
            for (String no : nos) {
                // Null entries become "" and the others are trimmed; a null or empty array yields
                // one blank row.
                mNos.add(no == null ? "" : no.trim());
            }
        }
        if (mNos.isEmpty()) mNos.add("");
        refresh();
    }

    /**
     * The filled-in numbers, blank rows left out.
     */
    public List<String> getExpressNoDatas() {
        List<String> result = new ArrayList<>();
        for (String no : mNos) {
            // The empty check comes first, so a null number is never trimmed. For example, ["  ",
            // " A1 ", ""] yields ["A1"].
            if (!TextUtils.isEmpty(no) && !TextUtils.isEmpty(no.trim())) {
                result.add(no.trim());
            }
        }
        return result;
    }

    private void refresh() {
        List<BaseRecyclerData> list = new ArrayList<>();
        for (String no : mNos) {
            // Every row uses type 1; onCreate builds the same layout whatever the view type.
            list.add(new BaseRecyclerData(no, 1));
        }
        setData(list);
    }

    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
        final ItemViewHolder holder = new ItemViewHolder(getItemView(R.layout.item_release_logistics_no, parent), this);
        holder.setOnClickListener(holder.iv_scan);
        holder.setOnClickListener(holder.iv_close);
        holder.setOnClickListener(holder.iv_add);
        holder.et_no.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Binding sets the text too; the row only keeps what differs from its number.
                int position = holder.getRealPosition();
                // Positions outside mNos are skipped, so a holder without a valid row writes
                // nothing.
                if (position >= 0 && position < mNos.size() && !TextUtils.equals(mNos.get(position), s)) {
                    mNos.set(position, s.toString());
                }
            }
        });
        return holder;
    }

    @Override
    protected void onBind(BaseRecyclerViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        String no = mNos.get(position);
        // setText is skipped when the field already shows the number, so rebinding does not
        // replace text the user is editing.
        if (!TextUtils.equals(itemHolder.et_no.getText(), no)) {
            itemHolder.et_no.setText(no);
        }
        // With three rows, only row 2 shows the add icon and all three show close; a single row
        // shows add but not close.
        itemHolder.iv_add.setVisibility(position == mNos.size() - 1 ? View.VISIBLE : View.GONE);
        itemHolder.iv_close.setVisibility(mNos.size() > 1 ? View.VISIBLE : View.GONE);
    }

    static class ItemViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.et_no)
        EditText et_no;
        @BindView(R.id.iv_scan)
        ImageView iv_scan;
        @BindView(R.id.iv_close)
        ImageView iv_close;
        @BindView(R.id.iv_add)
        ImageView iv_add;

        ItemViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }
}
