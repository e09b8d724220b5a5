/*
 * A text view used as the header of a filter group. A click reports its group type to the
 * registered listener, and setExpand marks it selected while its group is open.
 */
package com.elrenor.ghej.ui.view.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * 筛选分组标题（区域 / 分类 / 排序），展开时为选中状态
 */
public class FilterGroupTextView extends TextView implements View.OnClickListener {

    /**
     * Stays 0 until setGroupType is called, and a click before then still reports 0.
     */
    private int mGroupType;
    private OnFilterGroupTextClickListener mListener;

    public FilterGroupTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setTitle(String title) {
        setText(title);
    }

    public void setExpand(boolean expand) {
        // Uses the selected state, so a state-based drawable or text color can show the expanded
        // look.
        setSelected(expand);
    }

    public void setGroupType(int groupType) {
        mGroupType = groupType;
    }

    public int getGroupType() {
        return mGroupType;
    }

    public void setOnFilterGroupTextClickListener(OnFilterGroupTextClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Without a listener, the click does nothing.
        if (mListener != null) {
            mListener.onFilterGroupTextClick(mGroupType);
        }
    }

    public interface OnFilterGroupTextClickListener {
        void onFilterGroupTextClick(int groupType);
    }
}
