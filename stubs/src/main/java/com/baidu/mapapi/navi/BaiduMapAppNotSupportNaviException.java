// Stand-in for the Baidu Map SDK's navigation (com.baidu.mapapi.navi): thrown when no map app can navigate. Not the vendor's code.
package com.baidu.mapapi.navi;

public class BaiduMapAppNotSupportNaviException extends RuntimeException {

    public BaiduMapAppNotSupportNaviException(String message) {
        super(message);
    }
}
