/*
 * Shows the user's saved addresses in a paged list where they can add, edit or delete entries.
 * initEventAndData sets up the RecyclerView and pull-to-refresh, then calls requestData, which
 * asks HistoryAddressPresenterImpl for one page. The presenter answers through setHistoryData or
 * showError; both rebuild the shared data list and switch load-more on or off. A long press opens
 * a reused popup whose delete action goes through AddressOprPresenterImpl, and onOprSuccess then
 * removes that row. While registered on the EventBus, an AddressOprEvent reloads the list from the
 * first page.
 */
package com.zalnenor.tjxs_ent.biz.requirement;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.entlib.utils.DensityUtil;
import com.zalnenor.entlib.utils.ViewUtil;
import com.zalnenor.entlib.widget.popupwindow.util.PopupWindowViewUtil;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs_ent.biz.requirement.adapter.AddressManagerAdapter;
import com.zalnenor.tjxs_ent.event.AddressOprEvent;
import com.zalnenor.tjxs_ent.http.model.response.HisAddressWrapper;
import com.zalnenor.tjxs_ent.http.model.response.HistoryAddressResponse;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.presenter.contract.AddressOprContract;
import com.zalnenor.tjxs_ent.presenter.contract.HistoryAddressContact;
import com.zalnenor.tjxs_ent.presenter.impl.AddressOprPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.HistoryAddressPresenterImpl;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressManagerActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener,
        HistoryAddressContact.View, BaseRecyclerAdapter.OnItemLongClickListener, AddressOprContract.View {

    @Inject
    HistoryAddressPresenterImpl mHisPresenter;
    @Inject
    AddressOprPresenterImpl mAddressOprPresenterImpl;

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private AddressManagerAdapter mAdapter;

    private PopupWindow mPopupWindow;
    private TextView tvDelete;

    /**
     * Backing list shared with the adapter; every page result is appended here or clears it, and
     * then the adapter is notified.
     */
    private List<BaseRecyclerData> data;

    /**
     * Paging cursor, empty for the first page and otherwise the id of the last address received;
     * for example, a page ending with id 57 makes the next load-more send "57" with pageSize 10.
     */
    private String maxOrMinId = "";
    private int pageSize = 10;
    /**
     * Records which kind of request is in flight, so the shared callbacks know whether to replace
     * or append and which refresh indicator to finish.
     */
    private boolean isLoadMore;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, AddressManagerActivity.class);
        activity.startActivity(intent);
        // Applies the shared entry animation right after the launch.
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_address_manager;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        // Both presenters report back to this activity, so they are attached as soon as injection
        // fills them and detached in onDestroyActivity.
        mHisPresenter.attachView(this);
        mAddressOprPresenterImpl.attachView(this);
    }

    @Override
    public void onDestroyActivity() {
        mHisPresenter.detachView();
        mAddressOprPresenterImpl.detachView();
        // Pairs with the registration in initEventAndData, so a destroyed activity no longer
        // receives AddressOprEvent.
        EntLib.eventUnRegister(this);
    }

    @Override
    public void initEventAndData() {
        EntLib.eventRegister(this);

        tvTopTitle.setText(getString(R.string.history_addr_title_manager));

        data = new ArrayList<>();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AddressManagerAdapter(this, data);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemLongClickListener(this);

        // Pull-down reloads from the first page; pull-up continues from maxOrMinId.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestData(false);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestData(true);
            }
        });
        // Load-more stays off until a response says more pages exist.
        refreshLayout.setEnableLoadMore(false);

        showLoadingDialog();
        requestData(false);
    }

    @OnClick({R.id.tv_add, R.id.tv_top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                AddressEditActivity.start(this, null);
                break;
            case R.id.tv_top_back:
                finish();
                outOverridePendingTransition(this);
                break;
        }
    }

    @Override
    public void onItemClick(View view, final int position, final BaseRecyclerData bean) {
        switch (view.getId()) {
            case R.id.iv_edit:
                AddressEditActivity.start(this, (HistoryAddressResponse)bean.getData());
                break;
        }
    }

    @Override
    public void onItemLongClick(View view, final int position, final BaseRecyclerData bean) {
        // The popup is built only once and kept; later long presses reuse it.
        if (mPopupWindow == null) {
            // 1.构造mPopupWindow
            View popView = LayoutInflater.from(mContext).inflate(R.layout.layout_popup, null);
            // The measured size read from tvDelete below depends on this step, because the popup
            // has not been laid out yet.
            PopupWindowViewUtil.measureWidthAndHeight(popView);// 测量控件高宽
            tvDelete = popView.findViewById(R.id.tv_delete);// 删除
            mPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            //点击其他地方区域消失
            mPopupWindow.setOutsideTouchable(true);
            // The background drawable is set together with outside-touchable so that a touch
            // outside the popup dismisses it.
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        }

        //删除
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is replaced on every long press so it captures this press's bean
                // and position; the position is what lets onOprSuccess remove the right row.
                mAddressOprPresenterImpl.moveAddress(""+((HistoryAddressResponse)bean.getData()).getId(), position);
            }
        });

        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        // Offsets for showAsDropDown, which anchors below the view. The x offset centres the
        // popup: a view width of 300 and a delete width of 100 give 100. The y offset moves up by
        // the view and popup heights, then down 8dp so the popup slightly overlaps the view.
        final int deleteHeight = tvDelete.getMeasuredHeight();
        final int deleteWidth = tvDelete.getMeasuredWidth();

        // 在点击View正上方
        mPopupWindow.showAsDropDown(view,  (view.getWidth() - deleteWidth) / 2, -view.getHeight() - deleteHeight + DensityUtil.dp2px(this, 8));
    }

    /**
     * Passing false resets the cursor, so the presenter returns the first page.
     */
    public void requestData(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
        if (!isLoadMore) {
            maxOrMinId = "";
        }
        mHisPresenter.getHistoryAddressData(maxOrMinId, pageSize);
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        // Finishes the refresh or the load-more, whichever was started, so the spinner stops even
        // on error.
        ViewUtil.setRefreshComplete(refreshLayout, !isLoadMore);

        // Only this error code replaces the list with a single BaseRecyclerData(1, 2) entry; any
        // other error keeps the rows and shows the message as a toast.
        if (e.getErrorCode() == -9990001) {
            data.clear();
            data.add(new BaseRecyclerData(1, 2));
            mAdapter.setData(data);
        } else {
            EntLib.showToast(e.getMessage());
        }
    }

    @Override
    public void setHistoryData(HisAddressWrapper addressesWrapper) {
        dismissLoadingDialog();
        ViewUtil.setRefreshComplete(refreshLayout, !isLoadMore);
        if (addressesWrapper != null) {

            // A first page replaces the old rows; a load-more appends to them.
            if (!isLoadMore)
                data.clear();

            List<HistoryAddressResponse> addresses = addressesWrapper.getAddressList();

            // An empty first page is shown as a single BaseRecyclerData(0, 2) entry, with
            // load-more off.
            if (!isLoadMore && (addresses == null || addresses.size() == 0)) {
                data.clear();
                data.add(new BaseRecyclerData(0, 2));
                mAdapter.setData(data);
                refreshLayout.setEnableLoadMore(false);
            } else {
                for (HistoryAddressResponse address : addresses){
                    data.add(new BaseRecyclerData(address, 1));
                }
                mAdapter.notifyDataSetChanged();
                // The cursor advances only when the page had rows, so an empty page keeps the
                // previous cursor.
                if (addresses.size() > 0 )
                    maxOrMinId = "" + addresses.get(addresses.size()-1).getId();
                // The response's more flag decides whether pull-up is allowed for the next page.
                if (!addressesWrapper.isMore()) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressOprSuccess(AddressOprEvent event) {
        // Any add, edit or delete reported through this event reloads the list from the first
        // page.
        maxOrMinId = "";
        requestData(false);
    }

    @Override
    public void onOprSuccess(Object o) {
        // An Integer result is used as the index of the row to remove, matching the position
        // passed to moveAddress.
        if (o instanceof Integer) {
            int pos = (int)o;
            mAdapter.getAllData().remove(pos);
            // Deleting the last row adds the same BaseRecyclerData(0, 2) entry that is used for an
            // empty first page.
            if (mAdapter.getAllData().size() == 0) {
                data.add(new BaseRecyclerData(0, 2));
                mAdapter.setData(data);
            }
            mAdapter.notifyDataSetChanged();
            // Closes the popup opened by the long press that started the delete.
            mPopupWindow.dismiss();
        }
    }
}
