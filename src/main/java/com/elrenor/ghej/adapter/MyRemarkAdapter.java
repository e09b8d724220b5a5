/*
 * Lists remarks as rows, each showing the user's avatar and nickname, a star rating, a date, the
 * text and the store or activity it was made on. getView reuses recycled rows through the
 * ViewHolder kept in the row's tag. The avatar and nickname come from AppConfig, not from the
 * item, so every row shows the same user.
 */
package com.elrenor.ghej.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.ghej.R;
import com.elrenor.ghej.common.config.AppConfig;
import com.elrenor.ghej.common.constants.GlobalConstant;
import com.elrenor.ghej.model.product.MyRemarkItem;
import com.elrenor.ghej.ui.view.MarkStarView;
import com.elrenor.ghej.utils.NumberUtil;

public class MyRemarkAdapter extends BaseListAdapter<MyRemarkItem> {

	public MyRemarkAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// No parent is given, so the row root's layout params get no parent to resolve
			// against.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_remark, null);
			holder = new ViewHolder(convertView);
			// Set once at inflation because every row uses the same ratio, LIST_ITEM (about 4:3).
			holder.mStoreImageView.setAspectRatio(GlobalConstant.ImageRatio.LIST_ITEM);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final MyRemarkItem item = getItem(position);
		if (item != null) {
			holder.mImageView.setImageURI(AppConfig.getAvatar());
			holder.mUserNameView.setText(AppConfig.getNickName());
			// The star text goes through NumberUtil.getInteger with 0 passed as the fallback
			// value.
			holder.mStarView.setStar(NumberUtil.getInteger(item.star, 0));
			holder.mDateView.setText(item.time);
			holder.mContentView.setText(item.content);
			holder.mStoreImageView.setImageURI(item.imgUrl);
			// A remark with a store id shows the store name; one with an empty or null store id
			// shows the activity title, e.g. storeId "" falls through to activityTitle.
			if(!TextUtils.isEmpty(item.storeId)){
				holder.mStoreNameView.setText(item.storeName);
			}else{
				holder.mStoreNameView.setText(item.activityTitle);
			}
		}

		return convertView;
	}

	static class ViewHolder {
		@BindView(R.id.iv_image)
		SimpleDraweeView mImageView;
		@BindView(R.id.tv_name)
		TextView mUserNameView;
		@BindView(R.id.v_star)
		MarkStarView mStarView;
		@BindView(R.id.tv_date)
		TextView mDateView;
		@BindView(R.id.tv_content)
		TextView mContentView;
		@BindView(R.id.iv_store_image)
		SimpleDraweeView mStoreImageView;
		@BindView(R.id.tv_store_name)
		TextView mStoreNameView;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
