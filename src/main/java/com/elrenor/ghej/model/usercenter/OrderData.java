/*
 * Response of getOrderData: total, page and a list of OrderItem.
 */
package com.elrenor.ghej.model.usercenter;

import java.util.List;

public class OrderData {

    public String total;
    public String page;
    public List<OrderItem> dataList;
}
