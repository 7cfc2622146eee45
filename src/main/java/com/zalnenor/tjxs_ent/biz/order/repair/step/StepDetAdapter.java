/*
 * Registers the row kinds for a mixed list of step items and their levels. Each level row shown
 * here claims a LevelsBean by its type code (11 split by value count, 12, 21, 31 and 51), and none
 * of them matches an ItemsBean entry.
 */
package com.zalnenor.tjxs_ent.biz.order.repair.step;

import android.app.Activity;

import com.zalnenor.tjxs_ent.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs_ent.biz.order.repair.step.item.MutiChooseItem;
import com.zalnenor.tjxs_ent.biz.order.repair.step.item.PictureChoseItem;
import com.zalnenor.tjxs_ent.biz.order.repair.step.item.SingleChooseMutiOptionsItem;
import com.zalnenor.tjxs_ent.biz.order.repair.step.item.SingleChosenItem;
import com.zalnenor.tjxs_ent.biz.order.repair.step.item.StepInputItem;
import com.zalnenor.tjxs_ent.biz.order.repair.step.item.StepTitleItem;

public class StepDetAdapter extends RVAdapter<Object> {

    /**
     * The activity goes to the input rows, which inflate their rows with it, and to the picture
     * rows, which build grids and open the image pager with it.
     */
    public StepDetAdapter(Activity activity) {
        addItemViewType(new StepTitleItem());
        addItemViewType(new StepInputItem(activity));
        addItemViewType(new SingleChooseMutiOptionsItem());
        addItemViewType(new SingleChosenItem());
        addItemViewType(new PictureChoseItem(activity));
        addItemViewType(new MutiChooseItem());
    }


}
