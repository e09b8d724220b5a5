/*
 * Shows consultation articles as list rows and opens the tapped article as a web page. getView
 * reuses a recycled row by reading the ViewHolder kept in its tag, and inflates and binds a new
 * row only when none is passed in. The adapter is also the list's item click listener, reading the
 * same mList by the clicked position. The nav id passed to the constructor is stored beside these.
 */
package com.elrenor.ghej.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrenor.ghej.R;
import com.elrenor.ghej.model.info.ConsultationList;
import com.elrenor.ghej.utils.ExtendUtil;
import com.elrenor.ghej.utils.JumpUtil;

public class InfoListAdapter extends BaseListAdapter<ConsultationList.DataListBean> implements AdapterView.OnItemClickListener {

	private String mNavId;

	public InfoListAdapter(Context context, String navId) {
		super(context);
		mNavId = navId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// Passing parent with attachToRoot false lets the row's layout params resolve against
			// the list while the list itself still adds the row.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_info, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final ConsultationList.DataListBean item = getItem(position);
		// A null item leaves a recycled row showing the texts of the item it last held.
		if (item != null){
			holder.tvTitle.setText(item.getConsultationTitle());
			holder.tvSubtitle.setText(item.getContent());
			holder.tvTime.setText(item.getTime());
			// The read count is formatted into the info_order string resource.
			holder.tvOrder.setText(mContext.getString(R.string.info_order, item.getCount()));
		}
		return convertView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes mList directly, and the consultation id is appended as the
		// articleid query value, e.g. a consultation id of 42 gives the base page URL followed by
		// ?articleid=42.
		String url = ExtendUtil.getGhyjH5Url(mContext, R.string.ghyj_html_url) + "?articleid=" + mList.get(position).getConsultationId();
		JumpUtil.jumpToH5(mContext, "", url);
	}

	static class ViewHolder {
		@BindView(R.id.tv_title)
		TextView tvTitle;
		@BindView(R.id.tv_subtitle)
		TextView tvSubtitle;
		@BindView(R.id.tv_time)
		TextView tvTime;
		@BindView(R.id.tv_order)
		TextView tvOrder;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

	}
}
