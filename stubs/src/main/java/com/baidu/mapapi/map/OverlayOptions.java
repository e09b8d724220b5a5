// Stand-in for the Baidu Map SDK (com.baidu.mapapi): what to add to a map. Not the vendor's code.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay create();
}
