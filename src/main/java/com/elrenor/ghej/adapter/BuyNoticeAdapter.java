/*
 * Shows purchase notes one per row, each string inserted into the notice_item format.
 */
package com.elrenor.ghej.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrenor.ghej.R;

/**
 * 购买须知 / 套餐说明，每行一条
 */
public class BuyNoticeAdapter extends BaseListAdapter<String> {

    public BuyNoticeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The cast below assumes the root of list_item_text is a TextView.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_text, null);
        }
        ((TextView) convertView).setText(mContext.getString(R.string.notice_item, getItem(position)));
        return convertView;
    }
}
