/*
 * Lists fund records in the shared detail row layout, showing title, date and amount.
 */
package com.elrenor.ghej.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrenor.ghej.R;
import com.elrenor.ghej.model.usercenter.CapitalDetailData;

/**
 * 资金明细：state "0"收入，"1"支出；amount带正负号
 */
public class CapitalDetailAdapter extends BaseListAdapter<CapitalDetailData.CapitalDetailItem> {

    public CapitalDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_detail, parent, false);
        }
        CapitalDetailData.CapitalDetailItem item = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_detail_title)).setText("0".equals(item.state) ? R.string.capital_income : R.string.capital_expense);
        ((TextView) convertView.findViewById(R.id.tv_detail_date)).setText(item.date);
        ((TextView) convertView.findViewById(R.id.tv_detail_amount)).setText(item.amount);
        return convertView;
    }
}
