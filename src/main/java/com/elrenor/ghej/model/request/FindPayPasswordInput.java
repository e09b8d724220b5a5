/*
 * Holds mobile and new password strings; unlike FindPasswordInput it has no identifying field.
 */
package com.elrenor.ghej.model.request;

public class FindPayPasswordInput {
    public String mobile;
    public String newPassword;
}
