/*
 * Just a list of StoreItem entries, with no total count.
 */
package com.elrenor.ghej.model.product;

import java.util.List;

/**
 * 附近商家
 */
public class MapListData {

    public List<StoreItem> dataList;
}
