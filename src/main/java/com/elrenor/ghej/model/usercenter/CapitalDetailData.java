/*
 * Response of getCapitalDetailData: total and page counters plus a list of dated amount entries
 * with a state string.
 */
package com.elrenor.ghej.model.usercenter;

import java.util.List;

public class CapitalDetailData {

    public String total;
    public String page;
    public List<CapitalDetailItem> dataList;

    public static class CapitalDetailItem {
        public String date;
        public String amount;
        public String state;
    }
}
