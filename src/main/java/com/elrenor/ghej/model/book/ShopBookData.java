/*
 * Order result; the amounts are held as strings, not numbers.
 */
package com.elrenor.ghej.model.book;

/**
 * 下单结果：新订单号与应付金额、原价，用于跳转支付页面
 */
public class ShopBookData {

    public String orderNum;
    public String amount;
    public String allPrice;
}
