// Stand-in for the Baidu Map SDK (com.baidu.mapapi): something drawn on a map. Not the vendor's code.
package com.baidu.mapapi.map;

public abstract class Overlay {
}
