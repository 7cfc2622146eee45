/*
 * Shows the detail of one step of a repair record. start packs the RepairStep and a step index
 * into the intent, initEventAndData reads them back and sets up the list, and setData flattens
 * that step's items and their levels into one mixed list for StepDetAdapter. The title bar joins
 * the step's type name and step name with a full-width colon. setData reads repairStep and
 * currentPos and fills the adapter, so it must run after both are read and after the adapter is
 * attached.
 */
package com.zalnenor.tjxs_ent.biz.order.repair.step;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.http.model.response.RepairStep;
import com.zalnenor.tjxs_ent.model.StepBean;

import java.util.ArrayList;
import java.util.List;

public class StepDetActivity extends BaseActivity {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private RepairStep repairStep;
    private int currentPos;
    private StepDetAdapter adapter;

    /**
     * The extra keys "data" and "position" must match the ones read in initEventAndData; the
     * RepairStep travels as a Parcelable.
     */
    public static void start(Activity activity, RepairStep repairStep, int pos) {
        Intent intent = new Intent(activity, StepDetActivity.class);
        intent.putExtra("data", repairStep);
        intent.putExtra("position", pos);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_step_det;
    }

    @Override
    public void initEventAndData() {
        repairStep = getIntent().getParcelableExtra("data");
        // Defaults to 0, the first step, when the position extra is missing.
        currentPos = getIntent().getIntExtra("position", 0);

        adapter = new StepDetAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        setData();
    }


    private void setData() {
        ArrayList<StepBean> steps = repairStep.getSteps();
        // An index past the end of the step list leaves the title and list unchanged instead of
        // throwing.
        if (currentPos < steps.size()) {
            StepBean currStep = steps.get(currentPos);
            String title = currStep.getStepTypeName() + "：" + currStep.getStepName();
            tvTopTitle.setText(title);
            List<StepBean.ItemsBean> items = currStep.getItems();
            // Flatten each item followed by its levels into one list for the adapter
            ArrayList<Object> objects = new ArrayList<>();
            // Items A with levels [a1] and B with levels [b1, b2] produce [A, a1, B, b1, b2], so
            // each item row is directly followed by its own level rows.
            for (int i = 0, size = items.size(); i < size; i++) {
                StepBean.ItemsBean itemsBean = items.get(i);
                // Only the first item has its top margin turned off, so the list starts flush;
                // later items keep the flag they arrived with.
                if (i == 0) {
                    itemsBean.setWithTopMargin(false);
                }
                objects.add(itemsBean);
                objects.addAll(itemsBean.getLevels());
            }

            adapter.setDatas(objects);
            mRecyclerView.scrollToPosition(0);

        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        doCommonBack();
    }
}
