/*
 * Fills OrderDetailActivity's seven annotated view fields by id from the given source, and on
 * unbind nulls all seven and the target. Each lookup throws if its id is missing or the view has a
 * different type. Binding therefore fails immediately rather than leaving a null field. No click
 * listeners are set, so unbind only clears fields.
 */
package com.elrenor.ghej.ui.activity.usercenter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.ghej.R;

public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  protected T target;

  public OrderDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // SimpleDraweeView is Fresco's image view; the activity later loads the order image into it
    // with setImageURI.
    target.mImageView = finder.findRequiredViewAsType(source, R.id.iv_image, "field 'mImageView'", SimpleDraweeView.class);
    target.mNameView = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameView'", TextView.class);
    target.mCodeView = finder.findRequiredViewAsType(source, R.id.tv_code, "field 'mCodeView'", TextView.class);
    target.mPhoneView = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'mPhoneView'", TextView.class);
    target.mPriceView = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'mPriceView'", TextView.class);
    target.mOriginPriceView = finder.findRequiredViewAsType(source, R.id.tv_price_origin, "field 'mOriginPriceView'", TextView.class);
    target.mTimeView = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'mTimeView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageView = null;
    target.mNameView = null;
    target.mCodeView = null;
    target.mPhoneView = null;
    target.mPriceView = null;
    target.mOriginPriceView = null;
    target.mTimeView = null;

    this.target = null;
  }
}
