/*
 * One page of the user's reviews; the counts are kept as strings.
 */
package com.elrenor.ghej.model.product;

import java.util.List;

public class MyRemarkData {

    public String total; // 总数
    public String page;  // 当前页
    public List<MyRemarkItem> dataList;
}
