/*
 * Shows the appeal contents that can be picked, ticks the ones already chosen, and on confirm
 * posts the chosen set as an AppealSelectContentEvent, then closes. start packs both lists into
 * the Intent. initEventAndData reads them back, builds the rows, and gives the adapter its own
 * copy of the selection. The confirm click then reads the selection back from the adapter. The
 * result goes out over the event bus rather than as an activity result, because start uses
 * startActivity, so the caller must be registered on the bus to receive it.
 */
package com.zalnenor.tjxs_ent.biz.appeal;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs_ent.biz.appeal.adapter.AppealContentAdapter;
import com.zalnenor.tjxs_ent.event.AppealSelectContentEvent;
import com.zalnenor.tjxs_ent.http.model.response.AppealContentsBean;
import com.zalnenor.tjxs_ent.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 申诉内容选择：勾选可申诉的内容，确定后以 AppealSelectContentEvent 带回发起申诉页面
 */
public class AppealContentActivity extends BaseActivity {

    /**
     * These Intent keys are shared by start and initEventAndData. Both lists travel as Parcelable
     * array lists, so AppealContentsBean has to be Parcelable.
     */
    private static final String EXTRA_CONTENTS = "extra_contents";
    private static final String EXTRA_SELECTED = "extra_selected";

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.rcv_content)
    RecyclerView mRecyclerView;

    private AppealContentAdapter mAdapter;

    /**
     * @param contents 可选的申诉内容
     * @param selected 当前已选的内容（按 id 匹配打勾）
     */
    public static void start(Activity activity, ArrayList<AppealContentsBean> contents,
                             ArrayList<AppealContentsBean> selected) {
        Intent intent = new Intent(activity, AppealContentActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_CONTENTS, contents);
        intent.putParcelableArrayListExtra(EXTRA_SELECTED, selected);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_appeal_content;
    }

    @Override
    public void initEventAndData() {
        tv_top_title.setText(getString(R.string.extra_appeal_content_title));
        ArrayList<AppealContentsBean> contents = getIntent().getParcelableArrayListExtra(EXTRA_CONTENTS);
        ArrayList<AppealContentsBean> selected = getIntent().getParcelableArrayListExtra(EXTRA_SELECTED);

        List<BaseRecyclerData> items;
        // A null or empty contents list becomes exactly one TYPE_EMPTY row with null data, so the
        // adapter must accept a null payload for that type. For example, zero contents gives a row
        // list of size 1.
        if (contents == null || contents.size() == 0) {
            items = new ArrayList<>();
            items.add(new BaseRecyclerData(null, AppealContentAdapter.TYPE_EMPTY));
        } else {
            items = ListUtil.getData(contents, AppealContentAdapter.TYPE_ITEM);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AppealContentAdapter(this, items);
        // A copy, so ticking rows here leaves the caller's selection alone until the choice is
        // confirmed (an Intent delivered in the same process may hand over the caller's own list).
        mAdapter.setSelected(selected == null ? new ArrayList<AppealContentsBean>() : new ArrayList<>(selected));
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick({R.id.tv_top_back, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                doCommonBack();
                break;
            case R.id.tv_confirm:
                // The event carries what getSelected returns at this moment. Leaving by the back
                // button goes straight to doCommonBack and posts no event at all.
                EntLib.eventPost(new AppealSelectContentEvent(mAdapter.getSelected()));
                doCommonBack();
                break;
            default:
                break;
        }
    }
}
