/*
 * Binds withdrawal records into the shared list_item_detail row. The title view shows a state text
 * and color, and the other views show the comments, the date and the balance after the operation,
 * filled into withdraw_balance_after.
 */
package com.elrenor.ghej.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrenor.ghej.R;
import com.elrenor.ghej.common.constants.GlobalConstant;
import com.elrenor.ghej.model.usercenter.WithDrawData;

/**
 * 提现明细：状态(0审核中，1成功，2失败)、时间、备注和操作后金额
 */
public class WithdrawListAdapter extends BaseListAdapter<WithDrawData.WithdrawItem> {

    public WithdrawListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_detail, parent, false);
        }
        WithDrawData.WithdrawItem item = getItem(position);
        TextView stateView = convertView.findViewById(R.id.tv_detail_title);
        // equals is called on the constant, so a null state does not throw and falls through to
        // the last branch. STATUS_DONE gives the success text in main_color, STATUS_CANCELED gives
        // the failed text in red_blood, and any other value shows as checking in gray_dark.
        if (GlobalConstant.WithDrawStatus.STATUS_DONE.equals(item.state)) {
            stateView.setText(R.string.withdraw_state_success);
            // The color is set in every branch because a recycled row may still carry the color of
            // an item in another state.
            stateView.setTextColor(mContext.getResources().getColor(R.color.main_color));
        } else if (GlobalConstant.WithDrawStatus.STATUS_CANCELED.equals(item.state)) {
            stateView.setText(R.string.withdraw_state_failed);
            stateView.setTextColor(mContext.getResources().getColor(R.color.red_blood));
        } else {
            stateView.setText(R.string.withdraw_state_checking);
            stateView.setTextColor(mContext.getResources().getColor(R.color.gray_dark));
        }
        ((TextView) convertView.findViewById(R.id.tv_detail_desc)).setText(item.comments);
        ((TextView) convertView.findViewById(R.id.tv_detail_date)).setText(item.date);
        ((TextView) convertView.findViewById(R.id.tv_detail_amount)).setText(mContext.getString(R.string.withdraw_balance_after, item.balance));
        return convertView;
    }
}
