/*
 * Carries a single new nickname string; no validation is done here.
 */
package com.elrenor.ghej.model.request;

public class ChangeNickNameInput {
    public String nickName;
}
