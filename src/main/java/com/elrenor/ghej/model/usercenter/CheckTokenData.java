/*
 * Response of checkToken, holding one overTime string that is not parsed here.
 */
package com.elrenor.ghej.model.usercenter;

public class CheckTokenData {
    public String overTime;//	剩余时间/日
}
