/*
 * Lists saved files in the shared detail row with name, last-modified time and size.
 */
package com.elrenor.ghej.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrenor.ghej.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 已保存的文件：文件名、修改时间和大小
 */
public class FileSaveAdapter extends BaseListAdapter<File> {

    public FileSaveAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_detail, parent, false);
        }
        File file = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_detail_title)).setText(file.getName());
        ((TextView) convertView.findViewById(R.id.tv_detail_date)).setText(
                new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(file.lastModified())));
        ((TextView) convertView.findViewById(R.id.tv_detail_amount)).setText(Formatter.formatFileSize(mContext, file.length()));
        return convertView;
    }
}
