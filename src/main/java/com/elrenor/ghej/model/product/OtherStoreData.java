/*
 * A total count and a list of stores; OtherStoreItem adds nothing to StoreItem.
 */
package com.elrenor.ghej.model.product;

import java.util.List;

/**
 * 推荐商家 / 收藏的商家
 */
public class OtherStoreData {

    public String total;
    public List<OtherStoreItem> dataList;

    public static class OtherStoreItem extends StoreItem {
    }
}
