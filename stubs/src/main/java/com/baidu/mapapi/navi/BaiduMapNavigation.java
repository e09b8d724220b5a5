// Stand-in for the Baidu Map SDK's navigation (com.baidu.mapapi.navi). Navigation is done by the Baidu Maps app,
// which this machine does not have: the stand-in reports it missing, as the SDK does. Not the vendor's code.
package com.baidu.mapapi.navi;

import android.content.Context;

public class BaiduMapNavigation {

    public static void openBaiduMapNavi(NaviParaOption option, Context context) {
        throw new BaiduMapAppNotSupportNaviException("cannot navigate from " + option.startPoint.latitude + ","
                + option.startPoint.longitude + " to " + option.endPoint.latitude + "," + option.endPoint.longitude
                + ": the Baidu Maps app is not installed");
    }
}
