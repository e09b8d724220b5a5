/*
 * Shows on a Baidu map the stores returned for a district, a category and the device's
 * coordinates, with one marker per store, and opens a store's page when its marker is tapped.
 * getIntentData reads the filters, initContentView gets the BaiduMap and registers this activity
 * as the marker listener, and initData requests the store list. On success showShops adds the
 * markers and fills mMarkerShops, which onMarkerClick reads back to find the tapped store.
 * showShops writes to mBaiduMap, so it relies on initContentView having set it.
 */
package com.elrenor.ghej.ui.activity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.elrenor.ghej.R;
import com.elrenor.ghej.common.config.AppConfig;
import com.elrenor.ghej.model.BaseResponse;
import com.elrenor.ghej.model.product.MapListData;
import com.elrenor.ghej.model.product.StoreItem;
import com.elrenor.ghej.net.BasesCallBack;
import com.elrenor.ghej.net.RequestUtil;
import com.elrenor.ghej.utils.DialogUtil;
import com.elrenor.ghej.utils.JumpUtil;
import com.elrenor.ghej.utils.NumberUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * 附近商家地图：按分类页筛选的区域和分类、当前位置，每个商家一个标记，点击标记进入商家
 */
public class MapActivity extends BaseActivity implements BaiduMap.OnMarkerClickListener {

    /**
     * A missing extra defaults to 0, and the request then sends the string "0".
     */
    private int mDistrictId;
    private int mCategoryType;
    /**
     * Used only in the title; it is null when the extra is absent.
     */
    private String mCategoryName;

    private BaiduMap mBaiduMap;
    /**
     * Links each marker that showShops adds to its store, so a tap can be resolved back to a shop
     * id and name.
     */
    private final Map<Marker, StoreItem> mMarkerShops = new HashMap<>();

    @Override
    protected int getContentLayout() {
        return R.layout.activity_map;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        mDistrictId = getIntent().getIntExtra("district_id", 0);
        mCategoryType = getIntent().getIntExtra("category_type", 0);
        mCategoryName = getIntent().getStringExtra("category_name");
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        setActivityTitle(getString(R.string.map_title, mCategoryName));
        MapView mapView = findViewById(R.id.bmapView);
        mapView.showZoomControls(true);
        mBaiduMap = mapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.setOnMarkerClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        showLoadingDialog();
        // Longitude is passed before latitude, and both come from AppConfig converted to strings.
        Call<BaseResponse<MapListData>> call = RequestUtil.getApiService().getMapData(
                String.valueOf(mDistrictId), String.valueOf(mCategoryType),
                String.valueOf(AppConfig.getLng()), String.valueOf(AppConfig.getLat()));
        call.enqueue(new BasesCallBack<MapListData>() {
            @Override
            protected void onSuccess(MapListData data, boolean fromCache) {
                dismissProgressDialog();
                // A null or empty list shows a toast and leaves the map untouched, so showShops
                // never builds bounds from zero points.
                if (data != null && data.dataList != null && !data.dataList.isEmpty()) {
                    showShops(data);
                } else {
                    DialogUtil.showShortPromptToast(MapActivity.this, R.string.map_no_shop);
                }
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                dismissProgressDialog();
                DialogUtil.showShortPromptToast(MapActivity.this, R.string.load_fail_message);
            }
        });
    }

    private void showShops(MapListData data) {
        // One icon descriptor is created once and shared by every marker.
        BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.dingwei_red);
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (StoreItem item : data.dataList) {
            // Latitude comes from lat and longitude from lang, and both are parsed through
            // NumberUtil.getDouble.
            LatLng point = new LatLng(NumberUtil.getDouble(item.lat), NumberUtil.getDouble(item.lang));
            // addOverlay returns an Overlay, and the cast holds because the options passed are
            // MarkerOptions.
            Marker marker = (Marker) mBaiduMap.addOverlay(new MarkerOptions().position(point).icon(icon));
            mMarkerShops.put(marker, item);
            builder.include(point);
        }
        // Runs after every point is included, so the camera moves once to a view that covers all
        // markers.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        StoreItem item = mMarkerShops.get(marker);
        if (item != null) {
            JumpUtil.jumpToShopPage(this, item.shopId, item.shopName);
        }
        // Returns true for every tap, so the click counts as handled even when the marker has no
        // store entry.
        return true;
    }
}
