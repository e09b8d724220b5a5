/*
 * A compound vertical layout that inflates view_order_category into itself and shows an icon, a
 * label and a count badge.
 */
package com.elrenor.ghej.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrenor.ghej.R;

/**
 * 订单分类入口：图标、名称和数量角标(数量为0时隐藏)
 */
public class OrderCategoryView extends LinearLayout {
    private ImageView mIconView;
    private TextView mLabelView;
    private TextView mCountView;

    public OrderCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Inflating with this view as root attaches the children, so the findViewById calls below
        // find them.
        LayoutInflater.from(context).inflate(R.layout.view_order_category, this);
        mIconView = findViewById(R.id.iv_order_icon);
        mLabelView = findViewById(R.id.tv_order_label);
        mCountView = findViewById(R.id.tv_order_count);
    }

    public void setData(int iconResId, int labelResId, int count) {
        mIconView.setImageResource(iconResId);
        mLabelView.setText(labelResId);
        updateNum(count);
    }

    public void updateNum(int count) {
        mCountView.setText(String.valueOf(count));
        // A count of 0 or less hides the badge, though its text is still updated. A count of 3
        // shows "3".
        mCountView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
