/*
 * Displays a read-only list of replaced parts from a repair record, acting as both the adapter and
 * its single row type. Each row shows the quantity, a part name with its bracketed prefix
 * recoloured, a dash-joined major/minor/category path, and two nested three-column grids of before
 * and after photos. Tapping any photo opens the image pager at that index over the full photo list
 * of that grid. The hosting activity is kept for starting the pager and for the grids' layout
 * managers.
 */
package com.zalnenor.tjxs_ent.biz.order.repair.viewonly.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.entlib.utils.SpannableStringUtil;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs_ent.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs_ent.base.recyclerview.RViewItem;
import com.zalnenor.tjxs_ent.biz.common.ImagePagerActivity;
import com.zalnenor.tjxs_ent.http.model.response.RepairRecode;

import java.util.ArrayList;

public class RepairRecVOAdapter extends RVAdapter<RepairRecode.PartsBean>
        implements RViewItem<RepairRecode.PartsBean> {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_before_hint)
    TextView tvBeforeHint;
    @BindView(R.id.tv_after_hint)
    TextView tvAfterHint;
    @BindView(R.id.rv_before)
    RecyclerView rvBefore;
    @BindView(R.id.rv_after)
    RecyclerView rvAfter;
    @BindView(R.id.tv_bg)
    RelativeLayout tvBg;
    @BindView(R.id.tv_number)
    TextView tvNumber;

    private Activity activity;

    public RepairRecVOAdapter(Activity activity) {
        this.activity = activity;
        // Registers itself as the only item type, and isItemView accepts every entity, so all rows
        // use this layout.
        addItemViewType(this);
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_part_msg_change_vo;
    }

    @Override
    public boolean isOpenClick() {
        return false;
    }

    @Override
    public boolean isItemView(RepairRecode.PartsBean entity, int position) {
        return true;
    }

    @Override
    public void convert(RViewHolder holder, RepairRecode.PartsBean entity, int position, int itemSize) {
        Context mContext = holder.getmConvertView().getContext();


        // Appending an empty string turns the count into text, so setText does not treat it as a
        // string resource id.
        tvNumber.setText(entity.getNum() + "");
        String partName = mContext.getString(R.string.rr_part_name, entity.getTypeName(), entity.getPartName());
        // Colours the span from index 0 through the first closing bracket 】. For a formatted name
        // "【Type】Part", indexOf gives 5, so the end is 6 and "【Type】" is coloured. If the bracket
        // is missing, indexOf gives -1, the end becomes 0, and nothing is coloured.
        SpannableStringBuilder ssb = SpannableStringUtil.changeTextColor(
                partName, mContext.getResources().getColor(R.color.color_f43813),
                0, partName.indexOf("】") + 1);
        tvName.setText(ssb);
        // Joins major, minor and category with dashes and skips the empty parts. If major is empty
        // but minor is set, the text starts with a dash, e.g. "—Minor—Cat".
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(entity.getMajorName())) {
            stringBuilder.append(entity.getMajorName());
        }
        if (!TextUtils.isEmpty(entity.getMinorName())) {
            stringBuilder.append("—");
            stringBuilder.append(entity.getMinorName());
        }

        if (!TextUtils.isEmpty(entity.getCategoryName())) {
            stringBuilder.append("—");
            stringBuilder.append(entity.getCategoryName());
        }
        tvDetail.setText(stringBuilder);

        // 更换前图片
        rvBefore.setNestedScrollingEnabled(false);
        // The grid and its adapter are rebuilt on every bind, so a recycled row shows only the
        // current part's photos, three per line.
        rvBefore.setLayoutManager(new GridLayoutManager(activity, 3));
        final RVAdapter<String> imgBeforeAdapter = new RVAdapter<>(
                new ImageViewOnlyItem());
        rvBefore.setAdapter(imgBeforeAdapter);
        imgBeforeAdapter.setDatas(entity.getBefore());
        // The hint shows only when there is at least one photo. getBefore() must be non-null,
        // since size() is called on it.
        tvBeforeHint.setVisibility(entity.getBefore().size() > 0 ? View.VISIBLE : View.GONE);
        imgBeforeAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int pos) {
                // Passes the whole photo list and the tapped position, so the pager opens on that
                // picture.
                ImagePagerActivity.start(activity, (ArrayList<String>) imgBeforeAdapter.getDatas(), pos);
            }
        });

        // 更换后图片
        rvAfter.setNestedScrollingEnabled(false);
        rvAfter.setLayoutManager(new GridLayoutManager(activity, 3));
        // Same setup as the before grid, fed with the after photos.
        final RVAdapter<String> imgAfterAdapter = new RVAdapter<>(
                new ImageViewOnlyItem());
        rvAfter.setAdapter(imgAfterAdapter);
        imgAfterAdapter.setDatas(entity.getAfter());
        // getAfter() must also be non-null, for the same size() call.
        tvAfterHint.setVisibility(entity.getAfter().size() > 0 ? View.VISIBLE : View.GONE);
        imgAfterAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int pos) {
                ImagePagerActivity.start(activity, (ArrayList<String>) imgAfterAdapter.getDatas(), pos);
            }
        });
    }

    @Override
    public int getSpanSize() {
        // Each part row takes a single span.
        return 1;
    }
}
