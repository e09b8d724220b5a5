/*
 * Pairs a shop id with a type string; neither is interpreted here.
 */
package com.elrenor.ghej.model.request;

public class CollectShopInput {
    public String shopId;
    public String type;
}
