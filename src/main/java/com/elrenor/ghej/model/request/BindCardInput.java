/*
 * String-only holder for binding a bank card, with holder and verification details.
 */
package com.elrenor.ghej.model.request;

public class BindCardInput {
    public String cardId;
    public String name;
    public String identifying;
    public String certifId;
    public String phone;

}
