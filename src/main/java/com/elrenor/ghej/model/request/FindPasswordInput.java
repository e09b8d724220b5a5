/*
 * Holds mobile, identifying value and new password strings for password recovery.
 */
package com.elrenor.ghej.model.request;

public class FindPasswordInput {
    public String mobile;
    public String identifying;
    public String newPassword;
}
