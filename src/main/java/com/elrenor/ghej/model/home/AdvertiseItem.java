/*
 * One carousel banner: title, picture address and an optional link.
 */
package com.elrenor.ghej.model.home;

/**
 * 首页轮播广告
 */
public class AdvertiseItem {

    public String title;
    public String picAddr;
    // 点击打开的网页，可为空
    public String linkUrl;
}
