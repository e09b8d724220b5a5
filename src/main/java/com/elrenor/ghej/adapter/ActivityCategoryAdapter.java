/*
 * Lists the items of a package deal, one row each with name, count and price, and relies on the
 * shared list base for data storage.
 */
package com.elrenor.ghej.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrenor.ghej.R;
import com.elrenor.ghej.model.product.ShopActivityData;

/**
 * 套餐内容：名称、数量、价格
 */
public class ActivityCategoryAdapter extends BaseListAdapter<ShopActivityData.ActivityDetailData> {

    public ActivityCategoryAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled without a holder, so each call looks up the three text views again
        // with findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_activity_category, null);
        }
        ShopActivityData.ActivityDetailData item = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(item.name);
        ((TextView) convertView.findViewById(R.id.tv_count)).setText(mContext.getString(R.string.taocan_count, item.count));
        ((TextView) convertView.findViewById(R.id.tv_price)).setText(mContext.getString(R.string.price, item.price));
        return convertView;
    }
}
