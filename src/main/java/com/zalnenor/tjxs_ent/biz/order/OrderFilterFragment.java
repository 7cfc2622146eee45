/*
 * Builds and drives a slide-out filter list with three sections: categories, the device types of
 * chosen categories, and the services reachable from them. setOrderFilterParam receives the
 * category tree from the presenter and lays out one flat adapter list in the order category title,
 * categories, device title, device blocks, service title, services. Every later handler finds its
 * region by looking up the three title beans with indexOf, so that order must hold, and the
 * services must stay the tail of the list. Clicks toggle the chosen and opened flags on the beans,
 * rebuild the device section, recompute the service rows through serviceMap and then refresh the
 * adapter. The ensure button gathers the chosen ids and names into an OrderFilterEvent and posts
 * an OpenDrawEvent; reset clears every choice and posts an empty filter.
 */
package com.zalnenor.tjxs_ent.biz.order;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseFragment;
import com.zalnenor.tjxs_ent.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs_ent.biz.order.adapter.DeviceServiceCityItem;
import com.zalnenor.tjxs_ent.biz.order.adapter.OFSmallTitleItem;
import com.zalnenor.tjxs_ent.biz.order.adapter.OrderFilterTitleItem;
import com.zalnenor.tjxs_ent.event.OpenDrawEvent;
import com.zalnenor.tjxs_ent.event.OrderFilterEvent;
import com.zalnenor.tjxs_ent.http.model.response.CategoryResp;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.model.OFilterSmallTitleBean;
import com.zalnenor.tjxs_ent.model.OrderFilterTitleBean;
import com.zalnenor.tjxs_ent.presenter.contract.SlideFilterContract;
import com.zalnenor.tjxs_ent.presenter.impl.SlideFilterPresenterImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class OrderFilterFragment extends BaseFragment implements
        SlideFilterContract.View, RVAdapter.OnItemChildClickListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @Inject
    SlideFilterPresenterImpl mSlideFilterPresenter;

    /**
     * Holds the flat list of title beans, small block titles and CategoryResp rows; the handlers
     * edit its getDatas() list in place and then notify.
     */
    private RVAdapter<Object> mAdapter;
    /**
     * Category tree from the last successful request: categories whose children are device types,
     * whose children are services. It stays null until data arrives, which the click handlers
     * check.
     */
    private List<CategoryResp> categoryData;
    /**
     * Section header rows; a header's opened flag records whether its section shows every row or
     * only the first defaultCount.
     */
    private OrderFilterTitleBean categoryTitleBean;
    private OrderFilterTitleBean deviceTitleBean;
    private OrderFilterTitleBean serviceTitleBean;
    /**
     * Collapsed limit: eight categories, eight device types in the single shown block, and eight
     * services.
     */
    private int defaultCount = 8;
    /**
     * Distinct services for the current selection, each mapped to how many times getServiceData
     * returned it. Its keys, in HashMap order, are the rows under the service title and the set
     * onSureClick reads.
     */
    private HashMap<CategoryResp, Integer> serviceMap = new HashMap<>();

    @Override
    public int getLayout() {
        return R.layout.fragment_order_filter;
    }

    @Override
    public void initInject() {
        super.initInject();
        getFragmentComponent().inject(this);
        // Attached only after injection has set the field; detached again in onDestroyView.
        mSlideFilterPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 12));
        mAdapter = new RVAdapter<>(new DeviceServiceCityItem(),
                new OrderFilterTitleItem(), new OFSmallTitleItem());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
        // The title beans must exist before the response arrives, because setOrderFilterParam puts
        // them into the list and every handler locates them with indexOf.
        initOrderFilterTitle();

        // The dialog is dismissed by setOrderFilterParam or showError, whichever the presenter
        // calls.
        showLoadingDialog();
        mSlideFilterPresenter.getOrderFilterParam();

    }

    private void initOrderFilterTitle() {
        categoryTitleBean = new OrderFilterTitleBean();
        categoryTitleBean.setIcon(R.drawable.nav_filter_device);
        categoryTitleBean.setName("设备分类");
        categoryTitleBean.setNeedLine(false);

        deviceTitleBean = new OrderFilterTitleBean();
        deviceTitleBean.setIcon(R.drawable.nav_filter_device);
        deviceTitleBean.setName("设备类型");

        serviceTitleBean = new OrderFilterTitleBean();
        serviceTitleBean.setIcon(R.drawable.nav_filter_service);
        serviceTitleBean.setName("服务事项");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mSlideFilterPresenter.detachView();
    }

    /**
     * Works out which section a tapped row belongs to from where the three title beans sit in the
     * current list. It checks the titles themselves, then rows between the category and device
     * titles, then rows between the device and service titles, and finally any CategoryResp after
     * the service title. Positions shift after every rebuild, so the indexes are looked up fresh
     * on each click.
     */
    @Override
    public void onItemChildClick(RVAdapter adapter, View view, int position) {
        List<Object> datas = mAdapter.getDatas();
        Object obj = datas.get(position);
        if (position == datas.indexOf(categoryTitleBean)) {
            // 设备分类总标题
            clickOnCategoryTitle(datas);
        } else if (position == datas.indexOf(deviceTitleBean)) {
            // 设备类型总标题
            clickOnDeviceTitle(datas);
        } else if (position == datas.indexOf(serviceTitleBean)) {
            // 服务事项总标题
            clickOnServiceTitle(datas);
        } else if (position > datas.indexOf(categoryTitleBean) && position < datas.indexOf(deviceTitleBean)) {
            // 点击设备分类
            CategoryResp bean = (CategoryResp) datas.get(position);
            clickOnCategoryItem(datas, bean);
        } else if (position > datas.indexOf(deviceTitleBean) && position < datas.indexOf(serviceTitleBean)) {
            // 点击设备类型
            CategoryResp bean = (CategoryResp) datas.get(position);
            clickOnDeviceItem(datas, bean);
            // A device click rebuilds the service rows, so the whole list is refreshed rather than
            // one item.
            mAdapter.notifyDataSetChanged();
        } else if (obj instanceof CategoryResp) {
            // 点击服务事项
            CategoryResp bean = (CategoryResp) datas.get(position);
            clickOnServiceItem(bean, position);
        }
    }

    /**
     * 点击设备分类总标题
     */
    private void clickOnCategoryTitle(List<Object> datas) {
        // Does nothing before data arrives or when there are eight categories or fewer, since all
        // of them are already shown.
        if (categoryData != null) {
            int size = categoryData.size();
            if (size > defaultCount) {
                if (categoryTitleBean.isOpened()) {
                    // Collapsing removes categories 8 onward from the list by equality.
                    for (int i = defaultCount; i < size; i++) {
                        datas.remove(categoryData.get(i));
                    }
                    categoryTitleBean.setOpened(false);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // Expanding inserts the hidden categories before the device title and advances
                    // the index so they keep their order. Example: with 11 categories, the device
                    // title sits at index 9; categories 8, 9 and 10 go in at 9, 10 and 11, and the
                    // device title moves to 12.
                    int deviceIndex = datas.indexOf(deviceTitleBean);
                    for (int i = defaultCount; i < size; i++) {
                        datas.add(deviceIndex, categoryData.get(i));
                        deviceIndex++;
                    }
                    categoryTitleBean.setOpened(true);
                    mAdapter.notifyDataSetChanged();
                }
            }

        }
    }

    /**
     * 设备分类选项的点击事件
     */
    private void clickOnCategoryItem(List<Object> datas, CategoryResp bean) {
        // Unchoosing a category also clears the chosen flag of its device types, so choosing it
        // again later starts with no devices ticked.
        if (bean.isChosen()) {
            clearSingleCategoryChosen(bean);
        } else {
            bean.setChosen(true);
        }
        // Rebuilds the device section in its current expanded or collapsed state; the service rows
        // are recomputed too, because isTitle is false.
        if (deviceTitleBean.isOpened()) {
            showCategoryDeviceService(datas, true, false);
            mAdapter.notifyDataSetChanged();
        } else {
            showCategoryDeviceService(datas, false, false);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 清除设备分类相关的状态
     */
    private void clearSingleCategoryChosen(CategoryResp categoryResponse) {
        categoryResponse.setChosen(false);
        ArrayList<CategoryResp> children = categoryResponse.getChildren();
        for (CategoryResp child : children) {
            child.setChosen(false);
        }
    }

    /**
     * 当设备分类入选时，处理对应的设备子分类
     */
    private void showCategoryDeviceService(List<Object> datas, boolean showAllDevice, boolean isTitle) {
        // Removes every row between the device and service titles, then adds back one block per
        // chosen category, made of a small title and that category's device types.
        int deviceTitleIndex = datas.indexOf(deviceTitleBean);
        int serviceIndex = datas.indexOf(serviceTitleBean);
        int betweenSize = serviceIndex - deviceTitleIndex - 1;
        for (int i = 0; i < betweenSize; i++) {
            datas.remove(deviceTitleIndex + 1);
        }
        int chosenCategorySize = 0;
        int firstCCCS = 0;
        for (CategoryResp categoryDatum : categoryData) {
            if (categoryDatum.isChosen()) {
                chosenCategorySize++;
                // When collapsed, only the first chosen category gets a block; later ones are
                // still counted so the arrow can show.
                if (chosenCategorySize > 1 && !showAllDevice) {
                    continue;
                }
                OFilterSmallTitleBean oFilterSmallTitleBean = new OFilterSmallTitleBean(categoryDatum.getName());
                // Each block goes right before the service title, so blocks keep category order.
                // When collapsed, the shown block lists at most eight device types.
                datas.add(datas.indexOf(serviceTitleBean), oFilterSmallTitleBean);
                ArrayList<CategoryResp> children = categoryDatum.getChildren();
                List<CategoryResp> shownChildren = showAllDevice || children.size() <= defaultCount
                        ? children : children.subList(0, defaultCount);
                datas.addAll(datas.indexOf(serviceTitleBean), shownChildren);

                // Only the first block is drawn without a divider line; firstCCCS keeps that
                // category's full device count for the arrow test below.
                if (chosenCategorySize == 1) {
                    firstCCCS = children.size();
                    oFilterSmallTitleBean.setNeedLine(false);
                } else {
                    oFilterSmallTitleBean.setNeedLine(true);
                }
            }
        }

        // Example: collapsed with one chosen category of 10 device types, 8 are shown and the
        // arrow is on. With two chosen categories of 3 each, only the first block shows and the
        // arrow is on as well.
        if (chosenCategorySize > 1 || firstCCCS > defaultCount) {
            deviceTitleBean.setNeedArrow(true);
        } else {
            deviceTitleBean.setNeedArrow(false);
        }

        // A title toggle changes only how many devices are visible, not which are chosen, so it
        // skips recomputing the services.
        if (!isTitle) {
            List<CategoryResp> serviceData = getServiceData();
            putServiceCategory2Map(serviceData);
            setServiceData(datas);
        }
    }

    /**
     * 设备分类的二级总标题点击事件（点击弹出所有设备选项或者放回）
     */
    private void clickOnDeviceTitle(List<Object> datas) {
        // Flips the expanded state and rebuilds the device blocks; the service rows stay as they
        // are.
        if (deviceTitleBean.isOpened()) {
            deviceTitleBean.setOpened(false);
            showCategoryDeviceService(datas, false, true);
            mAdapter.notifyDataSetChanged();
        } else {
            deviceTitleBean.setOpened(true);
            showCategoryDeviceService(datas, true, true);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 服务事项的一级标题点击事件
     */
    private void clickOnServiceTitle(List<Object> datas) {
        // Toggling changes only how many of the current distinct services are listed.
        serviceTitleBean.setOpened(!serviceTitleBean.isOpened());
        setServiceData(datas);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 设备类型的选项点击事件
     */
    private void clickOnDeviceItem(List<Object> datas, CategoryResp bean) {
        // Choosing or unchoosing a device type changes which services apply, so the map and the
        // service rows are rebuilt; the caller then refreshes the adapter.
        bean.setChosen(!bean.isChosen());

        List<CategoryResp> serviceData = getServiceData();
        putServiceCategory2Map(serviceData);

        setServiceData(datas);
    }

    /**
     * Counts services by CategoryResp equality, so a service reached through several device types
     * becomes one key with a count above 1.
     */
    private void putServiceCategory2Map(List<CategoryResp> children) {
        //服务事件设置HashMap数据
        serviceMap.clear();
        for (CategoryResp child : children) {
            if (serviceMap.containsKey(child)) {
                int integer = serviceMap.get(child);
                serviceMap.put(child, ++integer);
            } else {
                serviceMap.put(child, 1);
            }
        }
    }

    /**
     * 设置服务事项的数据
     */
    private void setServiceData(List<Object> datas) {
        // Service rows always form the tail of the list, so they are cleared and then appended
        // again at datas.size().
        clearServiceListData(datas);
        int serviceIndex = datas.indexOf(serviceTitleBean);
        Set<CategoryResp> keySet = serviceMap.keySet();
        int size = keySet.size();
        // The arrow shows whenever there are more than eight distinct services, whatever the
        // opened state.
        if (size > defaultCount) {
            serviceTitleBean.setNeedArrow(true);
        } else {
            serviceTitleBean.setNeedArrow(false);
        }
        for (CategoryResp categoryResp : keySet) {
            int ti = datas.size();
            if (serviceTitleBean.isOpened()) {
                datas.add(ti, categoryResp);
            } else {
                // ti - serviceIndex - 1 is the number of services already appended. When
                // collapsed, the loop stops at eight, so 12 distinct services show as 8 rows.
                if (ti - serviceIndex - 1 < defaultCount) {
                    datas.add(ti, categoryResp);
                } else {
                    break;
                }
            }
        }
    }

    /**
     * 清空服务事项的数据
     */
    private void clearServiceListData(List<Object> datas) {
        // Treats everything after the service title as service rows and removes them one at a time
        // from the same index.
        int serviceIndex = datas.indexOf(serviceTitleBean);
        int dataSize = datas.size();
        int betweenSize = dataSize - serviceIndex - 1;
        for (int i = 0; i < betweenSize; i++) {
            datas.remove(serviceIndex + 1);
        }
    }

    /**
     * 服务事项选项的点击事件
     */
    private void clickOnServiceItem(CategoryResp bean, int position) {
        // Only the flag and this row change, and the service list stays the same, so refreshing
        // one item is enough.
        bean.setChosen(!bean.isChosen());
        mAdapter.notifyItemChanged(position);
    }

    /**
     * 清空所有设备和服务数据
     */
    private void clearChosenDeviceAndService() {
        // Resets the chosen flags on all three levels and collects every service of every device,
        // the same set getServiceData yields when nothing is chosen. It then removes the device
        // blocks and rebuilds the service rows. Opened states are left as they are, and nothing is
        // rebuilt before data arrives.
        serviceMap.clear();
        if (categoryData != null) {
            List<CategoryResp> serviceData = new ArrayList<>();
            for (CategoryResp categoryDatum : categoryData) {
                categoryDatum.setChosen(false);
                ArrayList<CategoryResp> children = categoryDatum.getChildren();
                for (CategoryResp child : children) {
                    child.setChosen(false);
                    ArrayList<CategoryResp> children1 = child.getChildren();
                    for (CategoryResp resp : children1) {
                        resp.setChosen(false);
                    }
                    serviceData.addAll(children1);
                }
            }
            List<Object> datas = mAdapter.getDatas();
            int deviceTitleIndex = datas.indexOf(deviceTitleBean);
            int serviceIndex = datas.indexOf(serviceTitleBean);
            int betweenSize = serviceIndex - deviceTitleIndex - 1;
            for (int i = 0; i < betweenSize; i++) {
                datas.remove(deviceTitleIndex + 1);
            }

            putServiceCategory2Map(serviceData);
            setServiceData(datas);
        }
    }

    /**
     * 选择完毕的确定按钮点击时间
     */
    public void onSureClick() {
        // Device type ids are taken only from chosen categories, so a device still flagged under
        // an unchosen category is ignored. Services come from serviceMap's keys, so a chosen
        // service hidden by collapsing the list still counts.
        ArrayList<Long> categoryIds = new ArrayList<>();
        ArrayList<String> serviceNames = new ArrayList<>();
        ArrayList<Long> deviceTypeIds = new ArrayList<>();
        if (categoryData != null) {
            for (CategoryResp categoryDatum : categoryData) {
                if (categoryDatum.isChosen()) {
                    categoryIds.add(categoryDatum.getId());
                    ArrayList<CategoryResp> children = categoryDatum.getChildren();
                    for (CategoryResp child : children) {
                        if (child.isChosen()) {
                            deviceTypeIds.add(child.getId());
                        }
                    }
                }
            }
        }
        Set<CategoryResp> keySet = serviceMap.keySet();
        for (CategoryResp categoryResponse : keySet) {
            if (categoryResponse.isChosen()) {
                serviceNames.add(categoryResponse.getName());
            }
        }
        // Posts the filter, then the same OpenDrawEvent that the close button posts.
        EntLib.eventPost(new OrderFilterEvent(categoryIds, deviceTypeIds, serviceNames));
        EntLib.eventPost(new OpenDrawEvent());

    }

    /**
     * 获取服务事件的逻辑
     */
    private List<CategoryResp> getServiceData() {
        // For each chosen category, collects the services of its chosen device types, or of all
        // its device types when none of them is chosen; with no category chosen, it collects every
        // service in the tree. Example: category A has device d1 (services s1, s2) and device d2
        // (s2, s3). With d1 chosen, the result is s1, s2. With neither chosen, it is s1, s2, s2,
        // s3, and the last block adds that run again because no device anywhere is chosen.
        // putServiceCategory2Map later merges the repeats.
        List<CategoryResp> services = new ArrayList<>();
        if (categoryData != null) {
            int categorySize = 0;
            int categoryDeviceSize = 0;
            for (CategoryResp categoryDatum : categoryData) {
                if (categoryDatum.isChosen()) {
                    categorySize++;
                    ArrayList<CategoryResp> children = categoryDatum.getChildren();
                    int singleCategoryDeviceSize = 0;
                    for (CategoryResp child : children) {
                        if (child.isChosen()) {
                            categoryDeviceSize++;
                            singleCategoryDeviceSize++;
                            ArrayList<CategoryResp> serviceCategories = child.getChildren();
                            services.addAll(serviceCategories);
                        }
                    }

                    if (singleCategoryDeviceSize == 0) {
                        for (CategoryResp child : children) {
                            services.addAll(child.getChildren());
                        }
                    }
                }
            }

            if (categorySize == 0) {
                for (CategoryResp categoryDatum : categoryData) {
                    ArrayList<CategoryResp> children = categoryDatum.getChildren();
                    for (CategoryResp child : children) {
                        ArrayList<CategoryResp> serviceCategories = child.getChildren();
                        services.addAll(serviceCategories);
                    }
                }
            }

            if (categorySize != 0 && categoryDeviceSize == 0) {
                for (CategoryResp categoryDatum : categoryData) {
                    if (categoryDatum.isChosen()) {
                        ArrayList<CategoryResp> children = categoryDatum.getChildren();
                        for (CategoryResp child : children) {
                            ArrayList<CategoryResp> serviceCategories = child.getChildren();
                            services.addAll(serviceCategories);
                        }
                    }
                }
            }
        }
        return services;
    }

    @Override
    public void setOrderFilterParam(List<CategoryResp> CategoryData) {
        // The dialog closes even when the data is null; in that case the list is left untouched.
        dismissLoadingDialog();
        if (CategoryData != null) {
            // Stored before getServiceData runs, because that method reads this field.
            categoryData = CategoryData;//抢单参数请求返回的数据
            List<Object> dataList = new ArrayList<>();
            dataList.add(categoryTitleBean);
            int size = categoryData.size();
            // The list starts collapsed with the first eight categories, and the arrow appears
            // only when there are more to expand.
            categoryTitleBean.setNeedArrow(size > defaultCount);
            for (int i = 0; i < size; i++) {
                if (i < defaultCount) {
                    dataList.add(categoryData.get(i));
                } else {
                    break;
                }
            }
            dataList.add(deviceTitleBean);
            dataList.add(serviceTitleBean);

            //服务事件设置HashMap数据
            List<CategoryResp> allService = getServiceData();
            putServiceCategory2Map(allService);

            // Services are filled into the new list before it reaches the adapter, so a single
            // setDatas shows the whole layout.
            setServiceData(dataList);
            mAdapter.setDatas(dataList);
        }
    }

    @Override
    public void showError(RxException e) {
        // Also closes the loading dialog opened in initEventAndData, then shows the error message
        // as a toast.
        dismissLoadingDialog();
        EntLib.showToast(e.getMessage());
    }

    @OnClick({R.id.iv_close, R.id.tv_reset, R.id.tv_ensure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                EntLib.eventPost(new OpenDrawEvent());
                break;
            case R.id.tv_reset:
                // Reset refreshes the list itself and posts an empty filter but, unlike ensure,
                // posts no OpenDrawEvent.
                clearChosenDeviceAndService();
                mAdapter.notifyDataSetChanged();
                EntLib.eventPost(new OrderFilterEvent(new ArrayList<Long>(), new ArrayList<Long>(), new ArrayList<String>()));
                break;
            case R.id.tv_ensure:
                onSureClick();
                break;
            default:
                break;
        }
    }
}
