/*
 * Builds a filter bar with three tabs (device, service, time) over one shared dropdown list and
 * reports picks to one outside listener. Each tab tap swaps the list's data and opens the panel,
 * or closes it if that same tab is already open. indexTag records which tab is open, with 0
 * meaning none. Picking a device of type 3 records its id, and the service tab then lists that
 * device's children; reset clears that id. Opening and closing animate the rounded container,
 * while the ll_bg layer controls visibility.
 */
package com.zalnenor.tjxs_ent.widget.dropdown;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DropdownMenu extends LinearLayout implements BaseRecyclerAdapter.OnItemClickListener, View.OnClickListener {

    private TextView tvDevice, tvService, tvTime;
    private RoundAngleFrameLayout rfContainer;
    private FrameLayout llbg;
    /**
     * Backing lists for the three tabs. Each entry wraps a DropBean, and the adapter is pointed at
     * one list at a time.
     */
    private List<BaseRecyclerData> dataDevice = new ArrayList<>();
    private List<BaseRecyclerData> dataService = new ArrayList<>();
    private List<BaseRecyclerData> dataTime = new ArrayList<>();

    private FilterAdapter mAdapter;
    /**
     * Tab codes stored in indexTag. The value 0 is not among them and marks the closed state.
     */
    private static final int INDEX_DEVICE = 1;
    private static final int INDEX_SERVICE = 2;
    private static final int INDEX_CTIME = 3;
    private Context mContext;
    public DropdownMenu(Context context) {
        this(context, null);
    }

    public DropdownMenu(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropdownMenu(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // The head layout is inflated without a parent and added at the end of init. Every tab
        // view and the list come from it.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_filter_head, null);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(lp);

        tvDevice = view.findViewById(R.id.tv_device);
        tvService = view.findViewById(R.id.tv_service);
        tvTime = view.findViewById(R.id.tv_time);
        RecyclerView mRv = view.findViewById(R.id.mRecyclerView);

        llbg = view.findViewById(R.id.ll_bg);
        rfContainer = view.findViewById(R.id.rf_container);

        TextView tvBg = view.findViewById(R.id.tv_bg);
        TextView tv_reset = view.findViewById(R.id.tv_reset);
        mRv.setLayoutManager(new LinearLayoutManager(context));

        // The adapter starts on the device list.
        mAdapter = new FilterAdapter(context, dataDevice);
        mRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // Taps on the tabs, the background, tv_bg and reset all route to onClick. Row taps route
        // to onItemClick.
        llbg.setOnClickListener(this);
        tvBg.setOnClickListener(this);
        tvDevice.setOnClickListener(this);
        tvService.setOnClickListener(this);
        tvTime.setOnClickListener(this);
        tv_reset.setOnClickListener(this);
        addView(view);
    }

    /**
     * Appends to the device list rather than replacing it, so two calls keep both sets.
     */
    public void setDeviceData(List<DropBean> data) {
        for (DropBean datum : data) {
            dataDevice.add(new BaseRecyclerData(datum));
        }
    }

    public void setTimeData(List<DropBean> data) {
        for (DropBean datum : data) {
            dataTime.add(new BaseRecyclerData(datum));
        }
    }

    /**
     * The open animation starts only when the panel is hidden. When switching from one open tab to
     * another, only the tab styling changes.
     */
    private void showContent(int index) {
        if (llbg.getVisibility() == View.GONE) {
            llbg.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.filter_open);
            rfContainer.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    llbg.setVisibility(VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
        setIndexColorAndIcon(index);
    }

    /**
     * A row tap does nothing unless a listener is set, so without a listener even a device pick is
     * not remembered. Otherwise the tap reports the DropBean's id, name and type, clears indexTag
     * and closes the panel.
     */
    @Override
    public void onItemClick(View view, int position, BaseRecyclerData bean) {
        if (onItemClickListener != null) {
            Object object = bean.getData();
            if (object instanceof DropBean) {
                DropBean dropBean = (DropBean) object;
                onItemClickListener.onItemClick(dropBean.getId(), dropBean.getName(), dropBean.getType());
                // Only type 3 picks are remembered as the chosen device. For example, picking id
                // "7" with type 3 sets idDevice to "7", which setServiceData later matches.
                if (dropBean.getType() == 3) {
                    idDevice = dropBean.getId() + "";
                }
                indexTag = 0;
                hide();
            }
        }
    }

    private String idDevice;

    /**
     * Rebuilds the service list from the children of the first device whose id equals idDevice. If
     * none matches, the list stays empty. Every device entry is cast to DropBean.
     */
    private void setServiceData() {
        dataService.clear();
        for (BaseRecyclerData data : dataDevice) {
            Object object = data.getData();
            DropBean dropBean = (DropBean) object;
            if (TextUtils.equals(idDevice, dropBean.getId())) {
                List<DropBean> child = dropBean.getChild();
                for (DropBean bean : child) {
                    dataService.add(new BaseRecyclerData(bean));
                }
                break;
            }
        }
        // The adapter is refreshed explicitly here after its data changes.
        mAdapter.setData(dataService);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Resets all three tabs to the normal style even when the panel is already hidden. ll_bg turns
     * GONE only when the close animation ends, and showContent checks that state before it
     * animates open.
     */
    public void hide() {
        setNormal(tvService, tvTime, tvDevice);
        if (llbg.getVisibility() == VISIBLE) {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.filter_close);
            rfContainer.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    llbg.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Tapping the open tab again closes it. Example: with indexTag 0, a tv_device tap sets it
        // to 1 and opens the panel; a second tv_device tap resets it to 0 and hides the panel.
        switch (v.getId()) {
            case R.id.tv_bg:
                indexTag = 0;
                hide();
                break;
            case R.id.tv_reset:
                hide();
                // Forgetting the chosen device makes the service tab refuse to open until a new
                // type 3 device is picked.
                idDevice = "";
                indexTag = 0;
                if (onItemClickListener != null) {
                    onItemClickListener.onReset();
                }
                break;
            case R.id.tv_device:
                // The device list is assigned before the toggle check, so it is also set when this
                // tap closes the panel.
                mAdapter.setData(dataDevice);
                if (indexTag == INDEX_DEVICE) {
                    indexTag = 0;
                    hide();
                } else {
                    indexTag = INDEX_DEVICE;
                    showContent(INDEX_DEVICE);
                }
                break;
            case R.id.tv_service:
                // With no recorded device, the tap only shows a toast asking the user to pick a
                // device type first, and indexTag is left unchanged.
                if (TextUtils.isEmpty(idDevice)) {
                    EntLib.showToast("请先选择设备类型");
                } else {
                    if (indexTag == INDEX_SERVICE) {
                        indexTag = 0;
                        hide();
                    } else {
                        setServiceData();
                        indexTag = INDEX_SERVICE;
                        showContent(INDEX_SERVICE);
                    }
                }
                break;
            case R.id.tv_time:
                if (indexTag == INDEX_CTIME) {
                    indexTag = 0;
                    hide();
                } else {
                    mAdapter.setData(dataTime);
                    indexTag = INDEX_CTIME;
                    showContent(INDEX_CTIME);
                }
                break;
        }
    }

    /**
     * Highlights the tab for the given code and resets the other two. Codes other than 1 to 3
     * change nothing.
     */
    public void setIndexColorAndIcon(int pos) {
        switch (pos) {
            case INDEX_DEVICE:
                setChosen(tvDevice);
                setNormal(tvTime, tvService);
                break;
            case INDEX_SERVICE:
                setChosen(tvService);
                setNormal(tvDevice, tvTime);
                break;
            case INDEX_CTIME:
                setChosen(tvTime);
                setNormal(tvDevice, tvService);
                break;
        }
    }

    /**
     * Bounds must be set by hand because setCompoundDrawables, unlike its WithIntrinsicBounds
     * variant, does not size the drawable.
     */
    public void setChosen(TextView view) {
        view.setTextColor(mContext.getResources().getColor(R.color.color_ff6633));
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.filter_arrow_up);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Takes varargs so hide() can reset all three tabs in one call. A fresh down-arrow drawable is
     * loaded for each view.
     */
    public void setNormal(TextView... view) {
        for (TextView textView : view) {
            textView.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.filter_arrow_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawable, null);
        }
    }

    private onItemClickListener onItemClickListener;
    /**
     * Code of the tab that is open, or 0 once the panel is closed or closing.
     */
    private int indexTag;

    public void setOnItemClickListener(onItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface onItemClickListener {
        public void onItemClick(String id, String content, int type);

        public void onReset();
    }

    /**
     * Renders each row as its DropBean name. Items must wrap DropBean, or the cast in onBind
     * fails.
     */
    public static class FilterAdapter extends BaseRecyclerAdapter {

        public FilterAdapter(Context mContext, List<BaseRecyclerData> items) {
            super(mContext, items);
        }

        @Override
        protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
            ItemViewHolder itemViewHolder = new ItemViewHolder(getItemView(R.layout.item_filter, parent), this);
            // tv_filter_content is passed to the holder's click setup, so that field must already
            // be bound when the constructor returns.
            itemViewHolder.setOnClickListener(itemViewHolder.tv_filter_content);
            return itemViewHolder;
        }

        @Override
        protected void onBind(BaseRecyclerViewHolder holder, int position) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            Object object = items.get(position).getData();
            DropBean dropBean = (DropBean) object;
            itemViewHolder.tv_filter_content.setText(dropBean.getName());
        }

        static class ItemViewHolder extends BaseRecyclerViewHolder {
            @BindView(R.id.tv_filter_content)
            TextView tv_filter_content;

            public ItemViewHolder(View itemView, BaseRecyclerAdapter adapter) {
                super(itemView, adapter);
            }
        }
    }

}
