/*
 * Holds withdrawal fields: bank, amount, card id, name and payment password, as strings.
 */
package com.elrenor.ghej.model.request;

public class WithdrawInput {
    public String cardBank;
    public String amount;
    public String cardId;
    public String name;
    public String payPassword;

}
