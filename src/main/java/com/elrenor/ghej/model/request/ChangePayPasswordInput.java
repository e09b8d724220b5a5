/*
 * Holds the old and new payment password as strings, unchecked here.
 */
package com.elrenor.ghej.model.request;

public class ChangePayPasswordInput {
    public String oldPayPassWord;
    public String newPayPassWord;
}
