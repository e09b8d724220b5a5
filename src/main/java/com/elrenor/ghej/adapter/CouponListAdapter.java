/*
 * Lists coupons with value, shop, rule, valid period and used status. Each row's ViewHolder is
 * filled through ButterKnife and kept in the row tag. Used coupons show their value in gray and
 * unused ones in red.
 */
package com.elrenor.ghej.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrenor.ghej.R;
import com.elrenor.ghej.model.product.CouponData;

/**
 * 我的优惠券：商家、满减规则、有效期和是否已使用
 */
public class CouponListAdapter extends BaseListAdapter<CouponData.CouponItem> {

    public CouponListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_coupon, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CouponData.CouponItem item = getItem(position);
        // Only status "1" counts as used; any other value, null included, is treated as unused.
        boolean used = "1".equals(item.status);
        holder.mPriceView.setText(mContext.getString(R.string.price, item.quan));
        holder.mNameView.setText(item.shopName);
        // The rule string takes man and then quan as its two format arguments, in that order.
        holder.mCouponView.setText(mContext.getString(R.string.coupon_rule, item.man, item.quan));
        holder.mValidDateView.setText(mContext.getString(R.string.coupon_valid_date, item.start, item.end));
        holder.mStatusView.setText(used ? R.string.coupon_used : R.string.coupon_unused);
        // The color is set again on every bind because a recycled row may still hold the other
        // state's color.
        holder.mPriceView.setTextColor(mContext.getResources().getColor(used ? R.color.gray : R.color.red_blood));
        return convertView;
    }

    /**
     * The fields are filled by ButterKnife.bind from their BindView ids.
     */
    static class ViewHolder {
        @BindView(R.id.tv_price)
        TextView mPriceView;
        @BindView(R.id.tv_name)
        TextView mNameView;
        @BindView(R.id.tv_coupon)
        TextView mCouponView;
        @BindView(R.id.tv_valid_date)
        TextView mValidDateView;
        @BindView(R.id.tv_status)
        TextView mStatusView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
