// Stand-in for the Baidu Map SDK (com.baidu.mapapi): a view that draws a plain placeholder map (a grid that
// follows the map status) with the markers at their positions, and reports taps on markers. Not the vendor's code.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

/**
 * Keeps one BaiduMap whose status and markers are read on every draw; icons are decoded once per
 * resource and cached, and a tap goes first to the zoom buttons, then to the topmost marker under
 * it.
 */
public class MapView extends View {
    private final BaiduMap mMap = new BaiduMap(this);
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SparseArray<Bitmap> mIcons = new SparseArray<>();
    private final float mDensity;
    private boolean mZoomControls = true;
    private float mDownX, mDownY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(22 * mDensity);
    }

    public BaiduMap getMap() {
        return mMap;
    }

    public void showZoomControls(boolean show) {
        mZoomControls = show;
        invalidate();
    }

    /**
     * A linear projection: one degree of latitude spans as many pixels as one of longitude, unlike
     * the Mercator projection of the SDK's maps.
     */
    double pixelsPerDegree(float zoom) {
        return 256 * Math.pow(2, zoom) / 360 * mDensity;
    }

    private float[] toScreen(LatLng point) {
        MapStatus s = mMap.status;
        double scale = pixelsPerDegree(s.zoom);
        return new float[]{(float) (getWidth() / 2 + (point.longitude - s.target.longitude) * scale),
                (float) (getHeight() / 2 - (point.latitude - s.target.latitude) * scale)};
    }

    /** The marker's icon on screen, anchored at its bottom centre; a 32dp square when it has no icon. */
    private RectF markerRect(Marker marker) {
        float[] p = toScreen(marker.getPosition());
        Bitmap icon = marker.icon == null ? null : icon(marker.icon.resId);
        float w = icon != null ? icon.getWidth() : 32 * mDensity;
        float h = icon != null ? icon.getHeight() : 32 * mDensity;
        return new RectF(p[0] - w / 2, p[1] - h, p[0] + w / 2, p[1]);
    }

    private Bitmap icon(int resId) {
        Bitmap bitmap = mIcons.get(resId);
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(getResources(), resId);
            mIcons.put(resId, bitmap);
        }
        return bitmap;
    }

    private RectF zoomButton(boolean zoomIn) {
        float size = 40 * mDensity, margin = 12 * mDensity;
        float bottom = getHeight() - margin - (zoomIn ? size : 0);
        return new RectF(getWidth() - margin - size, bottom - size, getWidth() - margin, bottom);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mMap.onSizeChanged();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(mMap.mapType == BaiduMap.MAP_TYPE_NORMAL ? 0xFFEEEADF : Color.LTGRAY);
        // grid lines every 64dp, anchored to the map so that they move with the target
        float step = 64 * mDensity;
        float[] origin = toScreen(new LatLng(0, 0));
        mPaint.setColor(0xFFD3CCBA);
        for (float x = origin[0] % step; x < getWidth(); x += step) {
            canvas.drawLine(x, 0, x, getHeight(), mPaint);
        }
        for (float y = origin[1] % step; y < getHeight(); y += step) {
            canvas.drawLine(0, y, getWidth(), y, mPaint);
        }
        for (Marker marker : mMap.markers) {
            RectF r = markerRect(marker);
            Bitmap icon = marker.icon == null ? null : icon(marker.icon.resId);
            if (icon != null) {
                canvas.drawBitmap(icon, r.left, r.top, null);
            } else {
                mPaint.setColor(Color.RED);
                canvas.drawCircle(r.centerX(), r.centerY(), r.width() / 2, mPaint);
            }
        }
        if (mZoomControls) {
            drawZoomButton(canvas, true);
            drawZoomButton(canvas, false);
        }
    }

    private void drawZoomButton(Canvas canvas, boolean zoomIn) {
        RectF r = zoomButton(zoomIn);
        mPaint.setColor(Color.WHITE);
        canvas.drawRect(r, mPaint);
        mPaint.setColor(Color.DKGRAY);
        canvas.drawText(zoomIn ? "+" : "-", r.centerX(), r.centerY() + mPaint.getTextSize() / 3, mPaint);
    }

    /**
     * Only short taps are acted on: dragging and pinching neither pan nor zoom the map, as they do
     * in the SDK.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
            mDownY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP
                && Math.hypot(event.getX() - mDownX, event.getY() - mDownY) < 10 * mDensity) {
            performClick();
            tap(event.getX(), event.getY());
        }
        return true;
    }

    private void tap(float x, float y) {
        for (boolean zoomIn : new boolean[]{true, false}) {
            if (mZoomControls && zoomButton(zoomIn).contains(x, y)) {
                float zoom = mMap.status.zoom + (zoomIn ? 1 : -1);
                zoom = Math.max(BaiduMap.MIN_ZOOM, Math.min(BaiduMap.MAX_ZOOM, zoom));
                mMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(zoom).build()));
                return;
            }
        }
        // the marker drawn last lies on top
        for (int i = mMap.markers.size() - 1; i >= 0; i--) {
            if (markerRect(mMap.markers.get(i)).contains(x, y)) {
                mMap.onMarkerTapped(mMap.markers.get(i));
                return;
            }
        }
    }
}
