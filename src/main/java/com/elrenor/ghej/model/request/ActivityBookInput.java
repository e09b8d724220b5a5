/*
 * String-only holder for an activity booking; prices, quantity and ticket values all stay text,
 * unparsed here.
 */
package com.elrenor.ghej.model.request;

public class ActivityBookInput {
    public String shopId;
    public String activityId;
    public String merPrice;
    public String allPrice;
    public String buyNumber;
    public String amount;
    public String ticketAmount;
    public String ticketId;
    public String cut;
}
