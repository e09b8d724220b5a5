/*
 * Fills the ten view fields of an order row holder from the source, the image as a
 * SimpleDraweeView and the rest as TextViews, and sets them all to null again on unbind.
 */
package com.elrenor.ghej.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.ghej.R;

public class OrderListAdapter$ViewHolder_ViewBinding<T extends OrderListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public OrderListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, if the id is absent or the view has
    // another type.
    target.mImageView = finder.findRequiredViewAsType(source, R.id.iv_image, "field 'mImageView'", SimpleDraweeView.class);
    target.mNameView = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameView'", TextView.class);
    target.mStatusView = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'mStatusView'", TextView.class);
    target.mCountView = finder.findRequiredViewAsType(source, R.id.tv_count, "field 'mCountView'", TextView.class);
    target.mPriceView = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'mPriceView'", TextView.class);
    target.mTimeView = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'mTimeView'", TextView.class);
    target.mCancelView = finder.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mCancelView'", TextView.class);
    target.mPayView = finder.findRequiredViewAsType(source, R.id.tv_pay, "field 'mPayView'", TextView.class);
    target.mRefundView = finder.findRequiredViewAsType(source, R.id.tv_refund, "field 'mRefundView'", TextView.class);
    target.mRemarkView = finder.findRequiredViewAsType(source, R.id.tv_remark, "field 'mRemarkView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageView = null;
    target.mNameView = null;
    target.mStatusView = null;
    target.mCountView = null;
    target.mPriceView = null;
    target.mTimeView = null;
    target.mCancelView = null;
    target.mPayView = null;
    target.mRefundView = null;
    target.mRemarkView = null;

    // Dropping the target reference releases the holder.
    this.target = null;
  }
}
