/*
 * Coupon amounts and dates are held as strings; received is false unless it is set.
 */
package com.elrenor.ghej.model.home;

/**
 * 红包（优惠券）
 */
public class CouponItem {

    public String ticketId;
    public String shopName;
    // 满多少可用
    public String man;
    // 券面额，为空时取amount
    public String quan;
    public String amount;
    public String start;
    public String end;
    // 当前用户已领取
    public boolean received;
}
