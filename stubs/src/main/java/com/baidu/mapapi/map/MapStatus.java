// Stand-in for the Baidu Map SDK (com.baidu.mapapi): where the map looks. Not the vendor's code.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public class MapStatus {
    /** NaN or null when a builder left it unset: applying such a status keeps the map's own value. bound is
     *  set when the status came from bounds, so that the map can fit them again once it knows its size. */
    final float zoom;
    final LatLng target;
    final LatLngBounds bound;

    MapStatus(float zoom, LatLng target, LatLngBounds bound) {
        this.zoom = zoom;
        this.target = target;
        this.bound = bound;
    }

    public static class Builder {
        private float mZoom = Float.NaN;
        private LatLng mTarget;

        public Builder zoom(float zoom) {
            mZoom = zoom;
            return this;
        }

        public Builder target(LatLng target) {
            mTarget = target;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(mZoom, mTarget, null);
        }
    }
}
