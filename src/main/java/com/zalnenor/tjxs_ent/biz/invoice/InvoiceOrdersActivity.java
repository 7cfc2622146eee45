/*
 * Shows a read-only list of invoice orders that the caller passed in through the Intent, grouped
 * under year and month markers. start stores the orders as a parcelable list under the "orders"
 * key, and setRecyclerViewData reads that same key back. It sorts the orders newest first and
 * mixes Integer markers in among the order beans before handing the list to the adapter. The
 * presenter is attached in initInject and detached in onDestroyActivity. This screen sends no
 * request, so showError only hides the loading dialog.
 */
package com.zalnenor.tjxs_ent.biz.invoice;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.entlib.utils.DateUtil;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs_ent.biz.invoice.adapter.InvoiceOrdersItem;
import com.zalnenor.tjxs_ent.biz.invoice.adapter.InvoiceOrdersTitleItem;
import com.zalnenor.tjxs_ent.http.model.response.InvoiceOrderChooseBean;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.presenter.contract.InvoiceOrdersContract;
import com.zalnenor.tjxs_ent.presenter.impl.InvoiceOrdersPresenterImpl;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class InvoiceOrdersActivity extends BaseActivity implements InvoiceOrdersContract.View{

    @Inject
    InvoiceOrdersPresenterImpl mInvoiceOrdersPresenter;

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private RVAdapter<Object> mAdapter;

    public static void start(Activity activity,
                             ArrayList<InvoiceOrderChooseBean> orders) {
        Intent intent = new Intent(activity, InvoiceOrdersActivity.class);
        // The key has to match the one read in setRecyclerViewData.
        intent.putParcelableArrayListExtra("orders",orders);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_invoice_orders;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mInvoiceOrdersPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        tvTopTitle.setText(R.string.invoice_orders_title);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is typed to Object because the data mixes Integer markers with order beans.
        mAdapter = new RVAdapter<>(new InvoiceOrdersTitleItem(),
                new InvoiceOrdersItem());
        mRecyclerView.setAdapter(mAdapter);

        setRecyclerViewData();
    }

    private void setRecyclerViewData() {
        ArrayList<InvoiceOrderChooseBean> orders =
                getIntent().getParcelableArrayListExtra("orders");
        // A null or empty extra leaves the list with no data at all.
        if(null == orders || orders.size() == 0) return;

        // newest orders first
        Collections.sort(orders, new Comparator<InvoiceOrderChooseBean>() {
            @Override
            public int compare(InvoiceOrderChooseBean o1, InvoiceOrderChooseBean o2) {
                // Swapping the arguments gives descending order by time, and Long.compare avoids
                // the overflow that subtracting two longs could cause.
                return Long.compare(o2.getOrderTime(), o1.getOrderTime());
            }
        });
        List<Object> data = new ArrayList<>();
        String currentOrderMonth = "";
        // year starts at 0, so the first dated order always adds a year marker.
        int year = 0;
        for(InvoiceOrderChooseBean order : orders){
            String orderMonth = DateUtil.getDateToString(order.getOrderTime(), "yyyyMM");
            if(!TextUtils.isEmpty(orderMonth)) {
                Date date = DateUtil.string2Date(orderMonth, "yyyyMM");
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                // A new year adds the year itself as the marker, and a new month within the same
                // year adds 0. For example, orders from 202405, 202405, 202403 and 202312 give
                // 2024, order, order, 0, order, 2023, order.
                if(year != cal.get(Calendar.YEAR)){
                    year = cal.get(Calendar.YEAR);
                    data.add(year);
                }else if(!TextUtils.equals(currentOrderMonth,orderMonth)){
                    data.add(0);
                }
            }
            // This is updated even when orderMonth is empty, so the next dated order in the same
            // year still gets a 0 marker.
            currentOrderMonth = orderMonth;
            data.add(order);
        }
        mAdapter.setDatas(data);
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mInvoiceOrdersPresenter.detachView();
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
    }

    @OnClick(R.id.tv_top_back)
    public void onViewClicked() {
        doCommonBack();
    }

}
