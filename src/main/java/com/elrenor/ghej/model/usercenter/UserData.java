/*
 * User details returned at login, including the token; every value is a string, the ids included.
 */
package com.elrenor.ghej.model.usercenter;

/**
 * 登录返回的用户信息
 */
public class UserData {
    public String token;
    public String userId;
    public String existPayPW; //0: 已设置支付密码
    public String phone;
    public String image;
    public String nickname;
    public String inviteCode;
    public String unionId;
    public String cityId;
    public String cityName;
}
