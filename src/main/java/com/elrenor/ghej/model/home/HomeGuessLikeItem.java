/*
 * Activity summary; the prices and the sales count are strings, so the caller must parse them
 * before using them as numbers.
 */
package com.elrenor.ghej.model.home;

/**
 * 活动列表项
 */
public class HomeGuessLikeItem {

    public String activityId;
    public String title;
    public String image;
    public String shopName;
    public String presentPrice;
    public String originPrice;
    public String saleNum;
}
