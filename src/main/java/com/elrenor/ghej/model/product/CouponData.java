/*
 * Coupon list: a total count and coupon items, each tied to a shop through shopId. TicketDiData
 * also uses this item type.
 */
package com.elrenor.ghej.model.product;

import java.util.List;

public class CouponData {

    public String total;
    public List<CouponItem> dataList;

    /**
     * 满 man 减 quan；status "0" 未使用，"1" 已使用
     */
    public static class CouponItem {
        public String ticketId;
        public String shopId;
        public String shopName;
        public String man;
        public String quan;
        public String start;
        public String end;
        public String status;
    }
}
