// Stand-in for the Baidu Map SDK (com.baidu.mapapi): the map model behind a MapView (markers, map type,
// status, marker clicks). Not the vendor's code; there are no map tiles here.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    static final float MIN_ZOOM = 3;
    static final float MAX_ZOOM = 19;

    private final MapView mView;
    private OnMarkerClickListener mMarkerClickListener;
    final List<Marker> markers = new ArrayList<>();
    int mapType = MAP_TYPE_NORMAL;
    MapStatus status = new MapStatus(12, new LatLng(39.915, 116.404), null);

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    BaiduMap(MapView view) {
        mView = view;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
        mView.invalidate();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mMarkerClickListener = listener;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.create();
        if (overlay instanceof Marker) {
            markers.add((Marker) overlay);
        }
        mView.invalidate();
        return overlay;
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update.bounds != null) {
            status = new MapStatus(fitZoom(update.bounds), update.bounds.getCenter(), update.bounds);
        } else {
            MapStatus s = update.status;
            status = new MapStatus(Float.isNaN(s.zoom) ? status.zoom : s.zoom, s.target != null ? s.target : status.target, null);
        }
        mView.invalidate();
    }

    /** The stand-in jumps straight to the new status. */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    void onMarkerTapped(Marker marker) {
        if (mMarkerClickListener != null) {
            mMarkerClickListener.onMarkerClick(marker);
        }
    }

    void onSizeChanged() {
        if (status.bound != null) {
            status = new MapStatus(fitZoom(status.bound), status.target, status.bound);
        }
    }

    /** The highest zoom at which the bounds fit in the view with a margin (the highest zoom for a single point). */
    private float fitZoom(LatLngBounds bounds) {
        double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
        double latSpan = bounds.northeast.latitude - bounds.southwest.latitude;
        double fit = Math.min(mView.getWidth() * 0.8 / lngSpan, mView.getHeight() * 0.8 / latSpan);
        double zoom = Math.log(fit / mView.pixelsPerDegree(0)) / Math.log(2);
        if (mView.getWidth() == 0 || Double.isNaN(zoom) || zoom > MAX_ZOOM) {
            return MAX_ZOOM;
        }
        return (float) Math.max(MIN_ZOOM, zoom);
    }
}
