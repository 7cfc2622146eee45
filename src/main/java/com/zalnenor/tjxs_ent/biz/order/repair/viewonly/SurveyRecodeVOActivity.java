/*
 * Shows a read-only survey record for one service entry of a repair order. start puts the service
 * bean and order id into the Intent. initEventAndData reads them back, shows a loading dialog and
 * asks the injected presenter for the record. The presenter answers with raw JSON in setRecodeData
 * or with a failure in showError, and both dismiss the dialog. setRecodeData parses the JSON with
 * Gson, fills the text views from the first fault entry and gives its images to a three-column
 * grid; tapping a thumbnail opens a full-screen pager. The presenter is attached in initInject
 * before any request and detached in onDestroyActivity.
 */
package com.zalnenor.tjxs_ent.biz.order.repair.viewonly;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs_ent.biz.common.ImagePagerActivity;
import com.zalnenor.tjxs_ent.biz.order.repair.viewonly.adapter.ImageVOItem;
import com.zalnenor.tjxs_ent.http.model.BaseResponse;
import com.zalnenor.tjxs_ent.http.model.response.ImgsBean;
import com.zalnenor.tjxs_ent.http.model.response.RepairListResponse;
import com.zalnenor.tjxs_ent.http.model.response.SurveyRecode;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.presenter.contract.RepairRecodeContract;
import com.zalnenor.tjxs_ent.presenter.impl.RepairRecodePresenterImpl;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class SurveyRecodeVOActivity extends BaseActivity implements RepairRecodeContract.View {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_install_env)
    TextView tvInstallEnv;
    @BindView(R.id.tv_install_way)
    TextView tvInstallWay;
    @BindView(R.id.tv_screen_length)
    TextView tvScreenLength;
    @BindView(R.id.et_screen_width)
    TextView etScreenWidth;
    @BindView(R.id.tv_install_length)
    TextView tvInstallLength;
    @BindView(R.id.tv_install_width)
    TextView tvInstallWidth;
    @BindView(R.id.tv_install_height)
    TextView tvInstallHeight;
    @BindView(R.id.tv_install_condition)
    TextView tvInstallCondition;
    @BindView(R.id.tv_net)
    TextView tvNet;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.tv_air)
    TextView tvAir;
    @BindView(R.id.tv_fitir)
    TextView tvFitir;
    @BindView(R.id.tv_other)
    TextView tvOther;
    /**
     * Grid of image thumbnails; its adapter and click handler are set up in initRecyclerView.
     */
    @BindView(R.id.rv_img)
    RecyclerView mRecyclerView;
    /**
     * Filled during initInject; it carries the fetch request and reports back through
     * setRecodeData or showError.
     */
    @Inject
    RepairRecodePresenterImpl mRecodePresenter;

    /**
     * Created in initRecyclerView; it holds only image beans that have at least one value, and the
     * click handler relies on that.
     */
    private RVAdapter<ImgsBean> mAdapter;
    /**
     * Last parsed record; it is set to null when parsing throws, which makes the guard in
     * setRecodeData return early.
     */
    private SurveyRecode surveyRecode;

    /**
     * The extra keys "response" and "id" must match the keys read back in initEventAndData, or no
     * request is made.
     */
    public static void start(Activity activity, long orderId, RepairListResponse.ServiceBean response) {
        Intent intent = new Intent(activity, SurveyRecodeVOActivity.class);
        intent.putExtra("response", response);
        intent.putExtra("id", orderId);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        // Attach after inject, because mRecodePresenter is still null until the component fills
        // it.
        mRecodePresenter.attachView(this);
    }

    @Override
    public void onDestroyActivity() {
        mRecodePresenter.detachView();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_recode_survey_vo;
    }

    @Override
    public void initEventAndData() {
        initRecyclerView();
        RepairListResponse.ServiceBean response = getIntent().getParcelableExtra("response");
        // Without the service bean no request is sent, and the views keep their layout defaults.
        if (response != null) {
            // Falls back to 0 when the caller did not supply an order id.
            long orderId = getIntent().getLongExtra("id", 0);
            long serviceBeanId = response.getServiceId();
            // The dialog stays up until setRecodeData or showError dismisses it.
            showLoadingDialog();
            mRecodePresenter.getRecodeData(orderId, serviceBeanId, response.getOrderNo());
        }
    }

    private void initRecyclerView() {
        // Turns off nested scrolling for the grid so it does not scroll on its own inside its
        // parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        // Three columns, so five images take two rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new RVAdapter<>(new ImageVOItem(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int position) {
                // Reads the adapter's current, already filtered list, so position indexes the same
                // image the user tapped. For example, tapping the third thumbnail passes position
                // 2, and the pager opens at urls index 2.
                List<ImgsBean> imgsBeans = mAdapter.getDatas();
                ArrayList<String> urls = new ArrayList<>();
                for (ImgsBean imgsBean : imgsBeans) {
                    // Only the first value of each image bean becomes a pager URL; the filter in
                    // setRecodeData ensures that index 0 exists.
                    urls.add(imgsBean.getValues().get(0));
                }
                ImagePagerActivity.start(SurveyRecodeVOActivity.this, urls, position);
            }
        });
    }

    @OnClick(R.id.tv_top_back)
    public void onViewClicked() {
        doCommonBack();
    }

    @Override
    public void setRecodeData(String recode) {
        dismissLoadingDialog();
        try {
            Type type = new TypeToken<BaseResponse<SurveyRecode>>() {
            }.getType();
            // The TypeToken keeps the generic argument, so Gson builds the data field as a
            // SurveyRecode and not as a generic map.
            BaseResponse<SurveyRecode> baseResponse = new Gson().fromJson(recode, type);
            surveyRecode = baseResponse.getData();
        } catch (Exception e) {
            e.printStackTrace();
            surveyRecode = null;
            EntLib.showToast("数据解析失败");
        }

        // A missing record or an empty fault list leaves the screen blank, with no message.
        if (surveyRecode == null || surveyRecode.getFaults() == null || surveyRecode.getFaults().size() == 0) {
            return ;
        }

        // Only the first fault entry is displayed; any further entries are ignored.
        SurveyRecode.FaultsBean bean = surveyRecode.getFaults().get(0) ;

        ////安装环境
        tvInstallEnv.setText(bean.getInstallEnvironmentName());
        ////安装方式
        tvInstallWay.setText( bean.getInstallMethodName());
        ////屏幕长
        tvScreenLength.setText(String.valueOf(bean.getScreenLong()));
        //屏幕宽
        etScreenWidth.setText(String.valueOf(bean.getScreenWidth()));
        ////安装空间长
        tvInstallLength.setText(String.valueOf(bean.getInstallLong()));
        ////安装空间宽
        tvInstallWidth.setText(String.valueOf(bean.getInstallWidth()));
        ////是否具备空调电源场景 0否 1是
        tvAir.setText(bean.getAirStatus() == 1 ? "是" : "否");
        ////是否具备电源场景 0否 1是
        tvSource.setText(bean.getPowerStatus() == 1 ? "是" : "否");
        ////是否满足安装条件 0否 1是
        tvFitir.setText(bean.getInstallRequirement() == 1 ? "是" : "否");
        ////是否具备网络场景 1是 0否
        tvNet.setText(bean.getNetworkStatus() == 1 ? "是" : "否");
        ////高度安装
        tvInstallHeight.setText(bean.getHightName());
        ////其他内容
        tvOther.setText(bean.getRemark());

        ///////图片
        ArrayList<ImgsBean> imgs = bean.getImgs();

        // Removes beans with null or empty values in place through the iterator, because removing
        // inside a for-each loop would throw ConcurrentModificationException. For example, with
        // three beans where the second has no values, the grid gets two beans and taps map to
        // positions 0 and 1.
        Iterator<ImgsBean> itr = imgs.iterator();
        while(itr.hasNext())
        {
            ImgsBean x = itr.next();
            if(x.getValues() == null || x.getValues().size() == 0)
                itr.remove();
        }

        // Replaces whatever the grid showed before with the filtered list.
        mAdapter.setDatas(imgs);
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        // The exception's message is shown to the user as a toast.
        EntLib.showToast(e.getMessage());
    }
}
