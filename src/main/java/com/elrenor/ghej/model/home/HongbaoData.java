/*
 * A total count and a list of home-model coupon items.
 */
package com.elrenor.ghej.model.home;

import java.util.List;

/**
 * 红包列表
 */
public class HongbaoData {

    public String total;
    public List<CouponItem> dataList;
}
