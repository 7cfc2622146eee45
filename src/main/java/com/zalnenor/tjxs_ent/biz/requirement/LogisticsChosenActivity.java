/*
 * Lets the user pick a logistics company from a list fetched by the presenter, shown below a row
 * of companies picked before and read from LogisticsDao. initEventAndData sets up the list with
 * that history row, wires the search box and asks the presenter for data. The presenter answers
 * through setLogisticsData or showError. The field data holds the full list, which
 * setLogisticsData fills and searchArea filters into searchResultData. Tapping a company saves it
 * to history, posts it as an event and closes the screen.
 */
package com.zalnenor.tjxs_ent.biz.requirement;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs_ent.biz.requirement.adapter.LogisticsHistoryItem;
import com.zalnenor.tjxs_ent.biz.requirement.adapter.LogisticsItem;
import com.zalnenor.tjxs_ent.biz.requirement.adapter.LogisticsStickItem;
import com.zalnenor.tjxs_ent.dao.entity.LogisticsBean;
import com.zalnenor.tjxs_ent.dao.impl.LogisticsDao;
import com.zalnenor.tjxs_ent.http.model.BaseResponse;
import com.zalnenor.tjxs_ent.http.model.response.LogisticRespons;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.model.StickyBean;
import com.zalnenor.tjxs_ent.presenter.contract.LogisticsChosenContract;
import com.zalnenor.tjxs_ent.presenter.impl.LogisticsChosenPresenterImpl;
import com.zalnenor.tjxs_ent.widget.IndexBar;
import com.zalnenor.tjxs_ent.widget.StickyItemDecoration;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LogisticsChosenActivity extends BaseActivity implements LogisticsChosenContract.View {
    /**
     * Set during initInject, and it must be set before attachView is called on it.
     */
    @Inject
    LogisticsChosenPresenterImpl mLogisticsChosenPresenter;
    @BindView(R.id.tv_search_cancel)
    TextView tvSearchCancel;
    @BindView(R.id.index)
    IndexBar indexBar;
    @BindView(R.id.tvSideBarHint)
    TextView tvSideBarHint;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Rows of different kinds share this adapter: the history wrapper, StickyBean headers and
     * LogisticRespons companies, hence Object as its item type.
     */
    private RVAdapter<Object> mAdapter;

    /**
     * Full list: an optional history row at index 0, then companies with header rows between
     * pinyin groups; setLogisticsData appends to it and searchArea reads it.
     */
    private List<Object> data = new ArrayList<>();
    /**
     * Reused for every search and cleared at the start of each call to searchArea before it is
     * refilled.
     */
    private List<Object> searchResultData = new ArrayList<>();

    /**
     * Opens this screen from the given activity and applies the shared transition right after
     * startActivity.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, LogisticsChosenActivity.class);
        context.startActivity(intent);
        inOverridePendingTransition(context);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_logistics_chosen;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        // Attached only after inject has filled the field; called earlier, it would hit a null
        // presenter.
        mLogisticsChosenPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        setTargetView(mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RVAdapter<>();
        mAdapter.addItemViewType(new LogisticsHistoryItem(this));
        mAdapter.addItemViewType(new LogisticsStickItem());
        mAdapter.addItemViewType(new LogisticsItem());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new StickyItemDecoration(1));
        indexBar.attachToRecyclerView(mRecyclerView);
        indexBar.setmPressedShowTextView(tvSideBarHint);

        // Only company rows react here; the history row and header rows are other types and fail
        // the instanceof check.
        mAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int position) {
                Object object = mAdapter.getData(position);
                if (object instanceof LogisticRespons) {
                    saveLogisticsHistoryAndPostEvent((LogisticRespons) object);
                    // The screen closes right after saving, so the choice reaches other screens
                    // only through the posted event.
                    doCommonBack();
                }
            }
        });

        //设置历史数据,如果数据为空,则不设置
        List<LogisticsBean> allHistoryLogistics = LogisticsDao.getInstance().getAllHistoryLogistics();
        // The history row is added only when at least one saved entry exists, wrapped in a
        // BaseResponse so it is a type distinct from company rows.
        if (allHistoryLogistics.size() != 0) {
            BaseResponse<List<LogisticsBean>> bean = new BaseResponse<>();
            bean.setData(allHistoryLogistics);
            data.add(bean);
        }
        // Showing history at once lets the user pick before the network answer arrives.
        mAdapter.setDatas(data);
        initSearch();
        // The dialog stays up until setLogisticsData or showError dismisses it.
        showLoadingDialog();
        mLogisticsChosenPresenter.getLogisticsResponse();
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        // Pairs with attachView in initInject.
        mLogisticsChosenPresenter.detachView();
    }

    public void initSearch() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs on every keystroke, with the whole current text.
                searchArea(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @SuppressLint("CheckResult")
    public void searchArea(CharSequence sequence) {
        // With no rows at all there is nothing to filter, and the text change has no effect.
        if (data.size() == 0) return;
        searchResultData.clear();
        // An empty query restores the full list and the index bar; the bar is hidden during a
        // search because results carry no header rows.
        if (sequence.length() == 0) {
            mAdapter.setDatas(data);
            indexBar.setVisibility(View.VISIBLE);
        } else {
            indexBar.setVisibility(View.INVISIBLE);
            // fromIterable with no scheduler emits synchronously during subscribe, so
            // searchResultData is complete by the time setDatas runs below.
            PublishSubject.fromIterable(data).filter(new Predicate<Object>() {
                @Override
                public boolean test(Object o) throws Exception {
                    // History and header rows never match, so results hold companies only. The
                    // name match is case-sensitive and the code match ignores case: the query "sf"
                    // misses a name starting "SF" but still matches the code "SF".
                    boolean b = false;
                    if (o instanceof LogisticRespons) {
                        LogisticRespons respons = (LogisticRespons) o;
                        String cityName = respons.getName();
                        if (cityName.contains(sequence)
                                || respons.getCode().toLowerCase().contains(sequence.toString().toLowerCase())) {
                            b = true;
                        }
                    }
                    return b;
                }
            }).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    searchResultData.add(o);
                }
            });

            mAdapter.setDatas(searchResultData);
        }

    }

    /**
     * Copies the chosen company's fields into a new LogisticsBean, stores it through LogisticsDao
     * and posts that same bean to event listeners.
     */
    private void saveLogisticsHistoryAndPostEvent(LogisticRespons respons) {
        LogisticsBean logisticsBean = new LogisticsBean();
        logisticsBean.setCode(respons.getCode());
        logisticsBean.setLogisticsId(respons.getId());
        logisticsBean.setCtime(respons.getCtime());
        logisticsBean.setName(respons.getName());
        logisticsBean.setPinyin(respons.getPinyin());
        LogisticsDao.getInstance().save(logisticsBean);
        //发送事件
        EntLib.eventPost(logisticsBean);
    }

    @Override
    public void showError(RxException e) {
        // Every error clears the loading dialog and shows its message as a toast.
        dismissLoadingDialog();
        EntLib.showToast(e.getMessage());
        // The network-error screen is shown only for this one error code on the brand-list
        // request; other failures leave the screen as it is.
        if (e.getErrorCode() == -9990001 && API_LOGISTICS_RESPONSE.equalsIgnoreCase(e.getUrl())) {
            showNetError();
        }
    }

    /**
     * Compared against the URL carried by the exception, ignoring case.
     */
    static final String API_LOGISTICS_RESPONSE = "/order/part/logistic/brands";

    @Override
    public void setLogisticsData(List<LogisticRespons> data) {
        dismissLoadingDialog();
        // The empty state is chosen only when both the saved history and the fetched list are
        // empty; history alone still shows content.
        if (LogisticsDao.getInstance().getAllHistoryLogistics().size() == 0
                && data.size() == 0) {
            showEmptyError();
            return;
        }
        showContent();
        //遍历
        List<Object> list = new ArrayList<>();
        String tempTitle = null;
        // Rows keep the order received and are grouped by upper-cased pinyin; a StickyBean header
        // is inserted before an item whose pinyin differs from the previous item's. For pinyin a,
        // a, b the list becomes company, company, header B, company.
        for (LogisticRespons respons : data) {
            String pinyin = respons.getPinyin().toUpperCase();
            if (!TextUtils.equals(pinyin, tempTitle)) {
                //peek maybe is null
                if (tempTitle != null) list.add(new StickyBean(pinyin));
            }
            list.add(respons);
            tempTitle = pinyin;
        }
        // Appended after the history row, if any, so that row stays first.
        this.data.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_search_cancel, R.id.fl_clear_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search_cancel:
                // Cancel closes the screen without choosing anything.
                doCommonBack();
                break;
        }
    }
}
