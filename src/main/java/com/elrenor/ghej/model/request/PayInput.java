/*
 * Holds order number, shopping type and pay type, each as a string.
 */
package com.elrenor.ghej.model.request;

public class PayInput {
    public String orderNum;
    public String shoppingType;
    public String payType;
}
