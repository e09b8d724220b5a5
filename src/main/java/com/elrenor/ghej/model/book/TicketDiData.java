/*
 * Wraps a coupon list that reuses the item type from CouponData.
 */
package com.elrenor.ghej.model.book;

import com.elrenor.ghej.model.product.CouponData;

import java.util.List;

/**
 * 某商家下可用于抵扣的优惠券
 */
public class TicketDiData {

    public List<CouponData.CouponItem> dataList;
}
