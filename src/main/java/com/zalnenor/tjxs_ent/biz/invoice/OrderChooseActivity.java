/*
 * Lets the user pick orders to invoice from a list grouped by month, while keeping a running total
 * of the chosen amounts. initEventAndData sets up the adapter, fills the month-name table and then
 * asks the presenter for orders. setOrderList builds a flat list of MonthBean headers, each
 * followed by the InvoiceOrderChooseBean rows of that month. Tapping a row or a header goes
 * through choseOneItem or chosenOneMonth. Both adjust totalAmount and keep each header's
 * all-chosen flag in step with its rows. The next button sends the chosen beans and the total on
 * to InvoiceApplyActivity.
 */
package com.zalnenor.tjxs_ent.biz.invoice;

import android.app.Activity;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.entlib.sharedpreferences.SavePermanentSharePrefs;
import com.zalnenor.entlib.utils.DateUtil;
import com.zalnenor.entlib.utils.SpannableStringUtil;
import com.zalnenor.entlib.utils.StringUtil;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs_ent.biz.invoice.adapter.OrderChooseItem;
import com.zalnenor.tjxs_ent.biz.invoice.adapter.OrderChooseMonthItem;
import com.zalnenor.tjxs_ent.http.model.response.InvoiceOrderChooseBean;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.model.MonthBean;
import com.zalnenor.tjxs_ent.presenter.contract.OrderChooseContract;
import com.zalnenor.tjxs_ent.presenter.impl.OrderChoosePresenterImpl;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class OrderChooseActivity extends BaseActivity implements OrderChooseContract.View{

    @Inject
    OrderChoosePresenterImpl mOrderChoosePresenter;

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.cl_content)
    ConstraintLayout clContent;

    private RVAdapter<Object> mAdapter;

    /**
     * This is the sum of getAmount over the chosen rows. It is kept up to date by adding and
     * subtracting, never recomputed, so every change to a chosen flag must change it by the same
     * amount.
     */
    private long totalAmount;

    /**
     * Maps month numbers 1 to 12 to their display names for the MonthBean headers.
     */
    private SparseArray<String> sparseArray = new SparseArray<>();

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, OrderChooseActivity.class);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_order_choose;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mOrderChoosePresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        tvTopTitle.setText(R.string.invoice_choose_title);

        // Shows the zero total before any data arrives.
        setTotalAmountTxt();
        setTargetView(clContent);

        initRecyclerView();
        // The table must be filled before setOrderList runs. The request is only sent afterwards,
        // so the order of these calls matters.
        initMonthSaprseArray();

        // The loading dialog is dismissed in both setOrderList and showError.
        showLoadingDialog();
        mOrderChoosePresenter.getOrderList();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RVAdapter<>(new OrderChooseItem(),new OrderChooseMonthItem());
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new RVAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(RVAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.cl_container:
                        choseOneItem(position);
                        break;
                    case R.id.tv_month:
                        Object obj = mAdapter.getDatas().get(position);
                        if(obj instanceof MonthBean){
                            MonthBean bean = (MonthBean) obj;
                            // The header flag is toggled first, and its new value is then applied
                            // to every row under it.
                            bean.setAllChosen(!bean.isAllChosen());
                            chosenOneMonth(position,bean.isAllChosen());
                        }
                        break;
                }
            }
        });
    }

    private void initMonthSaprseArray() {
        sparseArray.put(1,"一月");
        sparseArray.put(2,"二月");
        sparseArray.put(3,"三月");
        sparseArray.put(4,"四月");
        sparseArray.put(5,"五月");
        sparseArray.put(6,"六月");
        sparseArray.put(7,"七月");
        sparseArray.put(8,"八月");
        sparseArray.put(9,"九月");
        sparseArray.put(10,"十月");
        sparseArray.put(11,"十一月");
        sparseArray.put(12,"十二月");
    }

    @Override
    public void onDestroyActivity() {
        // Removes this saved preference before the usual teardown.
        SavePermanentSharePrefs.getInstance().removeData("sp_key_invoice");
        super.onDestroyActivity();
        mOrderChoosePresenter.detachView();
    }

    /**
     * Walks forward from the header until the next MonthBean or the end of the list. Each row is
     * set to isChosen, and the total changes only for rows whose flag actually changes, so
     * choosing a month with some rows already chosen does not count those rows twice. The whole
     * adapter is refreshed because many rows may change.
     */
    private void chosenOneMonth(int position, boolean isChosen) {
        List<Object> datas = mAdapter.getDatas();
        int size = datas.size();
        for(int i = position+1 ; i < size ; i++){
            Object obj = datas.get(i);
            if(obj instanceof MonthBean) break;
            if(obj instanceof InvoiceOrderChooseBean){
                InvoiceOrderChooseBean bean = (InvoiceOrderChooseBean) obj;
                if(isChosen){
                    if(!bean.isChosen()){
                        bean.setChosen(true);
                        totalAmount += bean.getAmount();
                    }
                }else {
                    if(bean.isChosen()){
                        bean.setChosen(false);
                        totalAmount -= bean.getAmount();
                    }
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        setTotalAmountTxt();
    }

    /**
     * Toggles one row, then checks whether every row in its month is now chosen and updates the
     * month header to match.
     */
    private void choseOneItem(int position) {
        List<Object> datas = mAdapter.getDatas();
        int size = datas.size();
        Object o = datas.get(position);
        if(o instanceof InvoiceOrderChooseBean) {
            InvoiceOrderChooseBean bean = (InvoiceOrderChooseBean) o;
            // The total is adjusted using the flag as it was before it flips below.
            if (bean.isChosen()) {
                totalAmount -= bean.getAmount();
            } else {
                totalAmount += bean.getAmount();
            }
            setTotalAmountTxt();
            bean.setChosen(!bean.isChosen());
            mAdapter.notifyItemChanged(position);
        }

        // The backward scan stops above index 0. A header sitting at index 0 is still found
        // because monthStartPos defaults to 0.
        int monthStartPos = 0;
        boolean allChosen = true;
        // The backward scan includes the tapped row, already flipped, and stops at its header.
        for(int i = position ; i > 0 ; i--){
            o = datas.get(i);
            if(o instanceof MonthBean) {
                monthStartPos = i;
                break;
            }
            if(o instanceof InvoiceOrderChooseBean) {
                InvoiceOrderChooseBean bean = (InvoiceOrderChooseBean) o;
                if (!bean.isChosen()) {
                    allChosen = false;
                }
            }
        }
        // The forward scan stops at the next header or at the first row that is not chosen. For
        // example, with a header at 3 and rows 4 to 6 where 4 and 6 are chosen, tapping 5 makes
        // both scans find only chosen rows, so header 3 becomes all-chosen.
        for(int i = position ; i < size ; i++){
            o = datas.get(i);
            if(o instanceof MonthBean) break;
            if(o instanceof InvoiceOrderChooseBean) {
                InvoiceOrderChooseBean bean = (InvoiceOrderChooseBean) o;
                if (!bean.isChosen()) {
                    allChosen = false;
                    break;
                }
            }
        }

        Object o1 = mAdapter.getDatas().get(monthStartPos);
        // The header is refreshed only when its flag really changes.
        if(o1 instanceof MonthBean){
            MonthBean monthBean = (MonthBean) o1;
            if(monthBean.isAllChosen() != allChosen){
                monthBean.setAllChosen(allChosen);
                mAdapter.notifyItemChanged(monthStartPos);
            }
        }
    }

    private void setTotalAmountTxt() {
        String format = String.format(getResources().getString(R.string.invoice_total),
                StringUtil.formatPrice(totalAmount));
        SpannableStringBuilder builder = SpannableStringUtil
                .changeTextSize(format, 18, 5, format.length()-3);
        tvTotal.setText(builder);
    }

    private void go2Apply() {
        // A zero total is taken to mean nothing is chosen. The chosen rows are not counted here.
        if(totalAmount == 0){
            EntLib.showToast("请选择需要开票的工单");
        }else {
            List<Object> datas = mAdapter.getDatas();
            ArrayList<InvoiceOrderChooseBean> orderNos = new ArrayList<>();
            // Collects the chosen beans in list order.
            for (Object data : datas) {
                if (!(data instanceof InvoiceOrderChooseBean)) continue;
                InvoiceOrderChooseBean bean = (InvoiceOrderChooseBean) data;
                if (bean.isChosen()) orderNos.add(bean);
            }
            InvoiceApplyActivity.start(this, orderNos, totalAmount);
        }
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        EntLib.showToast(e.getMessage());

        // Only this endpoint, with this error code, switches to the network-error view. Any other
        // error just shows the toast.
        if(TextUtils.equals("/user/invoice/orders",e.getUrl())
                && e.getErrorCode() == -9990001){
            showNetError();
        }
    }

    @Override
    public void setOrderList(List<InvoiceOrderChooseBean> dataList) {
        dismissLoadingDialog();
        // A null or empty result shows the empty state and leaves the list as it was.
        if(null == dataList || dataList.size() == 0) {
            showEmptyError();
            return;
        }
        showContent();

        List<Object> data = new ArrayList<>();
        String currentOrderMonth = "";
        int year = 0;
        for(InvoiceOrderChooseBean bean : dataList){
            String orderMonth = bean.getOrderMonth();
            // A header is added whenever the month string changes between beans that follow one
            // another. For example, months 202405, 202405, 202404 and 202312 give header 5 with
            // year 2024, bean, bean, header 4, bean, then header 12 with year 2023, bean.
            if(!TextUtils.equals(currentOrderMonth,orderMonth)){
                if(!TextUtils.isEmpty(orderMonth)) {
                    Date date = DateUtil.string2Date(orderMonth, "yyyyMM");
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);
                    // Calendar.MONTH counts from 0, so 1 is added to match the table keys 1 to 12.
                    int month = cal.get(Calendar.MONTH)+1;
                    String monthStr = sparseArray.get(month);
                    MonthBean monthBean = new MonthBean(monthStr);
                    // Only the first header of each new year carries the year.
                    if(year != cal.get(Calendar.YEAR)){
                        monthBean.setYear(cal.get(Calendar.YEAR));
                        year = cal.get(Calendar.YEAR);
                    }
                    data.add(monthBean);
                }
                // This is updated even for an empty month string. Beans with no month get no
                // header and join the group above them.
                currentOrderMonth = orderMonth;
            }
            data.add(bean);
        }
        mAdapter.setDatas(data);
    }

    @OnClick({R.id.tv_top_back, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                doCommonBack();
                break;
            case R.id.tv_next:
                go2Apply();
                break;
        }
    }

}
