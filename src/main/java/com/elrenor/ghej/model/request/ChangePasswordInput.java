/*
 * Holds the old and new password as plain strings, with no checks here.
 */
package com.elrenor.ghej.model.request;

public class ChangePasswordInput {
    public String oldPassword;
    public String newPassword;
}
