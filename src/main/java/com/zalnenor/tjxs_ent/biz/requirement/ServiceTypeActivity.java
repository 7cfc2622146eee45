/*
 * Lets the user pick service categories under a parent category, each with a quantity, and hands
 * the picks back as a ServiceTypeEvent. The caller passes the parent id, an optional project id
 * and a map of ids already chosen; once the presenter returns the categories, those ids are marked
 * chosen with their earlier numbers before the rows reach the adapter. The shared data list backs
 * the adapter, so category rows, placeholders and chosen flags all live in it, and the confirm
 * button reads it back to validate and collect the choices.
 */
package com.zalnenor.tjxs_ent.biz.requirement;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs_ent.biz.requirement.adapter.ServiceTypeAdapter;
import com.zalnenor.tjxs_ent.event.ServiceTypeEvent;
import com.zalnenor.tjxs_ent.http.model.response.CategoryResponse;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.presenter.contract.CategoryContract;
import com.zalnenor.tjxs_ent.presenter.impl.CategoryPresenterImpl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ServiceTypeActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener, CategoryContract.View {
    @Inject
    CategoryPresenterImpl mCategoryPresenterImpl;
    @BindView(R.id.tv_top_back)
    TextView tvTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private ServiceTypeAdapter mAdapter;
    /**
     * Same list instance the adapter was built with; rows hold either a CategoryResponse or a
     * placeholder.
     */
    private List<BaseRecyclerData> data;

    private static final String PARENT_ID = "PARENT_ID";
    private static final String PROJECT_ID = "project_id";
    private static final String CHOSEN_IDS = "CHOSEN_IDS";
    /**
     * Category id as a string mapped to the number entered for it earlier; null when the caller
     * passed no map.
     */
    private Map<String, String> idMap;


    public static void start(Activity activity, long parentId, Long projectId, Map<String, String> chosenIds) {
        Intent start = new Intent(activity, ServiceTypeActivity.class);
        start.putExtra(PARENT_ID, parentId);
        // A boxed Long matches the Serializable overload, so a null projectId is stored as null
        // and later read back as the -1 default.
        start.putExtra(PROJECT_ID, projectId);
        start.putExtra(CHOSEN_IDS, (Serializable) chosenIds);
        activity.startActivity(start);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_service_type;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mCategoryPresenterImpl.attachView(this);
    }

    @Override
    public void onDestroyActivity() {
        mCategoryPresenterImpl.detachView();
    }

    @Override
    public void initEventAndData() {
        tvTopTitle.setText(getString(R.string.service_title));
        tvTopRight.setText(getString(R.string.service_sure));

        long parentId = getIntent().getLongExtra(PARENT_ID, 0);
        // Maps the -1 default back to null, so a real project id of -1 is also treated as no
        // project.
        Long projectId = getIntent().getLongExtra(PROJECT_ID, -1) == -1 ? null : getIntent().getLongExtra(PROJECT_ID, -1);
        idMap = (Map<String, String>) getIntent().getSerializableExtra(CHOSEN_IDS);
        data = new ArrayList<>();
        mAdapter = new ServiceTypeAdapter(this, data);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        mCategoryPresenterImpl.getCategoryData(parentId, projectId);

    }

    @OnClick({R.id.tv_top_back, R.id.tv_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back: {
                finish();
                outOverridePendingTransition(this);
                break;
            }
            case R.id.tv_top_right: {
                ArrayList<CategoryResponse> responses = getChosenCategories();
                // A null result means a validation toast was already shown, so the screen stays
                // open; an empty list is still posted.
                if (responses != null) {
                    EntLib.eventPost(new ServiceTypeEvent(responses));
                    finish();
                    outOverridePendingTransition(this);
                }
                break;
            }
        }
    }


    @Override
    public void onItemClick(View view, int position, BaseRecyclerData bean) {
        CategoryResponse datas = (CategoryResponse) bean.getData();
        switch (view.getId()) {
            case R.id.tv_unit:
                datas.setShowTips(datas.isShowTips() ? false : true);
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.rb_chosen:
                if (datas.isChosen()) {
                    datas.setChosen(false);
                } else {
                    datas.setChosen(true);
                }
                // Both directions of the toggle are passed to the adapter's setMutextDatas.
                mAdapter.setMutextDatas(datas);
                break;
        }
    }


    /**
     * Collects chosen categories, skipping placeholder rows and unchosen ones. A chosen row needs
     * a non-empty number at least its getNum() minimum: with a minimum of 3, "5" is kept, while
     * "2" or an empty number shows a toast naming the category and returns null, discarding rows
     * already collected.
     */
    public ArrayList<CategoryResponse> getChosenCategories() {
        ArrayList<CategoryResponse> result = new ArrayList<>();
        for (BaseRecyclerData bean : data) {
            Object datas = bean.getData();
            if (!(datas instanceof CategoryResponse))
                continue;
            CategoryResponse categoryResponse = (CategoryResponse) datas;
            if (!categoryResponse.isChosen())
                continue;
            if (!TextUtils.isEmpty(categoryResponse.getNumber()) && Integer.parseInt(categoryResponse.getNumber()) >= categoryResponse.getNum()) {
                result.add(categoryResponse);
            } else {
                EntLib.showToast(getString(R.string.min_tips, categoryResponse.getName(), categoryResponse.getNum()));
                result = null;
                break;
            }
        }

        return result;
    }


    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        // Only error code -9990001 replaces the list with a single placeholder row built from (1,
        // 2); any other error is toasted and the rows stay.
        if (e.getErrorCode() == -9990001) {
            data.clear();
            data.add(new BaseRecyclerData(1, 2));
            mAdapter.notifyDataSetChanged();
        } else {
            EntLib.showToast(e.getMessage());
        }
    }

    @Override
    public void setCategoryData(List<CategoryResponse> categoryData) {
        dismissLoadingDialog();
        // An empty or null result appends one placeholder row built from (0, 2).
        if (categoryData == null || categoryData.size() == 0) {
            data.add(new BaseRecyclerData(0, 2));
        } else {
            for (CategoryResponse response : categoryData) {
                if (idMap != null) {
                    // Compares each id in the map with this category's id as a string; on a match
                    // the saved number is restored and the row is marked chosen before it is
                    // wrapped.
                    for (String id : idMap.keySet()) {
                        if (TextUtils.equals(id, String.valueOf(response.getId()))) {
                            response.setNumber(idMap.get(id));
                            response.setChosen(true);
                            mAdapter.setMutextDatas(response);
                        }
                    }
                }
                // Category rows use type 1 and are appended to whatever data already holds.
                data.add(new BaseRecyclerData(response, 1));
            }
        }
        mAdapter.setData(data);
    }


}
