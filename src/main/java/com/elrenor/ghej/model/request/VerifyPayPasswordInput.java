/*
 * Wraps one password string; the field name is passWord, with a capital W.
 */
package com.elrenor.ghej.model.request;

public class VerifyPayPasswordInput {
    public String passWord;
}
