/*
 * Keeps the devices of a requirement being released and shows one row per device, followed by a
 * final add row. The add, update, delete and init methods each change mDevices and then call
 * refresh, which rebuilds every row from mDevices and hands the rows to setData. onCreate picks
 * the add or device layout by view type and wires the add, edit and delete views for clicks;
 * onBind fills device rows only. Because refresh puts devices first in list order, a row position
 * below the device count is also that device's index in mDevices.
 */
package com.zalnenor.tjxs_ent.biz.requirement.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerViewHolder;
import com.zalnenor.tjxs_ent.http.model.requestparam.ReleaseParam;
import com.zalnenor.tjxs_ent.http.model.response.CategoryResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布需求的设备列表：每台设备一行（编辑、删除），最后一行是“添加设备”
 */
public class ReleaseDeviceAdapter extends BaseRecyclerAdapter {

    /**
     * Row types given to each DeviceData in refresh; onCreate reads the same values as view types
     * to choose a layout.
     */
    public static final int TYPE_DEVICE = 1;
    public static final int TYPE_ADD = 2;

    /**
     * Devices in row order; the add row is not stored here, because refresh appends it.
     */
    private final List<ReleaseParam.DeviceTypeWrappersBean> mDevices = new ArrayList<>();

    public ReleaseDeviceAdapter(Context mContext) {
        super(mContext);
        // Builds the rows at once, so a new adapter already shows the add row with no devices.
        refresh();
    }

    /**
     * Returns mDevices itself, in row order and without the add row.
     */
    public List<ReleaseParam.DeviceTypeWrappersBean> getDeviceData() {
        return mDevices;
    }

    public void addDeviceData(ReleaseParam.DeviceTypeWrappersBean device) {
        mDevices.add(device);
        refresh();
    }

    public void updateDeviceData(ReleaseParam.DeviceTypeWrappersBean device, int position) {
        // Positions outside the device rows, including the add row at index size, are ignored and
        // cause no refresh.
        if (position >= 0 && position < mDevices.size()) {
            mDevices.set(position, device);
            refresh();
        }
    }

    public void deleteDeviceData(int position) {
        if (position >= 0 && position < mDevices.size()) {
            mDevices.remove(position);
            refresh();
        }
    }

    /**
     * Drops every device, leaving only the add row.
     */
    public void initDeviceData() {
        mDevices.clear();
        refresh();
    }

    /**
     * The add row's data is null.
     */
    @Override
    public DeviceData getData(int position) {
        // Rows built by refresh are all DeviceData, so this cast holds.
        return (DeviceData) super.getData(position);
    }

    /**
     * With two devices this yields rows 0 and 1 of TYPE_DEVICE and row 2 of TYPE_ADD; with none,
     * only the add row.
     */
    private void refresh() {
        List<BaseRecyclerData> list = new ArrayList<>();
        for (ReleaseParam.DeviceTypeWrappersBean device : mDevices) {
            list.add(new DeviceData(device, TYPE_DEVICE));
        }
        list.add(new DeviceData(null, TYPE_ADD));
        setData(list);
    }

    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ADD) {
            AddViewHolder holder = new AddViewHolder(getItemView(R.layout.item_release_device_add, parent), this);
            holder.setOnClickListener(holder.ll_add);
            return holder;
        }
        ItemViewHolder holder = new ItemViewHolder(getItemView(R.layout.item_release_device, parent), this);
        holder.setOnClickListener(holder.ll_edit);
        holder.setOnClickListener(holder.ll_delete);
        return holder;
    }

    @Override
    protected void onBind(BaseRecyclerViewHolder holder, int position) {
        // The add row has no data to show, so binding stops here.
        if (!(holder instanceof ItemViewHolder)) {
            return;
        }
        ReleaseParam.DeviceTypeWrappersBean device = getData(position).getData();
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        // Type "Pump" with model "P2" reads "Pump[P2]". An empty model leaves just the type, and a
        // null type becomes "".
        StringBuilder name = new StringBuilder(device.getDeviceTypeName() == null ? "" : device.getDeviceTypeName());
        if (!TextUtils.isEmpty(device.getDeviceModelName())) {
            name.append("[").append(device.getDeviceModelName()).append("]");
        }
        itemHolder.tv_device_name.setText(name);
        // Services read as "name x number unit", one per line.
        StringBuilder services = new StringBuilder();
        if (device.getCategoryResponses() != null) {
            for (CategoryResponse service : device.getCategoryResponses()) {
                if (services.length() > 0) {
                    services.append("\n");
                }
                // A service named "Clean" with number "2" and unit "h" adds "Clean x2h"; a null
                // unit adds nothing after the number.
                services.append(service.getName()).append(" x").append(service.getNumber())
                        .append(service.getUnit() == null ? "" : service.getUnit());
            }
        }
        itemHolder.tv_services.setText(services);
        itemHolder.tv_desc.setText(device.getDesc());
        // Visibility is set both ways because holders are reused.
        itemHolder.tv_desc.setVisibility(TextUtils.isEmpty(device.getDesc()) ? View.GONE : View.VISIBLE);
    }

    /**
     * A row whose data is typed as the device it shows.
     */
    public static class DeviceData extends BaseRecyclerData {
        DeviceData(ReleaseParam.DeviceTypeWrappersBean device, int type) {
            super(device, type);
        }

        @Override
        public ReleaseParam.DeviceTypeWrappersBean getData() {
            return (ReleaseParam.DeviceTypeWrappersBean) super.getData();
        }
    }

    static class ItemViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_device_name)
        TextView tv_device_name;
        @BindView(R.id.tv_services)
        TextView tv_services;
        @BindView(R.id.tv_desc)
        TextView tv_desc;
        @BindView(R.id.ll_edit)
        LinearLayout ll_edit;
        @BindView(R.id.ll_delete)
        LinearLayout ll_delete;

        ItemViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }

    static class AddViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.ll_add)
        LinearLayout ll_add;

        AddViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }
}
