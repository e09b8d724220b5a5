/*
 * A total count and a list of stores.
 */
package com.elrenor.ghej.model.product;

import java.util.List;

public class StoreListData {

    public String total;
    public List<StoreItem> dataList;
}
