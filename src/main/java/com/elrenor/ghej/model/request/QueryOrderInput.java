/*
 * Holds an order type and page number, both as strings.
 */
package com.elrenor.ghej.model.request;

public class QueryOrderInput {
    public String type;
    public String page;
}
