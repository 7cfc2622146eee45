/*
 * Builds a plain view in code, with a title bar and confirm button, three level tabs and a list,
 * for choosing a province, city and district. mSelected holds one choice per level, and mLevel is
 * the level being shown. onAreaSelected stores a choice, clears the deeper ones and moves down.
 * showLevel refreshes the list and tabs, and onSure checks the choice and reports the names and
 * ids. The object is not a View itself; getView returns the root view.
 */
package com.zalnenor.tjxs_ent.widget.address;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnenor.entlib.utils.DensityUtil;
import com.zalnenor.tjxs_ent.app.EntApp;
import com.zalnenor.tjxs_ent.model.AreaBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 省 / 市 / 区三级地址选择。数据为启动时从 assets/area.json 读入的 EntApp.getAreaList()。
 * 上方三个页签显示已选的名称，点页签回到那一级重新选；选到没有下级的一级后点“确定”。
 */
public class AddressSelectorView {

    private static final int COLOR_NORMAL = 0xff333333;
    private static final int COLOR_SELECTED = 0xffff6633;
    private static final String HINT_SELECT = "请选择";

    private final Context mContext;
    private final View mView;
    private final TextView[] mTabs = new TextView[3];
    /**
     * Entry i is the choice at level i. A non-null entry always has its shallower entries set,
     * because a choice clears the deeper ones and showLevel refuses a level whose parent is empty.
     */
    private final AreaBean[] mSelected = new AreaBean[3];
    private final AreaAdapter mAdapter = new AreaAdapter();
    /**
     * Copied once from the app's area list; a null list leaves it empty.
     */
    private final List<AreaBean> mProvinces = new ArrayList<>();
    /** 当前列表显示的级别：0 省，1 市，2 区 */
    private int mLevel;
    private onSureClickListener mOnSureClickListener;

    public AddressSelectorView(Context context) {
        mContext = context;
        List<AreaBean> areas = EntApp.getInstance().getAreaList();
        if (areas != null) {
            mProvinces.addAll(areas);
        }
        mView = createView();
        showLevel(0);
    }

    public View getView() {
        return mView;
    }

    public void setOnSureClickListener(onSureClickListener listener) {
        mOnSureClickListener = listener;
    }

    private View createView() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int rowHeight = DensityUtil.dp2px(mContext, 48);
        int padding = DensityUtil.dp2px(mContext, 15);

        // 标题栏：标题 + 确定
        LinearLayout titleBar = new LinearLayout(mContext);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setPadding(padding, 0, padding, 0);
        TextView title = createText("所在地区", 16, COLOR_NORMAL);
        // A weight of 1 makes the title take the free width and pushes the confirm button to the
        // right.
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView sure = createText("确定", 15, COLOR_SELECTED);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSure();
            }
        });
        titleBar.addView(sure, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, rowHeight));
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));

        // 省 / 市 / 区页签
        LinearLayout tabBar = new LinearLayout(mContext);
        tabBar.setOrientation(LinearLayout.HORIZONTAL);
        tabBar.setPadding(padding, 0, padding, 0);
        for (int i = 0; i < mTabs.length; i++) {
            final int level = i;
            TextView tab = createText(HINT_SELECT, 14, COLOR_NORMAL);
            tab.setSingleLine(true);
            tab.setPadding(0, 0, padding, 0);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLevel(level);
                }
            });
            mTabs[i] = tab;
            tabBar.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, rowHeight));
        }
        root.addView(tabBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));

        View line = new View(mContext);
        line.setBackgroundColor(0xffe5e5e5);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        ListView listView = new ListView(mContext);
        listView.setDividerHeight(0);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onAreaSelected(mAdapter.getItem(position));
            }
        });
        // A height of 0 with weight 1 lets the list fill the height the bars leave.
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    private TextView createText(String text, int sizeSp, int color) {
        TextView textView = new TextView(mContext);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        textView.setTextColor(color);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        return textView;
    }

    /**
     * 选中一项：清掉更下级的选择，有下级时进入下级
     */
    private void onAreaSelected(AreaBean area) {
        mSelected[mLevel] = area;
        for (int i = mLevel + 1; i < mSelected.length; i++) {
            mSelected[i] = null;
        }
        // For example, choosing a province that has cities moves to the city list. Choosing a
        // district, or an area with no children, stays on the same level and only refreshes the
        // highlight.
        if (mLevel < mSelected.length - 1 && !area.getChildren().isEmpty()) {
            showLevel(mLevel + 1);
        } else {
            showLevel(mLevel);
        }
    }

    /**
     * 列表显示第 level 级（上一级未选时不动）
     */
    private void showLevel(int level) {
        // For example, tapping the district tab before a city is chosen does nothing.
        if (level > 0 && mSelected[level - 1] == null) {
            return;
        }
        mLevel = level;
        mAdapter.setData(level == 0 ? mProvinces : mSelected[level - 1].getChildren());
        for (int i = 0; i < mTabs.length; i++) {
            // A tab is shown only when the level above it has a choice with children; an area with
            // no children hides the deeper tabs.
            boolean reachable = i == 0 || (mSelected[i - 1] != null && !mSelected[i - 1].getChildren().isEmpty());
            mTabs[i].setVisibility(reachable ? View.VISIBLE : View.GONE);
            mTabs[i].setText(mSelected[i] == null ? HINT_SELECT : mSelected[i].getName());
            mTabs[i].setTextColor(i == level ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    /**
     * 选到没有下级的一级才算完整；没有的级别 id 为 0
     */
    private void onSure() {
        int deepest = -1;
        for (int i = 0; i < mSelected.length; i++) {
            if (mSelected[i] != null) {
                deepest = i;
            }
        }
        // A province with cities but no chosen city is rejected with the toast; a province with no
        // children is accepted on its own.
        if (deepest < 0 || (deepest < mSelected.length - 1 && !mSelected[deepest].getChildren().isEmpty())) {
            Toast.makeText(mContext, "请选择完整的地区", Toast.LENGTH_SHORT).show();
            return;
        }
        StringBuilder address = new StringBuilder();
        // Levels below the deepest choice keep id 0: with deepest = 1, countryId is 0.
        long[] ids = new long[3];
        for (int i = 0; i <= deepest; i++) {
            // The names are joined with no separator.
            address.append(mSelected[i].getName());
            ids[i] = mSelected[i].getId();
        }
        if (mOnSureClickListener != null) {
            mOnSureClickListener.onSure(address.toString(), ids[0], ids[1], ids[2]);
        }
    }

    public interface onSureClickListener {
        void onSure(String address, long provinceId, long cityId, long countryId);
    }

    private class AreaAdapter extends BaseAdapter {
        private final List<AreaBean> mData = new ArrayList<>();

        void setData(List<AreaBean> data) {
            mData.clear();
            if (data != null) {
                mData.addAll(data);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public AreaBean getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are always TextViews created here, so the cast holds.
            TextView textView = (TextView) convertView;
            if (textView == null) {
                textView = createText("", 14, COLOR_NORMAL);
                int padding = DensityUtil.dp2px(mContext, 15);
                textView.setPadding(padding, 0, padding, 0);
                textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        DensityUtil.dp2px(mContext, 44)));
            }
            AreaBean area = getItem(position);
            textView.setText(area.getName());
            // The row is highlighted when it is, by reference, the choice stored for the level
            // being shown.
            textView.setTextColor(area == mSelected[mLevel] ? COLOR_SELECTED : COLOR_NORMAL);
            return textView;
        }
    }
}
