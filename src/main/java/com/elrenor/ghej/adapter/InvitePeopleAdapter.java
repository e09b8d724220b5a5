/*
 * Lists invited people, with image, name, phone and join time, and optionally a count of their own
 * invites. getView reuses recycled rows through the ViewHolder kept in each row's tag. When the
 * count is shown, tapping it opens IndirectInviteActivity for that person, passing their name as
 * the title and their phone number.
 */
package com.elrenor.ghej.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.ghej.R;
import com.elrenor.ghej.model.usercenter.InviteData;
import com.elrenor.ghej.ui.activity.usercenter.IndirectInviteActivity;

public class InvitePeopleAdapter extends BaseListAdapter<InviteData.InviteItem> {

	/**
	 * Starts true, so the count shows unless setShowInviteCount(false) is called.
	 */
	private boolean mShowInviteCount = true;

	/**
	 * Only rows bound after this call pick up the change; rows already on screen keep their state
	 * until getView runs for them again.
	 */
	public void setShowInviteCount(boolean showInviteCount) {
		mShowInviteCount = showInviteCount;
	}

	public InvitePeopleAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// No parent is given, so the row root's layout_width and layout_height get no parent
			// params to resolve against.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_invite, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final InviteData.InviteItem item = getItem(position);
		if (item != null) {
			holder.mImageView.setImageURI(item.imgUrl);
			holder.mNameView.setText(item.name);
			holder.mPhoneView.setText(mContext.getString(R.string.phone_param, item.phone));
			holder.mJoinTimeView.setText(mContext.getString(R.string.join_time_param, item.time));
			// Both branches set visibility because rows are recycled; a row hidden for one item
			// must be shown again for the next.
			if (mShowInviteCount) {
				holder.mInviteCountView.setVisibility(View.VISIBLE);
				holder.mInviteCountView.setText(mContext.getString(R.string.invite_count, item.num));
				// A new listener replaces the old one on every bind and captures the final item,
				// so a recycled row opens the person it now shows.
				holder.mInviteCountView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(mContext, IndirectInviteActivity.class);
						intent.putExtra("title", item.name);
						intent.putExtra("phone_number", item.phone);
						mContext.startActivity(intent);
					}
				});
			} else {
				holder.mInviteCountView.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

	static class ViewHolder {
		@BindView(R.id.iv_image)
		SimpleDraweeView mImageView;
		@BindView(R.id.tv_name)
		TextView mNameView;
		@BindView(R.id.tv_phone)
		TextView mPhoneView;
		@BindView(R.id.tv_invite)
		TextView mInviteCountView;
		@BindView(R.id.tv_time)
		TextView mJoinTimeView;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
