/*
 * Shows store rows and opens a store's detail page when a row is tapped. getView passes each
 * position to the static getShopView, which ShopRecommendAdapter also calls, so both lists share
 * one row layout and binding. onItemClick looks up the tapped row's item and sends its shopId and
 * shopName to JumpUtil; it only fires if the list also registers this adapter as its item click
 * listener.
 */
package com.elrenor.ghej.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.ghej.R;
import com.elrenor.ghej.common.constants.GlobalConstant;
import com.elrenor.ghej.model.product.StoreItem;
import com.elrenor.ghej.utils.ExtendUtil;
import com.elrenor.ghej.utils.JumpUtil;

/**
 * 商家列表，点击进入商家详情
 */
public class ProductListAdapter extends BaseListAdapter<StoreItem> implements AdapterView.OnItemClickListener {

    public ProductListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getShopView(mContext, convertView, getItem(position));
    }

    /**
     * 商家行，推荐商家列表也用
     */
    static View getShopView(Context context, View convertView, StoreItem item) {
        // The ViewHolder kept in the row's tag means the six findViewById lookups run only when a
        // row is first inflated, so any convertView passed in must have been built by this method
        // or the tag cast fails.
        ViewHolder holder;
        if (convertView == null) {
            // With a null parent, the layout_ attributes on the root of list_item_shop are not
            // applied, and the list gives the row default params.
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_shop, null);
            holder = new ViewHolder(convertView);
            // The aspect ratio is the same for every store, so it is set once per inflated row
            // rather than on every bind.
            holder.mImageView.setAspectRatio(GlobalConstant.ImageRatio.LIST_ITEM);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mImageView.setImageURI(item.image);
        holder.mNameView.setText(item.shopName);
        holder.mTypeView.setText(item.typeName);
        holder.mAddressView.setText(item.address);
        // consumePer fills the placeholder in the consume_per string resource.
        holder.mPriceView.setText(context.getString(R.string.consume_per, item.consumePer));
        // ExtendUtil takes longitude (lang) before latitude (lat); keep this order if the call
        // changes.
        holder.mDistanceView.setText(ExtendUtil.getDistanceDesc(context, item.lang, item.lat));
        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        StoreItem item = getItem(position);
        JumpUtil.jumpToShopPage(mContext, item.shopId, item.shopName);
    }

    static class ViewHolder {
        SimpleDraweeView mImageView;
        TextView mNameView;
        TextView mTypeView;
        TextView mAddressView;
        TextView mPriceView;
        TextView mDistanceView;

        ViewHolder(View view) {
            mImageView = view.findViewById(R.id.iv_image);
            mNameView = view.findViewById(R.id.tv_name);
            mTypeView = view.findViewById(R.id.tv_type);
            mAddressView = view.findViewById(R.id.tv_address);
            mPriceView = view.findViewById(R.id.tv_price);
            mDistanceView = view.findViewById(R.id.tv_distance);
        }
    }
}
