/*
 * Holds registration fields, from phone and code to password, all as strings.
 */
package com.elrenor.ghej.model.request;

public class RegisterInput {
    public String phone;
    public String code;
    public String inviteId;
    public String unionId;
    public String password;
    public String numberAccount;
}
