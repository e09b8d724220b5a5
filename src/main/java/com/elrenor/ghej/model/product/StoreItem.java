/*
 * Store list row. OtherStoreData.OtherStoreItem extends it, so any field added here appears in
 * both.
 */
package com.elrenor.ghej.model.product;

/**
 * 商家列表项
 */
public class StoreItem {

    public String shopId;
    public String shopName;
    public String image;
    public String typeName;   // 分类名称
    public String address;
    public String consumePer; // 人均消费
    public String lat;
    public String lang;
}
