/*
 * Lists other stores using the same row as ProductListAdapter, by passing each OtherStoreItem to
 * its static getShopView, which takes a StoreItem, and opens the tapped store's page with its
 * shopId and shopName.
 */
package com.elrenor.ghej.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.elrenor.ghej.model.product.OtherStoreData;
import com.elrenor.ghej.utils.JumpUtil;

/**
 * 推荐商家 / 收藏的商家，点击进入商家详情
 */
public class ShopRecommendAdapter extends BaseListAdapter<OtherStoreData.OtherStoreItem>
        implements AdapterView.OnItemClickListener {

    public ShopRecommendAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return ProductListAdapter.getShopView(mContext, convertView, getItem(position));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Called only if the list also registers this adapter as its OnItemClickListener.
        OtherStoreData.OtherStoreItem item = getItem(position);
        JumpUtil.jumpToShopPage(mContext, item.shopId, item.shopName);
    }
}
