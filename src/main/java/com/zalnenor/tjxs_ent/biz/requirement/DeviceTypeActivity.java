/*
 * Runs a two-pane category picker. The left list holds top-level categories fetched with parent id
 * 0. Choosing one fetches its child categories into the right list, where tapping a category row
 * shows or hides its device models directly below it. Both fetches use the same presenter call,
 * and setCategoryData tells them apart by the parentId of the most recent request, not of the
 * request being answered. Tapping a category that has no models, or tapping a model row, posts a
 * CategoryEvent that names the chosen left category as parent, then leaves the screen. Every
 * request also carries the project id from the launching intent, or null.
 */
package com.zalnenor.tjxs_ent.biz.requirement;

import android.app.Activity;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs_ent.biz.requirement.adapter.DeviceLeftItem;
import com.zalnenor.tjxs_ent.biz.requirement.adapter.DeviceRightItem;
import com.zalnenor.tjxs_ent.biz.requirement.adapter.DeviceRightSubItem;
import com.zalnenor.tjxs_ent.event.CategoryEvent;
import com.zalnenor.tjxs_ent.http.model.response.CategoryResponse;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.presenter.contract.CategoryContract;
import com.zalnenor.tjxs_ent.presenter.impl.CategoryPresenterImpl;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 设备品类
 */
public class DeviceTypeActivity extends BaseActivity implements CategoryContract.View {
    @BindView(R.id.rv_left)
    RecyclerView rvLeft;
    @BindView(R.id.rv_right)
    RecyclerView rvRight;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @Inject
    CategoryPresenterImpl mCategoryPresenterImpl;
    /**
     * Intent key for the project id: start stores a Long under it, and initEventAndData reads it
     * back with -1 as the value for "absent".
     */
    private final static String EXTRA_PROJECT_ID = "extra_project_id";
    @BindView(R.id.cl_container)
    ConstraintLayout cl_container;
    /**
     * Top-level categories; its single chosen position is the parent that every posted
     * CategoryEvent reports.
     */
    private RVAdapter<CategoryResponse> mLeftAdapter;
    /**
     * Holds both CategoryResponse rows and DeviceModelBean rows, hence the Object element type and
     * the two item views.
     */
    private RVAdapter<Object> mRightAdapter;
    /**
     * Parent id of the latest request; setCategoryData treats 0 as "this answer fills the left
     * list".
     */
    private long parentId;
    /**
     * 项目id，未传时为null
     */
    private Long mProjectId;

    /**
     * Category row tapped last on the right; clickOnModelItem ignores taps until it is set and
     * falls back to it as the model's owner.
     */
    private CategoryResponse responseRight;

    /**
     * A null projectId is stored as a null extra, so getLongExtra returns the -1 default and
     * mProjectId ends up null.
     */
    public static void start(Activity activity, Long projectId) {
        Intent intent = new Intent(activity, DeviceTypeActivity.class);
        intent.putExtra(EXTRA_PROJECT_ID, projectId);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_device_type;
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
        tvTopTitle.setText(getString(R.string.release_device_type));
        long projectId = getIntent().getLongExtra(EXTRA_PROJECT_ID, -1);
        // Any stored -1 counts as "no project", so -1 can never be sent as a real project id.
        mProjectId = (projectId == -1) ? null : getIntent().getLongExtra(EXTRA_PROJECT_ID, -1);
        setTargetView(cl_container);
        initRecyclerView();
        // Parent id 0 asks for the top level; setCategoryData then requests the second level by
        // itself.
        requestData(0);
    }

    /**
     * 初始化品类列表
     */
    private void initRecyclerView() {
        mLeftAdapter = new RVAdapter<>(new DeviceLeftItem());
        rvLeft.setLayoutManager(new LinearLayoutManager(this));
        rvLeft.setAdapter(mLeftAdapter);
        // Marks the tapped row as chosen and redraws every row so the old highlight clears, then
        // loads that category's children into the right list.
        mLeftAdapter.setOnItemClickListener((adapter, view, position) -> {
            mLeftAdapter.setSingleChosenPosition(position);
            mLeftAdapter.notifyDataSetChanged();
            CategoryResponse mCategoryResponse = mLeftAdapter.getData(position);
            requestData(mCategoryResponse.getId());
        });
        mRightAdapter = new RVAdapter<>(new DeviceRightItem(), new DeviceRightSubItem());
        rvRight.setLayoutManager(new LinearLayoutManager(this));
        rvRight.setAdapter(mRightAdapter);
        mRightAdapter.setOnItemClickListener((adapter, view, position) -> {
            Object o = mRightAdapter.getData(position);
            if (o instanceof CategoryResponse) {
                //点击展开模型
                clickOnRightItem((CategoryResponse) o, position);
            } else if (o instanceof CategoryResponse.DeviceModelBean) {
                //点击模型
                CategoryResponse.DeviceModelBean deviceModelBean = (CategoryResponse.DeviceModelBean) o;
                clickOnModelItem(deviceModelBean);
            }
        });
    }

    /**
     * Opening inserts the category's models right after its row, and closing removes them; isOpen
     * flips either way. For example, a category at position 2 with 3 models opens as rows 3 to 5.
     * A category with no models is a leaf and finishes the selection at once.
     */
    private void clickOnRightItem(CategoryResponse categoryResponse, int pos) {
        responseRight = categoryResponse;
        if (categoryResponse.getDeviceModels().size() > 0) {
            if (categoryResponse.isOpen()) {
                mRightAdapter.getDatas().removeAll(categoryResponse.getDeviceModels());
            } else {
                // The last row gets the models appended; any other row gets them inserted at pos +
                // 1.
                if (pos == mRightAdapter.getItemCount() - 1) {
                    mRightAdapter.getDatas().addAll(categoryResponse.getDeviceModels());
                } else {
                    mRightAdapter.getDatas().addAll(pos + 1, categoryResponse.getDeviceModels());
                }
            }
            categoryResponse.setOpen(!categoryResponse.isOpen());
        } else {
            //第三层级 没有模型列表的情况
            CategoryEvent mEvent = new CategoryEvent();
            // The reported parent is the left row currently chosen, which is the category whose
            // children fill the right list.
            CategoryResponse mCategoryResponse = mLeftAdapter.getData(mLeftAdapter.getSingleChosenPosition());
            mEvent.setParentName(mCategoryResponse.getName());
            mEvent.setParentId(mCategoryResponse.getId());
            mEvent.setDeviceTypeId(categoryResponse.getId());
            mEvent.setDeviceName(categoryResponse.getName());
            EntLib.eventPost(mEvent);
            doCommonBack();
        }
        // One full redraw covers insertion, removal and the flipped isOpen state.
        mRightAdapter.notifyDataSetChanged();
    }

    /**
     * Model rows appear only under a tapped category, and the row's category is found in the right
     * list. If responseRight is still null, the tap does nothing.
     */
    private void clickOnModelItem(CategoryResponse.DeviceModelBean deviceModelBean) {
        if (responseRight != null) {
            CategoryResponse modelParent = responseRight;
            // contains compares with equals, so the first category whose model list holds an equal
            // bean becomes the owner.
            for (Object item : mRightAdapter.getDatas()) {
                if (item instanceof CategoryResponse && ((CategoryResponse) item).getDeviceModels() != null
                        && ((CategoryResponse) item).getDeviceModels().contains(deviceModelBean)) {
                    modelParent = (CategoryResponse) item;
                    break;
                }
            }
            CategoryEvent mEvent = new CategoryEvent();
            CategoryResponse mCategoryResponse = mLeftAdapter.getData(mLeftAdapter.getSingleChosenPosition());
            mEvent.setParentName(mCategoryResponse.getName());
            mEvent.setParentId(mCategoryResponse.getId());
            mEvent.setDeviceTypeId(modelParent.getId());
            mEvent.setDeviceName(modelParent.getName());
            mEvent.setDeviceModelId(deviceModelBean.getDeviceModelId());
            mEvent.setDeviceModelName(deviceModelBean.getDeviceModelName());
            EntLib.eventPost(mEvent);
            doCommonBack();
        }
    }

    /**
     * parentId is stored before the call so the response handler knows which level it is
     * receiving.
     */
    private void requestData(long parentId) {
        this.parentId = parentId;
        mCategoryPresenterImpl.getCategoryData(parentId, mProjectId);
    }

    @OnClick(R.id.tv_top_back)
    public void onViewClicked() {
        doCommonBack();
    }

    @Override
    public void showError(RxException ex) {
        dismissLoadingDialog();
        // The whole screen switches to the network-error view only for this code and only while
        // the left list is still empty; the toast is shown in every case.
        if (ex.getErrorCode() == -9990001) {
            if (mLeftAdapter.getDatas().size() == 0) {
                showNetError();
            }
        }
        EntLib.showToast(ex.getMessage());
    }

    @Override
    public void setCategoryData(List<CategoryResponse> data) {
        // Top-level answer. An empty or null list shows the empty view. Otherwise the first row
        // becomes chosen and its children are requested at once, so the loading dialog stays up
        // until the second answer arrives. For example, [A(id 5), B(id 9)] shows A and B with A
        // chosen, then calls requestData(5).
        if (parentId == 0) {
            if (data == null || data.size() == 0) {
                showEmptyError();
                return;
            }
            mLeftAdapter.setSingleChosenPosition(0);
            mLeftAdapter.setDatas(data);
            //发起请求 -- 获取第二层品类数据
            final long nextParentId = data.get(0).getId();
            requestData(nextParentId);
        } else {
            //第二层品类数据已返回
            dismissLoadingDialog();
            // Copied into a List<Object> so model rows can be inserted later; replacing the data
            // drops any model rows shown for the previous left choice.
            List<Object> itemData = new ArrayList<>(data);
            mRightAdapter.setDatas(itemData);
        }
    }

}
