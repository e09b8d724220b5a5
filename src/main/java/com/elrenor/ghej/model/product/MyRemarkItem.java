/*
 * One review row; star is a string and must be parsed before it is used as a number.
 */
package com.elrenor.ghej.model.product;

/**
 * 我的评价：storeId为空时是对活动的评价，显示activityTitle
 */
public class MyRemarkItem {
    public String star;    // 星级 0-5
    public String time;
    public String content;
    public String imgUrl;  // 商家/活动图片
    public String storeId;
    public String storeName;
    public String activityTitle;
}
