/*
 * Like ActivityBookInput without activity id, merchant price or buy number; values stay strings.
 */
package com.elrenor.ghej.model.request;

public class ShopBookInput {
    public String shopId;
    public String allPrice;
    public String amount;
    public String ticketAmount;
    public String ticketId;
    public String cut;
}
