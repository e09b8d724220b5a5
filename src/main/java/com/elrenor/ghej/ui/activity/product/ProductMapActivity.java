/*
 * Shows one product location on a map with a marker and offers navigation to it. The latitude and
 * longitude arrive as strings and are parsed by NumberUtil.getDouble for both the marker and the
 * navigation call. After the marker is added, the map is fitted to bounds holding that single
 * point and then animated to center on it. Tapping the marker centers on it again.
 */
package com.elrenor.ghej.ui.activity.product;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.elrenor.ghej.R;
import com.elrenor.ghej.common.log.LogUtils;
import com.elrenor.ghej.ui.activity.BaseActivity;
import com.elrenor.ghej.utils.ExtendUtil;
import com.elrenor.ghej.utils.NumberUtil;

public class ProductMapActivity extends BaseActivity implements BaiduMap.OnMarkerClickListener {

    private static final String TAG = ProductMapActivity.class.getSimpleName();

    /**
     * Kept as the raw intent strings and parsed again each time they are used.
     */
    private String mLat;
    private String mLng;
    private String mName;

    @BindView(R.id.bmapView)
    MapView mMapView;

    //百度地图对象
    private BaiduMap mBaiduMap;

    //Marker的图标
    private BitmapDescriptor mBitmap;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_store_map;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        mName = getIntent().getStringExtra("product_name");
        mLat = getIntent().getStringExtra("lat");
        mLng = getIntent().getStringExtra("lng");
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);
        setActivityTitle(mName);
    }

    @Override
    protected void initData() {
        super.initData();

        mMapView.showZoomControls(true);
        mBaiduMap = mMapView.getMap();
        //设置为普通地图模式
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //设置Marker的点击事件
        mBaiduMap.setOnMarkerClickListener(this);
        //加载一个Bitmap生成BitmapDescriptor，作为Marker的图标
        mBitmap = BitmapDescriptorFactory.fromResource(R.drawable.dingwei_red);
        //Marker在地图的显示范围
        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        //Marker显示的坐标点
        LatLng point = new LatLng(NumberUtil.getDouble(mLat), NumberUtil.getDouble(mLng));
        //封装Marker的所有参数
        OverlayOptions option = new MarkerOptions()
                .position(point)
                .icon(mBitmap);
        //添加到地图上
        Marker marker = (Marker) mBaiduMap.addOverlay(option);

        // The bounds hold only this one point, so fitting them just moves the map onto it.
        builder.include(point);

        LatLngBounds bounds = builder.build();

        MapStatusUpdate u = MapStatusUpdateFactory.newLatLngBounds(bounds);
        // An error from applying the bounds is logged and skipped, so the centering step below
        // still runs.
        try {
            mBaiduMap.setMapStatus(u);
        } catch(Exception e) {
            LogUtils.e(TAG, e);
        }

        //以Marker为中心移动地图
        MapStatus.Builder msbuilder = new MapStatus.Builder();
        msbuilder.target(marker.getPosition());
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(msbuilder.build()));
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        //以点击的Marker为中心移动地图
        MapStatus.Builder msbuilder = new MapStatus.Builder();
        msbuilder.target(marker.getPosition());
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(msbuilder.build()));
        // Returning false reports the click as not consumed.
        return false;
    }

    @OnClick(R.id.tv_navigation)
    void onNavigationClick() {
        // Navigation parses the same strings again, so it targets the same point as the marker.
        ExtendUtil.navigate(this, NumberUtil.getDouble(mLat), NumberUtil.getDouble(mLng));
    }
}
