/*
 * Lists red packets with amount, rule, shop, valid period and a receive button. Tapping the button
 * passes the row's position and item to the registered OnReceiveClickListener. setCouponReceived
 * marks an item as received and redraws, which relabels and disables its button.
 */
package com.elrenor.ghej.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrenor.ghej.R;
import com.elrenor.ghej.model.home.CouponItem;

/**
 * 红包列表，已领取的不能再领
 */
public class HongbaoListAdapter extends BaseListAdapter<CouponItem> {

    /**
     * May be null, and button clicks are then ignored.
     */
    private OnReceiveClickListener mListener;

    public HongbaoListAdapter(Context context) {
        super(context);
    }

    public void setOnReceiveClickListener(OnReceiveClickListener listener) {
        mListener = listener;
    }

    /**
     * 标记为已领取
     */
    public void setCouponReceived(int position) {
        // position must be valid for the current data, or getItem throws
        // IndexOutOfBoundsException.
        getItem(position).received = true;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_hongbao, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final CouponItem item = getItem(position);
        // quan is shown if it is non-null, otherwise amount; with quan null and amount 5, the
        // yuan_chinese format receives 5.
        holder.mPriceView.setText(mContext.getString(R.string.yuan_chinese, item.quan != null ? item.quan : item.amount));
        holder.mCouponView.setText(mContext.getString(R.string.coupon_man, item.man));
        holder.mNameView.setText(item.shopName);
        holder.mValidDateView.setText(mContext.getString(R.string.valid_date_honghao, item.start, item.end));
        holder.mReceiveView.setText(item.received ? R.string.hongbao_received : R.string.hongbao_receive);
        // A received packet's button is disabled, so it no longer responds to taps.
        holder.mReceiveView.setEnabled(!item.received);
        // A new listener is set on every bind, so the captured position and item follow the
        // recycled row's current data.
        holder.mReceiveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onReceiveClick(position, item);
                }
            }
        });
        return convertView;
    }

    public interface OnReceiveClickListener {
        void onReceiveClick(int position, CouponItem item);
    }

    static class ViewHolder {
        TextView mPriceView;
        TextView mCouponView;
        TextView mNameView;
        TextView mValidDateView;
        TextView mReceiveView;

        ViewHolder(View view) {
            mPriceView = view.findViewById(R.id.tv_price);
            mCouponView = view.findViewById(R.id.tv_coupon);
            mNameView = view.findViewById(R.id.tv_name);
            mValidDateView = view.findViewById(R.id.tv_valid_date);
            mReceiveView = view.findViewById(R.id.tv_receive);
        }
    }
}
