/*
 * Renders one city row in a nested area list. The city name goes in tv_city, and the names of its
 * county children are joined into one line in tv_county. convert runs once per bound item and
 * needs the annotated views to be bound first.
 */
package com.zalnenor.tjxs_ent.biz.contract.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs_ent.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs_ent.model.AreaBean;

import java.util.List;

public class ContractAreaChildView extends BaseRViewItem<AreaBean> {

    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_county)
    TextView tv_county;

    @Override
    public int getItemLayout() {
        return R.layout.item_contract_area_child;
    }

    @Override
    public void convert(final RViewHolder holder, final AreaBean entity, int position, int itemSize) {
        tv_city.setText(entity.getName());
        // The county line is hidden when the city has no children, so the row leaves no empty gap.
        tv_county.setVisibility(entity.getChildren().size() > 0 ? View.VISIBLE : View.GONE);
        tv_county.setText(getCountyStr(entity.getChildren()));
    }

    /**
     * 获取区县
     *
     * @param countys
     * @return
     */
    private String getCountyStr(List<AreaBean> countys) {
        String result = "";
        // A null or empty list skips the loop and returns the empty string.
        if (countys != null && countys.size() != 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < countys.size(); i++) {
                // The separator goes only between names, so counties A, B and C give "A | B | C"
                // with no trailing bar.
                builder.append(countys.get(i).getName()).append(i == countys.size() - 1 ? "" : " | ");
            }
            result = builder.toString();
        }
        return result;
    }
}
