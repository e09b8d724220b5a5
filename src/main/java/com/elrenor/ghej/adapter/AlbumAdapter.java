/*
 * Shows album thumbnails, one image URI string per item.
 */
package com.elrenor.ghej.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.ghej.R;

/**
 * 相册小图
 */
public class AlbumAdapter extends BaseListAdapter<String> {

    public AlbumAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_album, null);
        }
        ((SimpleDraweeView) convertView).setImageURI(getItem(position));
        return convertView;
    }
}
