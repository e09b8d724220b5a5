/*
 * Holds a review's ids, star rating and text, all as strings.
 */
package com.elrenor.ghej.model.request;

public class SubmitRemarkInput {
    public String commodityId;
    public String star;
    public String content;
    public String shopId;
    public String orderId;
}
