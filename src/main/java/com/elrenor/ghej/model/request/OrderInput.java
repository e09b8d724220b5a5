/*
 * Wraps a single order number string, the only field here.
 */
package com.elrenor.ghej.model.request;

public class OrderInput {
    public String orderNum;
}
