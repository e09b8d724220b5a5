/*
 * Generic response envelope; T is the type of the data payload.
 */
package com.elrenor.ghej.model;

/**
 * 接口返回：retCode见GlobalConstant.HttpResultCode（"0"成功，"1"失败，"2"未登录），retInfo为服务器提示，data为数据
 */
public class BaseResponse<T> {
    public String retCode;
    public String retInfo;
    public T data;
}
