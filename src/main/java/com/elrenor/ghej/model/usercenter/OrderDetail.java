/*
 * Response of getOrderDetail, one order's fields as strings; unlike OrderItem it has code and
 * phone.
 */
package com.elrenor.ghej.model.usercenter;

public class OrderDetail {

    public String orderName;
    public String code;
    public String phone;
    public String amount;
    public String allPrice;
    public String shopId;
    public String commodityId;
    public String time;
    public String imageURL;

}
