// Stand-in for the Baidu Map SDK (com.baidu.mapapi). Not the vendor's code.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Builds a marker; a missing position throws, a missing icon does not.
 */
public class MarkerOptions extends OverlayOptions {
    private LatLng mPosition;
    private BitmapDescriptor mIcon;

    public MarkerOptions position(LatLng position) {
        mPosition = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        mIcon = icon;
        return this;
    }

    @Override
    Overlay create() {
        if (mPosition == null) {
            throw new IllegalArgumentException("marker position not set");
        }
        return new Marker(mPosition, mIcon);
    }
}
