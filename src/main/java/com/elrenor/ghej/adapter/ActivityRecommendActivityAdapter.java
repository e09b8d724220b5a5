/*
 * Shows activity cards with image, title, shop, current and original price and sold count, and
 * opens the matching activity when a row is tapped. Each row caches its views in a ViewHolder
 * stored as the row's tag. The adapter is its own item click listener, so the owning list must
 * register it with setOnItemClickListener for taps to do anything.
 */
package com.elrenor.ghej.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.ghej.R;
import com.elrenor.ghej.common.constants.GlobalConstant;
import com.elrenor.ghej.model.home.HomeGuessLikeItem;
import com.elrenor.ghej.utils.JumpUtil;

/**
 * 活动列表（本店活动、其他活动），点击进入活动详情
 */
public class ActivityRecommendActivityAdapter extends BaseListAdapter<HomeGuessLikeItem>
        implements AdapterView.OnItemClickListener {

    public ActivityRecommendActivityAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_activity, null);
            holder = new ViewHolder(convertView);
            // Aspect ratio and strike-through are set only when a row is first inflated. Recycled
            // rows keep them, so the bind code below need not repeat them.
            holder.mImageView.setAspectRatio(GlobalConstant.ImageRatio.LIST_ITEM);
            holder.mPriceOriginView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HomeGuessLikeItem item = getItem(position);
        holder.mImageView.setImageURI(item.image);
        holder.mTitleView.setText(item.title);
        holder.mShopNameView.setText(item.shopName);
        holder.mPriceView.setText(mContext.getString(R.string.price, item.presentPrice));
        holder.mPriceOriginView.setText(mContext.getString(R.string.price, item.originPrice));
        holder.mSoldNumView.setText(mContext.getString(R.string.sold_num, item.saleNum));
        return convertView;
    }

    /**
     * Looks up the item by position in the adapter data and passes its activityId and title to
     * JumpUtil.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HomeGuessLikeItem item = getItem(position);
        JumpUtil.jumpToShopActivity(mContext, item.activityId, item.title);
    }

    /**
     * Holds the six child views, found once per inflated row.
     */
    static class ViewHolder {
        SimpleDraweeView mImageView;
        TextView mTitleView;
        TextView mShopNameView;
        TextView mPriceView;
        TextView mPriceOriginView;
        TextView mSoldNumView;

        ViewHolder(View view) {
            mImageView = view.findViewById(R.id.iv_image);
            mTitleView = view.findViewById(R.id.tv_title);
            mShopNameView = view.findViewById(R.id.tv_shop_name);
            mPriceView = view.findViewById(R.id.tv_price);
            mPriceOriginView = view.findViewById(R.id.tv_price_origin);
            mSoldNumView = view.findViewById(R.id.tv_sold_num);
        }
    }
}
