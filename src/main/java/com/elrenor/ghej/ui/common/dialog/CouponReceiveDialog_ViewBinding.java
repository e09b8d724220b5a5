/*
 * Wires a CouponReceiveDialog to its layout. The constructor fills the four TextView fields from
 * the source and attaches handlers on the close and receive views, which call onCloseClick and
 * onReceiveClick. Both views are kept so that unbind can detach the handlers, clear the dialog's
 * fields and drop the target.
 */
package com.elrenor.ghej.ui.common.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.elrenor.ghej.R;

public class CouponReceiveDialog_ViewBinding<T extends CouponReceiveDialog> implements Unbinder {
  protected T target;

  private View receiveView;

  private View closeView;

  public CouponReceiveDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if a view is missing or has the wrong type, and the
    // description string names the field involved.
    target.mNameView = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameView'", TextView.class);
    target.mPriceView = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'mPriceView'", TextView.class);
    target.mCouponView = finder.findRequiredViewAsType(source, R.id.tv_coupon, "field 'mCouponView'", TextView.class);
    target.mValidDateView = finder.findRequiredViewAsType(source, R.id.tv_valid_date, "field 'mValidDateView'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
    closeView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_receive, "method 'onReceiveClick'");
    receiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReceiveClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNameView = null;
    target.mPriceView = null;
    target.mCouponView = null;
    target.mValidDateView = null;

    closeView.setOnClickListener(null);
    closeView = null;
    receiveView.setOnClickListener(null);
    receiveView = null;

    this.target = null;
  }
}
