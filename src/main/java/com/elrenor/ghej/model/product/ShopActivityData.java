/*
 * Activity detail that combines the offer (title, image, prices, sales) and the shop (id, name,
 * address, phone, coordinates). It also holds the usage terms and nested lists of rules, package
 * items, notes and user reviews. otherActivity reuses the home list model, so the shop's other
 * activities come with their own total. Every value is a string, the flags and prices included.
 */
package com.elrenor.ghej.model.product;

import com.elrenor.ghej.model.home.HomeGuessLikeData;

import java.util.List;

/**
 * 活动详情
 */
public class ShopActivityData {

    public String title;
    public String image;
    public String description;
    public String collected;    // "0" 为已收藏
    public String isFirstOrder; // "0" 时以首单价格展示
    public String firstPrice;
    public String presentPrice;
    public String originPrice;
    public String imageTotal;
    public String saleNum;

    public String shopId;
    public String shopName;
    public String address;
    public String phone;
    public String lat;
    public String lang;

    public String timeValidDesc; // 有效期
    public String timeRange;     // 使用时间
    public List<Rule> ruleList;  // 使用规则
    public List<ActivityDetailData> taocanList; // 套餐内容
    public List<Remark> remarkList;             // 套餐说明
    public List<UserRemarkItem> commentVOs;
    public HomeGuessLikeData otherActivity;     // 本店其他活动

    public static class Rule {
        public String content;
    }

    public static class ActivityDetailData {
        public String name;
        public String count;
        public String price;
    }

    public static class Remark {
        public String content;
    }
}
