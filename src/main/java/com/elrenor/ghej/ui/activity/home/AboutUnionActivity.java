/*
 * Shows one union's phone, address and description, and places a single red marker on a Baidu map
 * at the union's coordinates. The details come from a request keyed by the "orgId" intent extra.
 * initData sets up the map and the marker icon before it sends that request, so the asynchronous
 * callback can rely on mBaiduMap and mBitmap already existing. The callback stores the parsed
 * coordinates in mLang and mLat, and initMapMark reads those fields to add the marker and recentre
 * the map.
 */
package com.elrenor.ghej.ui.activity.home;

import android.text.TextUtils;
import android.widget.TextView;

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
import com.elrenor.ghej.model.BaseResponse;
import com.elrenor.ghej.model.home.AboutUnion;
import com.elrenor.ghej.net.BasesCallBack;
import com.elrenor.ghej.net.RequestUtil;
import com.elrenor.ghej.ui.activity.BaseActivity;

import retrofit2.Call;

/**
 * 关于工会
 */
public class AboutUnionActivity extends BaseActivity implements BaiduMap.OnMarkerClickListener {

    @BindView(R.id.bmapView)
    MapView mMapView;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Read from the launching intent in initData, where getStringExtra yields null if the extra is
     * absent, replacing this default.
     */
    private String mOrgId = "";
    private BaiduMap mBaiduMap;
    private BitmapDescriptor mBitmap;
    /**
     * Longitude and latitude, set only when the response carries both as non-empty strings;
     * otherwise they stay 0 and no marker is drawn.
     */
    private double mLang = 0;
    private double mLat = 0;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_about_union;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);
        setActivityTitle("关于工会");
    }

    @Override
    protected void initData() {
        super.initData();
        mOrgId = getIntent().getStringExtra("orgId");
        // The zoom of 15 is only the starting view; initMapMark later replaces it with a bounds
        // update centred on the marker.
        mMapView.showZoomControls(false);
        mBaiduMap = mMapView.getMap();
        // 普通地图
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.setOnMarkerClickListener(this);
        MapStatus mapStatus = new MapStatus.Builder().zoom(15).build();
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
        // The icon is created once here and reused by initMapMark, so this must run before any
        // response arrives.
        mBitmap = BitmapDescriptorFactory.fromResource(R.drawable.dingwei_red);
        // The loading dialog stays up until one of the two callbacks dismisses it.
        showLoadingDialog();
        getAboutUnion();
    }

    /**
     * Fetches the union details for mOrgId and fills the three text views; on error the views are
     * set to empty strings instead.
     */
    private void getAboutUnion() {
        Call<BaseResponse<AboutUnion>> call = RequestUtil.getApiService().aboutUnion(mOrgId);
        call.enqueue(new BasesCallBack<AboutUnion>() {
            @Override
            protected void onSuccess(AboutUnion data, boolean fromCache) {
                dismissProgressDialog();
                tvPhone.setText(data.getPhone());
                tvAddress.setText(data.getAddr());
                tvContent.setText(data.getInfo());
                // The server sends the coordinates as strings, so they are parsed to doubles
                // before the marker is built. A union without coordinates gets no marker.
                if (!TextUtils.isEmpty(data.getLang()) && !TextUtils.isEmpty(data.getLat())) {
                    // For example, a response with lang "116.40" and lat "39.90" stores 116.4 and
                    // 39.9.
                    mLang = Double.valueOf(data.getLang());
                    mLat = Double.valueOf(data.getLat());
                    initMapMark();
                }
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                dismissProgressDialog();
                tvPhone.setText("");
                tvAddress.setText("");
                tvContent.setText("");
            }
        });
    }

    @OnClick(R.id.tv_phone)
    public void onViewClicked() {
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    private void initMapMark() {
        // Bounds built from a single point collapse to that point, so the bounds update centres
        // the map on the marker.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // 构建Marker覆盖物，设置经纬度
        LatLng point = new LatLng(mLat, mLang);
        OverlayOptions option = new MarkerOptions().position(point).icon(mBitmap);
        mBaiduMap.addOverlay(option);
        builder.include(point);
        LatLngBounds bounds = builder.build();
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLngBounds(bounds);
        // The marker was already added above, so it stays on the map whatever happens to this
        // status update.
        try {
            mBaiduMap.setMapStatus(u);
        } catch (Exception e) {
        }
    }
}
