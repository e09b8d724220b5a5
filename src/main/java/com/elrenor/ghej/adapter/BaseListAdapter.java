/*
 * Backs list adapters with an internal ArrayList that supplies count, item and id, so subclasses
 * add only getView.
 */
package com.elrenor.ghej.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表Adapter基类，子类只需实现getView
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context mContext;
    /**
     * The list object is never replaced; setData and addData change only its contents.
     */
    protected List<T> mList = new ArrayList<>();

    protected BaseListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids are not stable across data changes.
        return position;
    }

    /**
     * 替换数据，null清空
     */
    public void setData(List<T> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * 追加数据
     */
    public void addData(List<T> list) {
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the backing list, not a copy, so edits made through it appear only after
     * notifyDataSetChanged.
     */
    public List<T> getData() {
        return mList;
    }
}
