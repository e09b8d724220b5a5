/*
 * Response of getWithDrawData: total and page plus a list of entries, each with balance, date,
 * state code and comments.
 */
package com.elrenor.ghej.model.usercenter;

import java.util.List;

public class WithDrawData {

    public String total; // 总数
    public String page; // 当前页
    public List<WithdrawItem> dataList;

    public static class WithdrawItem {
        public String balance;// 操作后金额
        public String date;// 时间
        public String state;// （0：审核中，1：成功，2：失败）
        public String comments;// 备注
    }
}
