/*
 * Shop detail data: the basic shop fields, an optional cut amount and an optional coupon, plus
 * lists of the shop's activities, reviews and recommended stores. It reuses CouponItem and
 * HomeGuessLikeItem from the home models and OtherStoreData for the nested store list.
 */
package com.elrenor.ghej.model.product;

import com.elrenor.ghej.model.home.CouponItem;
import com.elrenor.ghej.model.home.HomeGuessLikeItem;

import java.util.List;

/**
 * 商家详情
 */
public class ShopDetailData {

    public String shopId;
    public String shopName;
    public String image;
    public String imageTotal;
    public String saleNum;
    public String collected;  // "0" 为已收藏
    public String consumePer; // 人均消费
    public String address;
    public String openTime;
    public String phone;
    public String lat;
    public String lang;

    public String cut;         // 买单立减金额，空则没有
    public CouponItem coupon;  // 可领取的优惠券，空则没有

    public List<HomeGuessLikeItem> activityList; // 本店活动
    public List<UserRemarkItem> commentVOs;
    public OtherStoreData otherStore;            // 推荐商家
}
