/*
 * Response of getRebateDetailData: total and page plus a list of entries with name, amount and
 * date.
 */
package com.elrenor.ghej.model.usercenter;

import java.util.List;

public class RebateDetailData {

    public String total; // 总数
    public String page;  // 第几页
    public List<RebateDetailItem> dataList;

    public static class RebateDetailItem {
        public String name;
        public String amount;
        public String date;
    }
}
