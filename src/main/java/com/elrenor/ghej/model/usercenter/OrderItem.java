/*
 * One entry of OrderData's list, all strings; orderNum and shoppingType share their names with
 * fields of PayInput.
 */
package com.elrenor.ghej.model.usercenter;

public class OrderItem {

    public String orderName;
    public String amount;
    public String allPrice;
    public String orderStatus;
    public String time;
    public String buyNumber;
    public String imageURL;
    public String shoppingType;

    public String shopId;
    public String commodityId;
    public String orderNum;


}
