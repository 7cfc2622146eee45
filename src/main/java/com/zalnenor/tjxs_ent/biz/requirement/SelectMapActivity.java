/*
 * Place picker built on an AMap map view. start puts a coordinate and an event-kind flag into the
 * intent. initEventAndData then either searches points of interest around that coordinate or, with
 * no coordinate, starts location through a presenter whose success feeds the same search. This
 * activity owns the nearby list and the keyword-tips list and shares them with their adapters;
 * typing a keyword swaps the tips list in over the map. Every choice ends in select, which posts
 * one of two event kinds chosen by mNewEvent and closes the page: a nearby row, a tip with a
 * point, or the confirm button.
 */
package com.zalnenor.tjxs_ent.biz.requirement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.MapView;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.entlib.utils.ViewUtil;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.app.EntApp;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs_ent.biz.requirement.adapter.SelectMapNearAdapter;
import com.zalnenor.tjxs_ent.biz.requirement.adapter.SelectMapSearchAdapter;
import com.zalnenor.tjxs_ent.event.SelectMapEvent;
import com.zalnenor.tjxs_ent.event.SelectMapNewEvent;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.model.AreaBean;
import com.zalnenor.tjxs_ent.presenter.contract.LocationContract;
import com.zalnenor.tjxs_ent.presenter.impl.LocationPresenterImpl;
import com.zalnenor.tjxs_ent.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图选址：以给定坐标（或当前定位）为中心列出附近地点，也可按关键字搜索；选中后发出地址事件并返回。
 * 发布需求的两个页面收到 SelectMapNewEvent，其他页面（企业信息、地址编辑）收到带省市区 id 的 SelectMapEvent。
 */
public class SelectMapActivity extends BaseActivity implements LocationContract.View {

    /**
     * Intent keys; initEventAndData reads the values back under the same keys.
     */
    private static final String EXTRA_LAT = "extra_lat";
    private static final String EXTRA_LNG = "extra_lng";
    private static final String EXTRA_NEW_EVENT = "extra_new_event";
    /**
     * Radius of the nearby search around the centre, in metres, as PoiSearch.SearchBound takes it.
     */
    private static final int NEAR_RADIUS = 1000;

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tv_top_right)
    TextView tv_top_right;
    @BindView(R.id.ll_top_right)
    LinearLayout ll_top_right;
    @BindView(R.id.et_selectmap)
    EditText et_search;
    @BindView(R.id.mapview_selectmap)
    MapView mMapView;
    @BindView(R.id.ll_data)
    LinearLayout ll_data;
    @BindView(R.id.rcv_selectmap_near)
    RecyclerView rcv_near;
    @BindView(R.id.rcv_search)
    RecyclerView rcv_search;

    private SelectMapNearAdapter mNearAdapter;
    private SelectMapSearchAdapter mSearchAdapter;
    /**
     * Both lists are owned here and handed to the adapters. The search callbacks clear and refill
     * them, and the confirm button reads the first item of mNearList.
     */
    private List<BaseRecyclerData> mNearList = new ArrayList<>();
    private List<BaseRecyclerData> mSearchList = new ArrayList<>();
    private LocationPresenterImpl mLocationPresenter;
    /**
     * True when the opener is one of the two release pages; select uses it to pick the event kind.
     */
    private boolean mNewEvent;

    public static void start(Activity activity) {
        // 0, 0 counts as no coordinate, so this entry point always starts from the current
        // location.
        start(activity, 0, 0);
    }

    /**
     * A zero coordinate means none: the map then starts at the current location.
     */
    public static void start(Activity activity, double lat, double lng) {
        Intent intent = new Intent(activity, SelectMapActivity.class);
        intent.putExtra(EXTRA_LAT, lat);
        intent.putExtra(EXTRA_LNG, lng);
        // The flag is worked out from the caller's class, so callers never pass it themselves.
        intent.putExtra(EXTRA_NEW_EVENT, activity instanceof ReleaseActivity
                || activity instanceof ReleaseRequirementActivity);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_select_map;
    }

    @Override
    public void initEventAndData() {
        tv_top_title.setText(getString(R.string.screens_select_map_title));
        tv_top_right.setText(getString(R.string.sure));
        // MapView needs onCreate before its other lifecycle calls; it gets the saved state that
        // onSaveInstanceState stored through mMapView.
        mMapView.onCreate(mSavedInstanceState);
        mNewEvent = getIntent().getBooleanExtra(EXTRA_NEW_EVENT, false);
        // The adapters are set up before any search starts, so the search callbacks always find
        // them.
        initRecyclerViews();
        initSearch();

        double lat = getIntent().getDoubleExtra(EXTRA_LAT, 0);
        double lng = getIntent().getDoubleExtra(EXTRA_LNG, 0);
        // Both parts must be non-zero. A point with only one zero, for example lat 0 and lng
        // 113.9, also falls back to location.
        if (lat != 0 && lng != 0) {
            searchNearby(lat, lng);
        } else {
            // The presenter exists only on this branch, which is why onDestroyActivity checks it
            // for null.
            mLocationPresenter = new LocationPresenterImpl(this);
            mLocationPresenter.attachView(this);
            mLocationPresenter.startLocation();
        }
    }

    @Override
    public void onResumeActivity() {
        super.onResumeActivity();
        mMapView.onResume();
    }

    @Override
    public void onPauseActivity() {
        super.onPauseActivity();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        if (mLocationPresenter != null) {
            mLocationPresenter.detachView();
        }
        mMapView.onDestroy();
    }

    @OnClick({R.id.tv_top_back, R.id.ll_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                ViewUtil.hideInputWindow(this);
                doCommonBack();
                break;
            case R.id.ll_top_right:
                // Confirms the place at the centre, the first of the nearby list.
                if (mNearList.size() > 0) {
                    selectPoi((PoiItem) mNearList.get(0).getData());
                } else {
                    // With an empty nearby list nothing is posted and the page stays open. This
                    // happens before the search answers or after it fails.
                    EntLib.showToast("请选择地址");
                }
                break;
            default:
                break;
        }
    }

    private void initRecyclerViews() {
        rcv_near.setLayoutManager(new LinearLayoutManager(this));
        mNearAdapter = new SelectMapNearAdapter(this, mNearList);
        rcv_near.setAdapter(mNearAdapter);
        mNearAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, BaseRecyclerData bean) {
                selectPoi((PoiItem) bean.getData());
            }
        });

        rcv_search.setLayoutManager(new LinearLayoutManager(this));
        mSearchAdapter = new SelectMapSearchAdapter(this, mSearchList);
        rcv_search.setAdapter(mSearchAdapter);
        mSearchAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, BaseRecyclerData bean) {
                Tip tip = (Tip) bean.getData();
                if (tip.getPoint() == null) {
                    // A tip without a point is only a suggested keyword: search for it.
                    et_search.setText(tip.getName());
                    // Moves the cursor to the end of the inserted name.
                    et_search.setSelection(et_search.getText().length());
                } else {
                    // A tip carries its own district and area code, so it skips the name building
                    // done in selectPoi.
                    select(tip.getName(), tip.getAddress(), tip.getDistrict(), tip.getAdcode(), tip.getPoint());
                }
            }
        });
        // The page opens with the nearby section visible and the tips list hidden.
        showSearch(false);
    }

    private void initSearch() {
        // Applies ViewUtil's emoji filter to the search box before the watcher is added.
        ViewUtil.filterEmoji(et_search, 30);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit sends its own tips request, with no delay and no cancel, so the
                // callback matches each answer against the current text.
                String keyword = s.toString().trim();
                // Clearing the box, or typing only spaces, hides the tips and shows the map again.
                if (TextUtils.isEmpty(keyword)) {
                    showSearch(false);
                    return;
                }
                Inputtips inputtips = new Inputtips(SelectMapActivity.this, new InputtipsQuery(keyword, ""));
                inputtips.setInputtipsListener(new Inputtips.InputtipsListener() {
                    @Override
                    public void onGetInputtips(List<Tip> tips, int code) {
                        // A late answer for text that has changed since is dropped.
                        if (!TextUtils.equals(keyword, et_search.getText().toString().trim())) {
                            return;
                        }
                        // The list is cleared even when the query fails, so a failed query shows
                        // an empty tips list rather than old tips.
                        mSearchList.clear();
                        // Tips are taken only when code is 1000 and the list is not null.
                        if (code == 1000 && tips != null) {
                            mSearchList.addAll(ListUtil.getData(tips));
                        }
                        mSearchAdapter.setData(mSearchList);
                        // The tips list is shown even when empty, so the map stays hidden while a
                        // keyword is in the box.
                        showSearch(true);
                    }
                });
                inputtips.requestInputtipsAsyn();
            }
        });
    }

    /**
     * The search results cover the map and the nearby list while a keyword is typed.
     */
    private void showSearch(boolean show) {
        rcv_search.setVisibility(show ? View.VISIBLE : View.GONE);
        ll_data.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * Searches for points of interest within NEAR_RADIUS of the point, with an empty keyword and
     * type, page 0 and 20 per page. The answer replaces mNearList, and the confirm button takes
     * the first item of that list as the place at the centre.
     */
    private void searchNearby(double lat, double lng) {
        PoiSearch.Query query = new PoiSearch.Query("", "", "");
        query.setPageSize(20);
        query.setPageNum(0);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, lng), NEAR_RADIUS));
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int code) {
                // Cleared before the result is checked, so a failed search leaves no stale places
                // for the confirm button.
                mNearList.clear();
                if (code == 1000 && result != null && result.getPois() != null) {
                    mNearList.addAll(ListUtil.getData(result.getPois()));
                } else {
                    EntLib.showToast(getString(R.string.screens_select_map_none));
                }
                mNearAdapter.setData(mNearList);
            }

            @Override
            public void onPoiItemSearched(PoiItem item, int code) {
            }
        });
        poiSearch.searchPOIAsyn();
    }

    /**
     * Builds the district from the names. Province 广东省, city 深圳市 and county 南山区 give 广东省深圳市南山区,
     * while province 北京市, city 北京市 and county 朝阳区 give 北京市朝阳区.
     */
    private void selectPoi(PoiItem poi) {
        // For a municipality the province and the city have the same name, which is kept once.
        String district = poi.getProvinceName();
        if (!TextUtils.equals(poi.getCityName(), poi.getProvinceName())) {
            district = district + poi.getCityName();
        }
        // The POI's title becomes the name, its snippet the address, and its own area code the
        // adCode.
        select(poi.getTitle(), poi.getSnippet(), district + poi.getAdName(), poi.getAdCode(), poi.getLatLonPoint());
    }

    /**
     * Posts the chosen place and closes the map.
     *
     * @param district province, city and county names, e.g. 广东省深圳市南山区
     * @param adCode   the county's area code, which is also its id in the area tree
     */
    private void select(String name, String address, String district, String adCode, LatLonPoint point) {
        // Null text becomes empty here, so the events never hold null and the join below never
        // produces the text "null".
        name = name == null ? "" : name;
        address = address == null ? "" : address;
        district = district == null ? "" : district;
        // The release pages get the raw coordinate, area code and district. The other pages get
        // the area code turned into province, city and county ids.
        if (mNewEvent) {
            SelectMapNewEvent event = new SelectMapNewEvent();
            event.setLat(point.getLatitude());
            event.setLng(point.getLongitude());
            event.setName(name);
            event.setAddress(address);
            event.setAdCode(adCode);
            event.setDistrict(district);
            EntLib.eventPost(event);
        } else {
            // A tip address made of several ";"-joined parts is left out.
            String street = address.contains(";") ? "" : address;
            // The third value joins the street and the name. For example, address "Keyuan Rd 1"
            // and name "Tower A" give "Keyuan Rd 1Tower A", while a multi-part address leaves only
            // the name.
            EntLib.eventPost(new SelectMapEvent(district, name, street + name,
                    point.getLatitude(), point.getLongitude(), findAddressIds(adCode)));
        }
        // The keyboard is hidden before closing, because the page can close straight from the tips
        // list while the keyboard is still up.
        ViewUtil.hideInputWindow(this);
        doCommonBack();
    }

    /**
     * Looks the area code up in the province, city, county tree; an unknown code gives ids of 0.
     */
    private SelectMapEvent.AddressIds findAddressIds(String adCode) {
        long code;
        try {
            // A null or non-numeric code makes parseLong throw, and zero ids are returned.
            code = Long.parseLong(adCode);
        } catch (Exception e) {
            return new SelectMapEvent.AddressIds(0, 0, 0);
        }
        List<AreaBean> provinces = EntApp.getInstance().getAreaList();
        // When getAreaList returns null the walk is skipped and zero ids are returned.
        if (provinces != null) {
            for (AreaBean province : provinces) {
                for (AreaBean city : province.getChildren()) {
                    // A city is checked before its counties, so a code found at both levels
                    // resolves to the city.
                    if (city.getId() == code) {
                        return new SelectMapEvent.AddressIds(province.getId(), city.getId(), 0);
                    }
                    for (AreaBean county : city.getChildren()) {
                        if (county.getId() == code) {
                            return new SelectMapEvent.AddressIds(province.getId(), city.getId(), county.getId());
                        }
                    }
                }
            }
        }
        return new SelectMapEvent.AddressIds(0, 0, 0);
    }

    @Override
    public void onLocationSuccess(AMapLocation aMapLocation) {
        // A location fix feeds the same nearby search that a coordinate passed to start would.
        searchNearby(aMapLocation.getLatitude(), aMapLocation.getLongitude());
    }

    @Override
    public void onLocationFailed(String event) {
        // After a failure both lists stay empty, so pressing confirm only shows the select-address
        // toast.
        EntLib.showToast(getString(R.string.screens_location_failed));
    }

    @Override
    public void showError(RxException e) {
        EntLib.showToast(e.getMessage());
    }
}
