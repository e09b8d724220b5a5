/*
 * Response of getFavoriteStoreData; its list reuses OtherStoreData.OtherStoreItem rather than a
 * type of its own.
 */
package com.elrenor.ghej.model.usercenter;

import com.elrenor.ghej.model.product.OtherStoreData;

import java.util.List;

public class MyFavoriteShopData {

    public String total;
    public String page;
    public List<OtherStoreData.OtherStoreItem> dataList;

}
