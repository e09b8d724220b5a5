/*
 * isNew is a string flag, not a boolean, so compare it as text.
 */
package com.elrenor.ghej.model.home;

/**
 * 是否有未读消息，0有
 */
public class UnreadMsgData {

    public String isNew;
}
