/*
 * Holds a phone and a page number, the page kept as text.
 */
package com.elrenor.ghej.model.request;

public class IndirectInviteInput {
    public String phone;
    public String page;
}
