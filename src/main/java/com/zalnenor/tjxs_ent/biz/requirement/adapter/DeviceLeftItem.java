/*
 * Renders one category row of a left-hand list, showing the category name and styling the row by
 * where it sits relative to the row the adapter reports as chosen. convert reads
 * getSingleChosenPosition from the holder's adapter on every bind and passes it with the row's own
 * position to setTextBgColor, so a row's look changes only when it is rebound.
 */
package com.zalnenor.tjxs_ent.biz.requirement.adapter;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.app.EntApp;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs_ent.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs_ent.http.model.response.CategoryResponse;

public class DeviceLeftItem extends BaseRViewItem<CategoryResponse> {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_indicator)
    View tvIndicator;


    @Override
    public int getItemLayout() {
        return R.layout.item_device_left;
    }


    @Override
    public void convert(RViewHolder holder, CategoryResponse entity, int position, int itemSize) {
        tvName.setText(entity.getName());
        int chosenPosition = holder.getAdapter().getSingleChosenPosition();
        setTextBgColor(tvName, chosenPosition, position);
    }


    /**
     * Picks one of four looks by offset. With chosen position 3, row 3 is plain white and shows
     * the indicator, row 2 gets the bottom-corner drawable, row 4 the top-corner drawable, and
     * every other row color_f2f2f2.
     */
    public void setTextBgColor(TextView tvName, int chosenPos, int pos) {
        Resources resources = EntApp.getInstance().getApplication().getResources();
        if (chosenPos == pos) {
            tvName.setBackgroundColor(resources.getColor(R.color.white));
        } else if (pos == chosenPos - 1) {
            tvName.setBackgroundResource(R.drawable.shape_right_bottom_corner);
        } else if (pos == chosenPos + 1) {
            tvName.setBackgroundResource(R.drawable.shape_right_top_corner);
        } else {
            tvName.setBackgroundColor(resources.getColor(R.color.color_f2f2f2));
        }

        if (chosenPos == pos) {
            tvIndicator.setVisibility(View.VISIBLE);
        } else {
            tvIndicator.setVisibility(View.GONE);
        }
    }

}
