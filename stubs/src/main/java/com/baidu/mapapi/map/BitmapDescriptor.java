// Stand-in for the Baidu Map SDK (com.baidu.mapapi): a marker icon, decoded by the MapView that draws it. Not the vendor's code.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
