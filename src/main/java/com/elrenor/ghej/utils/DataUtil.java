/*
 * Supplies the starting data a page shows before its request returns.
 */
package com.elrenor.ghej.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面数据返回前使用的初始数据
 */
public class DataUtil {

    /**
     * 相册图片在请求返回前为空
     */
    public static List<String> getAlbum() {
        // Each call returns a new, mutable, empty list, so callers can fill it without sharing it
        // with other callers.
        return new ArrayList<>();
    }
}
