/*
 * Lists union events with picture, title, time and address. Each row's views are kept in a
 * ViewHolder stored in the view's tag, so the lookups run once per inflated row. A tap on a row
 * goes to the listener set with setOnInfoListener, together with that row's event; with no
 * listener set, the tap does nothing.
 */
package com.elrenor.ghej.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.ghej.R;
import com.elrenor.ghej.model.home.UnionListActivityBean;

/**
 * 联盟活动列表
 */
public class UnionEventListAdapter extends BaseListAdapter<UnionListActivityBean.DataListBean> {

    /**
     * Read again on each tap, so a later setOnInfoListener also applies to rows already on screen.
     */
    private OnItemListener mListener;

    public UnionEventListAdapter(Context context) {
        super(context);
    }

    public void setOnInfoListener(OnItemListener listener) {
        mListener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated against parent without attaching, so the root's layout params are kept and
            // the list adds the row itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_union_event, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final UnionListActivityBean.DataListBean item = getItem(position);
        holder.mImageView.setImageURI(item.getActivityPicAddr());
        holder.mTitleView.setText(item.getActivityTitle());
        holder.mTimeView.setText(item.getActivityTime());
        holder.mAddressView.setText(item.getActivityAddr());
        // Replacing the listener on every bind keeps a recycled row pointing at the event it shows
        // now.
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

    public interface OnItemListener {
        void onItemClickListener(UnionListActivityBean.DataListBean bean);
    }

    /**
     * Holds the four views of one row, found once in the constructor by their ids in
     * list_item_union_event.
     */
    static class ViewHolder {
        SimpleDraweeView mImageView;
        TextView mTitleView;
        TextView mTimeView;
        TextView mAddressView;

        ViewHolder(View view) {
            mImageView = view.findViewById(R.id.iv_image);
            mTitleView = view.findViewById(R.id.tv_title);
            mTimeView = view.findViewById(R.id.tv_time);
            mAddressView = view.findViewById(R.id.tv_address);
        }
    }
}
