/*
 * Lists the articles of a category with title and time, and passes a tapped row's item to the
 * listener set through setOnInfoListener.
 */
package com.elrenor.ghej.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrenor.ghej.R;
import com.elrenor.ghej.model.home.TypeListBean;

/**
 * 分类文章列表
 */
public class TypeListAdapter extends BaseListAdapter<TypeListBean.DataListBean> {

    /**
     * Optional; while it is null, row taps do nothing.
     */
    private OnItemListener mListener;

    public TypeListAdapter(Context context) {
        super(context);
    }

    public void setOnInfoListener(OnItemListener listener) {
        mListener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_type, parent, false);
        }
        final TypeListBean.DataListBean item = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(item.getArticleTitle());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(item.getArticleTime());
        // A new click listener is set on every bind so that a recycled row reports the item it
        // shows now, not the one it held before; item is final so the anonymous class can capture
        // it.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClickListener(item);
                }
            }
        });
        return convertView;
    }

    /**
     * Receives the article of the tapped row.
     */
    public interface OnItemListener {
        void onItemClickListener(TypeListBean.DataListBean item);
    }
}
