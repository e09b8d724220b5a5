/*
 * Lists bank cards in the shared detail row: bank name as the title, a starred card number in the
 * description slot and the holder's name in the date slot.
 */
package com.elrenor.ghej.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrenor.ghej.R;
import com.elrenor.ghej.model.usercenter.BankCardData;
import com.elrenor.ghej.utils.ExtendUtil;

/**
 * 银行卡列表：银行名称、星号卡号和持卡人
 */
public class ChooseBankCardAdapter extends BaseListAdapter<BankCardData.BankCardItem> {

    public ChooseBankCardAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_detail, parent, false);
        }
        BankCardData.BankCardItem item = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_detail_title)).setText(item.cardBank);
        ((TextView) convertView.findViewById(R.id.tv_detail_desc)).setText(ExtendUtil.getStarCardNumber(item.cardId));
        ((TextView) convertView.findViewById(R.id.tv_detail_date)).setText(item.name);
        return convertView;
    }
}
