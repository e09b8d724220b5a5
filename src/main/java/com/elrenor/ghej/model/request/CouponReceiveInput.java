/*
 * Carries one ticket id string for claiming a coupon.
 */
package com.elrenor.ghej.model.request;

public class CouponReceiveInput {
    public String ticketId;
}
