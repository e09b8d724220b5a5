/*
 * Binds each rebate entry to the shared list_item_detail row, showing its name, date and amount
 * with a plus sign put in front, so an amount of 5.00 shows as +5.00.
 */
package com.elrenor.ghej.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrenor.ghej.R;
import com.elrenor.ghej.model.usercenter.RebateDetailData;

/**
 * 返利明细：来源、时间和金额
 */
public class RebateDetailAdapter extends BaseListAdapter<RebateDetailData.RebateDetailItem> {

    public RebateDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled but keep no ViewHolder, so the three findViewById calls run again on
        // every bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_detail, parent, false);
        }
        RebateDetailData.RebateDetailItem item = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_detail_title)).setText(item.name);
        ((TextView) convertView.findViewById(R.id.tv_detail_date)).setText(item.date);
        ((TextView) convertView.findViewById(R.id.tv_detail_amount)).setText("+" + item.amount);
        return convertView;
    }
}
