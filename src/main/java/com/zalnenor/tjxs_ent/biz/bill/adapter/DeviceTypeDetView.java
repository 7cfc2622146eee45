/*
 * Renders one BillDeviceBean into item_device_type_det: its own name on one line, and the names of
 * its direct children, joined by " | ", on another.
 */
package com.zalnenor.tjxs_ent.biz.bill.adapter;

import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs_ent.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs_ent.http.model.response.BillDeviceBean;

import java.util.List;

public class DeviceTypeDetView extends BaseRViewItem<BillDeviceBean> {
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_child)
    TextView tv_child;

    @Override
    public int getItemLayout() {
        return R.layout.item_device_type_det;
    }

    @Override
    public void convert(RViewHolder holder, BillDeviceBean entity, int position, int itemSize) {
        tv_name.setText(entity.getName());
        tv_child.setText(getChildStr(entity.getChildren()));
    }

    /**
     * Null or empty children give an empty string. The separator is appended after each name
     * except the last, so X and Y give "X | Y" and a single child gives just its name.
     */
    private String getChildStr(List<BillDeviceBean> datas){
        String s = "";
        if(datas!=null && datas.size()!=0){
            StringBuilder str = new StringBuilder();
            for(int i=0;datas!=null && i<datas.size();i++){
                str.append(datas.get(i).getName()).append(i==datas.size()-1? "":" | ");
            }
            s = str.toString();
        }
        return s;
    }
}
