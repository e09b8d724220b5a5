/*
 * Lists orders with image, name, status text, count, price and time, and shows action buttons by
 * status: cancel and pay when not paid, refund when not used, and remark when not remarked. On
 * each bind one click listener is shared by the row and its four buttons. It routes by view id to
 * OnOrderActionListener, and a tap on the row itself goes to detail. ViewHolder fields are filled
 * through ButterKnife and kept in the row tag.
 */
package com.elrenor.ghej.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.ghej.R;
import com.elrenor.ghej.common.constants.GlobalConstant;
import com.elrenor.ghej.model.usercenter.OrderItem;
import com.elrenor.ghej.utils.NumberUtil;

/**
 * 订单列表：点击一行看详情；待付款可取消、支付，待使用可退款，待评价可评价
 */
public class OrderListAdapter extends BaseListAdapter<OrderItem> {

    /**
     * Null until setOnActionListener is called, and clicks are dropped until then.
     */
    private OnOrderActionListener mListener;

    public OrderListAdapter(Context context) {
        super(context);
    }

    public void setOnActionListener(OnOrderActionListener listener) {
        mListener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_order, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final OrderItem item = getItem(position);
        // orderStatus is parsed as an integer, with OrderStatus.FAILED passed as the default.
        int status = NumberUtil.getInteger(item.orderStatus, GlobalConstant.OrderStatus.FAILED);
        // The status names are read from the order_status array resource and indexed by status.
        String[] statusNames = mContext.getResources().getStringArray(R.array.order_status);
        holder.mImageView.setImageURI(item.imageURL);
        holder.mNameView.setText(item.orderName);
        // The index is clamped to the array bounds. With 6 names, status 9 gives min(9, 5) = 5,
        // the last name, and status -1 gives max(0, -1) = 0, the first.
        holder.mStatusView.setText(statusNames[Math.max(0, Math.min(status, statusNames.length - 1))]);
        holder.mCountView.setText(mContext.getString(R.string.order_buy_number, item.buyNumber));
        holder.mPriceView.setText(mContext.getString(R.string.price, item.amount));
        holder.mTimeView.setText(item.time);
        // Visibility is set both ways on every bind because a recycled row may still show another
        // order's buttons.
        holder.mCancelView.setVisibility(status == GlobalConstant.OrderStatus.NOT_PAY ? View.VISIBLE : View.GONE);
        holder.mPayView.setVisibility(status == GlobalConstant.OrderStatus.NOT_PAY ? View.VISIBLE : View.GONE);
        holder.mRefundView.setVisibility(status == GlobalConstant.OrderStatus.NOT_USE ? View.VISIBLE : View.GONE);
        holder.mRemarkView.setVisibility(status == GlobalConstant.OrderStatus.NOT_REMARK ? View.VISIBLE : View.GONE);

        // item is final, so this listener acts on the order bound in this call. Each bind replaces
        // the previous listener on the row and buttons.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener == null) {
                    return;
                }
                switch (v.getId()) {
                    case R.id.tv_cancel:
                        mListener.onActionCancel(item);
                        break;
                    case R.id.tv_pay:
                        mListener.onActionPay(item);
                        break;
                    case R.id.tv_refund:
                        mListener.onActionRefund(item);
                        break;
                    case R.id.tv_remark:
                        mListener.onActionRemark(item);
                        break;
                    // Any id other than the four buttons, such as the row's own, opens the detail.
                    default:
                        mListener.onActionDetail(item);
                        break;
                }
            }
        };
        convertView.setOnClickListener(clickListener);
        holder.mCancelView.setOnClickListener(clickListener);
        holder.mPayView.setOnClickListener(clickListener);
        holder.mRefundView.setOnClickListener(clickListener);
        holder.mRemarkView.setOnClickListener(clickListener);
        return convertView;
    }

    /**
     * Holds one callback per button plus one for the row tap, and each receives the order bound to
     * that row.
     */
    public interface OnOrderActionListener {
        void onActionPay(OrderItem item);

        void onActionRefund(OrderItem item);

        void onActionCancel(OrderItem item);

        void onActionRemark(OrderItem item);

        void onActionDetail(OrderItem item);
    }

    /**
     * The fields are filled by ButterKnife.bind from their BindView ids and are found once per
     * inflated row.
     */
    static class ViewHolder {
        @BindView(R.id.iv_image)
        SimpleDraweeView mImageView;
        @BindView(R.id.tv_name)
        TextView mNameView;
        @BindView(R.id.tv_status)
        TextView mStatusView;
        @BindView(R.id.tv_count)
        TextView mCountView;
        @BindView(R.id.tv_price)
        TextView mPriceView;
        @BindView(R.id.tv_time)
        TextView mTimeView;
        @BindView(R.id.tv_cancel)
        TextView mCancelView;
        @BindView(R.id.tv_pay)
        TextView mPayView;
        @BindView(R.id.tv_refund)
        TextView mRefundView;
        @BindView(R.id.tv_remark)
        TextView mRemarkView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
