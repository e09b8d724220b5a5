/*
 * Wraps a single card id string; BindCardInput uses the same field name.
 */
package com.elrenor.ghej.model.request;

public class UnbindCardInput {
    public String cardId;
}
