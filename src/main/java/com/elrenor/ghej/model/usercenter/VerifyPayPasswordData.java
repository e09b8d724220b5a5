/*
 * Response of verifyPayPassword, holding one check string left for callers to interpret.
 */
package com.elrenor.ghej.model.usercenter;

public class VerifyPayPasswordData {
    public String check;
}
