// Stand-in for the Baidu Map SDK (com.baidu.mapapi). Not the vendor's code.
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resId);
    }
}
