/*
 * Response of getUserInfo: nickname, image, balance, ticket number and three wait fields, all
 * strings.
 */
package com.elrenor.ghej.model.usercenter;

public class UserInfoData {
    public String nickname;
    public String waitUse;
    public String waitComment;
    public String waitPay;
    public String balance;
    public String ticketNum;
    public String image;
}
