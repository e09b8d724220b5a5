/*
 * Holds old phone, identifying value and new phone, all as strings.
 */
package com.elrenor.ghej.model.request;

public class ChangePhoneInput {
    public String oldPhone;
    public String identifying;
    public String newPhone;
}
