/*
 * Renders a level of type 51 as a title above a three-column image grid, which gets a fresh inner
 * adapter of ImgItem cells on each bind. When the level has a non-blank example, an entry for it
 * is put first in the grid. Tapping any cell marks this row as the outer adapter's single chosen
 * position and opens the image pager over all cell sources, starting at the tapped one.
 */
package com.zalnenor.tjxs_ent.biz.order.repair.step.item;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.entlib.decoration.GridSpaceItemDecoration;
import com.zalnenor.entlib.utils.DensityUtil;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs_ent.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs_ent.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs_ent.biz.common.ImagePagerActivity;
import com.zalnenor.tjxs_ent.model.StepBean;

import java.util.ArrayList;
import java.util.List;

public class PictureChoseItem extends BaseRViewItem<Object> {

    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;

    private Activity mContext;
    /**
     * One decoration instance is shared by every bind, spacing the three columns by 22 dp.
     */
    private RecyclerView.ItemDecoration decoration;
    private int spanCount = 3;

    public PictureChoseItem(Activity mContext) {
        this.mContext = mContext;
        decoration = new GridSpaceItemDecoration(spanCount, DensityUtil.dp2px(mContext, 22f));
    }

    @Override
    public boolean isItemView(Object entity, int position) {
        return entity instanceof StepBean.ItemsBean.LevelsBean && ((StepBean.ItemsBean.LevelsBean) entity).getType() == 51;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_step_img;
    }

    @Override
    public void convert(RViewHolder holder, Object entity, int pos, int itemSize) {
        StepBean.ItemsBean.LevelsBean levelsBean = (StepBean.ItemsBean.LevelsBean) entity;
        tvText.setText(levelsBean.getName());
        final RVAdapter<StepBean.ItemsBean.ValueBean> ivAdapter = new RVAdapter<>(new ImgItem(mContext));
        rvImg.setLayoutManager(new GridLayoutManager(mContext, spanCount));
        rvImg.setAdapter(ivAdapter);
        // Removing before adding keeps exactly one copy of the shared decoration on a recycled
        // grid; without it, each rebind would add another gap.
        rvImg.removeItemDecoration(decoration);
        rvImg.addItemDecoration(decoration);
        ivAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int position) {
                // pos is the outer row's position captured at bind time, not the inner cell
                // position.
                holder.getAdapter().setSingleChosenPosition(pos);
                List<StepBean.ItemsBean.ValueBean> values = ivAdapter.getDatas();
                ArrayList<String> imgs = new ArrayList<>();
                for (StepBean.ItemsBean.ValueBean value : values) {
                    imgs.add(value.getSrc());
                }
                // The sources include the example entry when it is present, so pager indices line
                // up with grid cells. An example plus two values gives three sources, and tapping
                // the second value opens index 2.
                if (imgs.size() > 0) {
                    ImagePagerActivity.start(mContext, imgs, position);
                }
            }
        });
        List<StepBean.ItemsBean.ValueBean> values = levelsBean.getValues();
        // A copy, so that putting the example in front leaves the level's own value list alone;
        // otherwise each rebind would insert another example.
        ArrayList<StepBean.ItemsBean.ValueBean> valueBeans = new ArrayList<>(values);
        // An example made only of whitespace adds no entry.
        if (!TextUtils.isEmpty(levelsBean.getExample().trim())) {
            StepBean.ItemsBean.ValueBean valueBean = new StepBean.ItemsBean.ValueBean();
            valueBean.setSrc(levelsBean.getExample());
            valueBean.setName("样图");
            valueBeans.add(0, valueBean);
        }
        ivAdapter.setDatas(valueBeans);
    }
}
