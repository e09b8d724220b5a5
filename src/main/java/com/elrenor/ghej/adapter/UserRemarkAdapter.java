/*
 * Shows user reviews with avatar, nickname, star mark, date and text. Row views are recycled
 * without a holder, so each bind looks up all five views again.
 */
package com.elrenor.ghej.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.ghej.R;
import com.elrenor.ghej.model.product.UserRemarkItem;
import com.elrenor.ghej.ui.view.MarkStarView;
import com.elrenor.ghej.utils.NumberUtil;

/**
 * 用户评价
 */
public class UserRemarkAdapter extends BaseListAdapter<UserRemarkItem> {

    public UserRemarkAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // With a null parent, the layout_ attributes on the row's root are not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_user_remark, null);
        }
        // Among the bindings below, the star value goes through NumberUtil.getInteger with 0
        // passed as the default before it reaches MarkStarView.
        UserRemarkItem item = getItem(position);
        ((SimpleDraweeView) convertView.findViewById(R.id.iv_image)).setImageURI(item.image);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(item.nickname);
        ((MarkStarView) convertView.findViewById(R.id.v_star)).setStar(NumberUtil.getInteger(item.star, 0));
        ((TextView) convertView.findViewById(R.id.tv_date)).setText(item.time);
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(item.content);
        return convertView;
    }
}
