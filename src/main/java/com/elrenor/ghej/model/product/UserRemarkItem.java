/*
 * A review whose nickname, star, content and time are all strings.
 */
package com.elrenor.ghej.model.product;

/**
 * 用户对商家或活动的评价
 */
public class UserRemarkItem {

    public String nickname;
    public String image; // 头像
    public String star;
    public String content;
    public String time;
}
