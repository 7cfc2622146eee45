/*
 * Shows a category's service attributes as one scrolling form and keeps that form in step with the
 * chooser screens it opens. The category list arrives either through the fragment arguments or
 * through setData, and is flattened into one mixed list of title strings and attribute beans.
 * Tapping an attribute row records that row as the adapter's chosen position and opens a
 * single-choice screen, a multi-choice screen or the image picker, depending on the attribute
 * type. Results come back as bus events or through onActivityResult, and each handler edits the
 * bean at the recorded position. The position must therefore be set before any chooser opens.
 */
package com.zalnenor.tjxs_ent.biz.requirement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseFragment;
import com.zalnenor.tjxs_ent.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs_ent.biz.requirement.adapter.part.MutiChooseItem;
import com.zalnenor.tjxs_ent.biz.requirement.adapter.part.MutiInputItem;
import com.zalnenor.tjxs_ent.biz.requirement.adapter.part.PicItem;
import com.zalnenor.tjxs_ent.biz.requirement.adapter.part.ServiceAttrTitleItem;
import com.zalnenor.tjxs_ent.biz.requirement.adapter.part.SingleChooseInputItem;
import com.zalnenor.tjxs_ent.biz.requirement.adapter.part.SingleChooseItem;
import com.zalnenor.tjxs_ent.biz.requirement.adapter.part.SingleInputItem;
import com.zalnenor.tjxs_ent.event.SecondMutiChooseEvent;
import com.zalnenor.tjxs_ent.event.SecondSingleChooseEvent;
import com.zalnenor.tjxs_ent.http.model.response.CategoryResponse;
import com.zalnenor.tjxs_ent.http.model.response.ServiceAttrBean;
import com.zalnenor.tjxs_ent.utils.SelectImgUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ServiceTypeDetFragment extends BaseFragment {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Holds both String rows (category titles) and ServiceAttrBean rows. It also keeps the chosen
     * position that every result handler reads.
     */
    private RVAdapter<Object> mAdapter;
    /**
     * Null until initData or setData runs, and set back to null by clearData. getCategoryAttr
     * hands it out as is.
     */
    private ArrayList<CategoryResponse> categoryResponses;
    /**
     * Picked images, keyed by the identity hash of the picture row's bean, so the picker can
     * reopen with the earlier selection wherever that row has moved.
     */
    private HashMap<Integer, List<LocalMedia>> selectImgMap = new HashMap<>();

    /**
     * The list is stored under the "data" key, which initData reads back when the view is set up.
     */
    public static ServiceTypeDetFragment newInstance(ArrayList<CategoryResponse> bean) {
        ServiceTypeDetFragment fragment = new ServiceTypeDetFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_service_type;
    }

    @Override
    public void initEventAndData() {
        // Registers for the bus first so the chooser screens' events reach the @Subscribe
        // handlers. onDestroyFragment undoes this.
        EntLib.eventRegister(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new RVAdapter<>();

        // Each row kind is registered before the adapter is attached to the RecyclerView.
        mAdapter.addItemViewType(new ServiceAttrTitleItem());
        mAdapter.addItemViewType(new SingleInputItem());
        mAdapter.addItemViewType(new SingleChooseItem(ServiceTypeDetFragment.this.getActivity()));
        mAdapter.addItemViewType(new SingleChooseInputItem());
        mAdapter.addItemViewType(new PicItem());
        mAdapter.addItemViewType(new MutiInputItem());
        mAdapter.addItemViewType(new MutiChooseItem());

        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new RVAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(RVAdapter adapter, View view, int position) {
                // Only attribute rows react to a tap; category title strings are ignored.
                Object o = mAdapter.getData(position);
                if (o instanceof ServiceAttrBean) {
                    ServiceAttrBean bean = (ServiceAttrBean) o;
                    // Must run before the chooser opens, because the event and image handlers find
                    // the row to change only through this stored position.
                    mAdapter.setSingleChosenPosition(position);
                    go2DetailActivity(bean);
                }
            }
        });

        // Runs last, after mAdapter exists, because initData hands the flattened list to it.
        initData();
    }

    @Override
    public void onDestroyFragment() {
        super.onDestroyFragment();
        EntLib.eventUnRegister(this);
    }

    /**
     * Builds the list shown to the user. Each category gives its title, but only when it has
     * attributes. Then comes each attribute row, followed by that attribute's nested rows. Type 33
     * shows the nested rows of all its values, while other types show only those of their first
     * checked value. For example, a category "A" with one type 11 attribute whose second value is
     * checked gives ["A", attr, ...second value's attrs].
     */
    private void initData() {

        ArrayList<Object> serviceTypeBeanList = new ArrayList<>();

        Bundle bundle = getArguments();
        if (null != bundle) {
            categoryResponses = bundle.getParcelableArrayList("data");
            if (null != categoryResponses) {
                for (CategoryResponse temp : categoryResponses) {
                    String categoryTitle = temp.getName();
                    // A category with no attributes adds nothing, not even its title.
                    int size = temp.getAttrs().size();
                    if (size > 0) {
                        serviceTypeBeanList.add(categoryTitle);
                    }
                    for (int i = 0; i < size; i++) {
                        ServiceAttrBean attrBean = (ServiceAttrBean) temp.getAttrs().get(i);

                        // add attr item list
                        serviceTypeBeanList.add(attrBean);
                        // type 33: add the sub attrs of every value
                        if (attrBean.getType() == 33 && attrBean.getAttrValues().size() > 0) {
                            for (ServiceAttrBean.AttrValuesBean attrValuesBean : attrBean.getAttrValues()) {
                                serviceTypeBeanList.addAll(attrValuesBean.getAttrs());
                            }
                        }

                        ArrayList<ServiceAttrBean.AttrValuesBean> attrValues = attrBean.getAttrValues();
                        for (ServiceAttrBean.AttrValuesBean attrValuesBean : attrValues) {
                            // The break keeps only the first checked value's nested rows. This
                            // matches the single-choice handler, which inserts one value's rows
                            // after its row.
                            if(attrValuesBean.isChecked() && attrBean.getType() != 33){
                                serviceTypeBeanList.addAll(attrValuesBean.getAttrs());
                                break;
                            }
                        }
                    }
                }
                mAdapter.setDatas(serviceTypeBeanList);
            }
        }
    }

    /**
     * 进入详情选择界面
     *
     * @param bean
     */
    private void go2DetailActivity(ServiceAttrBean bean) {
        // 11, 12 and 31 open the single-choice screen, and 21 and 22 open the multi-choice screen.
        // 41 opens the image picker. Any other type, 33 included, opens nothing.
        int type = bean.getType();
        switch (type) {
            case 11:
            case 12:
            case 31:
                // 单选
                SingleChooseActivity.start(ServiceTypeDetFragment.this.getActivity(), bean.getAttrValues(), bean.getName());
                break;
            case 21:
            case 22:
                // 多选
                MutiChooseActivity.start(ServiceTypeDetFragment.this.getActivity(), bean.getAttrValues(), bean.getName());
                break;
            case 41:
                // 图片
                List<LocalMedia> listTemp = selectImgMap.get(System.identityHashCode(bean));
                // Passes the earlier selection so the picker opens with it; uses an empty list
                // when nothing was picked for this row yet.
                SelectImgUtil.selectImgMultiple(ServiceTypeDetFragment.this, null == listTemp ? new ArrayList<LocalMedia>() : listTemp);
                break;
            default:
                break;
        }
    }

    /**
     * Returns the same list the fragment holds, or null after clearData or before any data has
     * been set.
     */
    public ArrayList<CategoryResponse> getCategoryAttr() {
        return categoryResponses;
    }

    /**
     * Collects the attribute beans in on-screen order, nested rows included, and skips the title
     * strings. It is empty after clearData.
     */
    public List<ServiceAttrBean> getAdapterData() {
        List<ServiceAttrBean> list = new ArrayList<>();
        for (Object data : mAdapter.getDatas()) {
            if (data instanceof ServiceAttrBean) {
                ServiceAttrBean bean = (ServiceAttrBean) data;
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * Flattens the list the same way initData does, but takes it directly instead of reading the
     * fragment arguments. A null argument leaves the shown rows unchanged.
     */
    public void setData(ArrayList<CategoryResponse> bean) {
        categoryResponses = bean;

        if (null != categoryResponses) {
            ArrayList<Object> serviceTypeBeanList = new ArrayList<>();
            for (CategoryResponse temp : categoryResponses) {
                String categoryTitle = temp.getName();
                int size = temp.getAttrs().size();
                if (size > 0) {
                    serviceTypeBeanList.add(categoryTitle);
                }
                for (int i = 0; i < size; i++) {
                    ServiceAttrBean attrBean = (ServiceAttrBean) temp.getAttrs().get(i);

                    // add attr item list
                    serviceTypeBeanList.add(attrBean);

                    // type 33: add the sub attrs of every value
                    if (attrBean.getType() == 33 && attrBean.getAttrValues().size() > 0) {
                        for (ServiceAttrBean.AttrValuesBean attrValuesBean : attrBean.getAttrValues()) {
                            serviceTypeBeanList.addAll(attrValuesBean.getAttrs());
                        }
                    }

                    ArrayList<ServiceAttrBean.AttrValuesBean> attrValues = attrBean.getAttrValues();
                    for (ServiceAttrBean.AttrValuesBean attrValuesBean : attrValues) {
                        if(attrValuesBean.isChecked() && attrBean.getType() != 33){
                            serviceTypeBeanList.addAll(attrValuesBean.getAttrs());
                            break;
                        }
                    }
                }
            }
            mAdapter.setDatas(serviceTypeBeanList);
        }
    }

    /**
     * Empties the adapter's own list in place rather than replacing it, then redraws so no rows
     * remain.
     */
    public void clearData() {
        categoryResponses = null;
        mAdapter.getDatas().clear();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker does nothing.
        if (resultCode == Activity.RESULT_OK) {
            // 图片、视频、音频选择结果回调
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    //back to select
                    if (null == selectList || selectList.size() == 0) return;
                    int singleChosenPosition = mAdapter.getSingleChosenPosition();
                    Object o = mAdapter.getDatas().get(singleChosenPosition);
                    // Remembers the picked media for this row so the next picker opens with it.
                    // This is stored even when the row is not an attribute bean.
                    selectImgMap.put(System.identityHashCode(o), selectList);
                    ArrayList<String> objects = new ArrayList<>();
                    for (LocalMedia localMedia : selectList) {
                        objects.add(localMedia.getCompressPath());
                    }
                    if (o instanceof ServiceAttrBean) {
                        ServiceAttrBean bean = (ServiceAttrBean) o;
                        // The value becomes a JSON array of the compressed paths. For example, two
                        // picked images give a two-element string array, in pick order.
                        String s = new Gson().toJson(objects);
                        bean.setValue(s);
                    }
                    mAdapter.notifyItemChanged(singleChosenPosition);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Applies a single-choice result to the recorded row by matching the event's checked position
     * against each value's index. For values [A checked, B, C] and checked position 2, A is
     * unchecked and its nested rows are removed, then C is checked and its rows are inserted just
     * after the chosen row. Removing comes first within each pass. So choosing the checked value
     * again removes its rows and puts them back once, without making duplicates.
     */
    @Subscribe
    public void onSingleChosenEventListener(SecondSingleChooseEvent event) {
        int singleChosenPosition = mAdapter.getSingleChosenPosition();
        Object o = mAdapter.getDatas().get(singleChosenPosition);
        if (o instanceof ServiceAttrBean) {
            ServiceAttrBean attrBean = (ServiceAttrBean) o;
            ArrayList<ServiceAttrBean.AttrValuesBean> attrValuesBeans = attrBean.getAttrValues();
            for (int i = 0; i < attrValuesBeans.size(); i++) {
                if(attrValuesBeans.get(i).isChecked()){
                    attrValuesBeans.get(i).setChecked(false);
                    // removeAll drops every list entry equal to one of these nested beans,
                    // wherever it sits.
                    mAdapter.getDatas().removeAll(attrValuesBeans.get(i).getAttrs());
                }
                if(i == event.getCheckedPos()){
                    attrValuesBeans.get(i).setChecked(true);
                    // Inserting at position + 1 keeps a value's rows directly under the attribute
                    // that owns them.
                    mAdapter.getDatas().addAll(singleChosenPosition + 1, attrValuesBeans.get(i).getAttrs());

                }
            }
            // A full redraw is used because rows were added and removed, which shifts the
            // positions below.
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets each value's checked flag by whether its index is in the event's chosen positions, then
     * redraws only that row. No nested rows are added or removed here, so the shown list keeps its
     * length.
     */
    @Subscribe
    public void onMutiChosenEventListener(SecondMutiChooseEvent event) {
        int singleChosenPosition = mAdapter.getSingleChosenPosition();
        Object o = mAdapter.getDatas().get(singleChosenPosition);
        if (o instanceof ServiceAttrBean) {
            ServiceAttrBean attrBean = (ServiceAttrBean) o;
            ArrayList<ServiceAttrBean.AttrValuesBean> attrValuesBeans = attrBean.getAttrValues();
            List<Integer> choosenPositions = event.getChoosenPositions();
            for (int i = 0; i < attrValuesBeans.size(); i++) {
                attrValuesBeans.get(i).setChecked(choosenPositions.contains(i));
            }
            mAdapter.notifyItemChanged(singleChosenPosition);
        }
    }
}
