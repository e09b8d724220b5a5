/*
 * Lists model workers with photo, name and info text, and caches each row's three views in a
 * ViewHolder stored as the row tag.
 */
package com.elrenor.ghej.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.ghej.R;
import com.elrenor.ghej.model.home.ModelWorker;

/**
 * 劳模风采列表
 */
public class ModelWorkerListAdapter extends BaseListAdapter<ModelWorker.DataListBean> {

    public ModelWorkerListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating against the parent without attaching gives the row the list's layout
            // params.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_model_worker, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ModelWorker.DataListBean item = getItem(position);
        // Fresco loads the photo from the picAddr string.
        holder.mImageView.setImageURI(item.getPicAddr());
        holder.mNameView.setText(item.getName());
        holder.mInfoView.setText(item.getInfo());
        return convertView;
    }

    /**
     * The views are found once per inflated row and reused when the row is recycled.
     */
    static class ViewHolder {
        SimpleDraweeView mImageView;
        TextView mNameView;
        TextView mInfoView;

        ViewHolder(View view) {
            mImageView = view.findViewById(R.id.iv_image);
            mNameView = view.findViewById(R.id.tv_name);
            mInfoView = view.findViewById(R.id.tv_info);
        }
    }
}
