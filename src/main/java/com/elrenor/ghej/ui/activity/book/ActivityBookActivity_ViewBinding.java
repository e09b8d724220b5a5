/*
 * Finds each bound view of ActivityBookActivity in the source and assigns it to the target's
 * field. Clicks on the minus, plus, coupon and submit views are routed to target.onClick through
 * one shared debouncing listener. unbind undoes all of this: it nulls the fields, detaches the
 * listeners and drops the target. A second call to unbind throws IllegalStateException.
 */
package com.elrenor.ghej.ui.activity.book;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.elrenor.ghej.R;

public class ActivityBookActivity_ViewBinding<T extends ActivityBookActivity> implements Unbinder {
  protected T target;

  private View minusView;

  private View plusView;

  private View couponView;

  private View submitView;

  public ActivityBookActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The required lookups fail when a view is missing from the layout, and the description string
    // names the field in that error.
    target.mNameView = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameView'", TextView.class);
    target.mCountLayout = finder.findRequiredView(source, R.id.ll_count, "field 'mCountLayout'");
    target.mPriceView = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'mPriceView'", TextView.class);
    target.mCountView = finder.findRequiredViewAsType(source, R.id.tv_count, "field 'mCountView'", TextView.class);
    target.mMoneyEditText = finder.findRequiredViewAsType(source, R.id.et_money, "field 'mMoneyEditText'", EditText.class);
    target.mCouponView = finder.findRequiredViewAsType(source, R.id.tv_coupon, "field 'mCouponView'", TextView.class);
    target.mTotalView = finder.findRequiredViewAsType(source, R.id.tv_total, "field 'mTotalView'", TextView.class);
    target.mDeductionView = finder.findRequiredViewAsType(source, R.id.tv_deduction, "field 'mDeductionView'", TextView.class);
    target.mAmountView = finder.findRequiredViewAsType(source, R.id.tv_amount, "field 'mAmountView'", TextView.class);
    target.mYueView = finder.findRequiredViewAsType(source, R.id.tv_yue, "field 'mYueView'", TextView.class);
    // One listener serves all four views. ButterKnife's debouncing ignores a click that comes too
    // soon after another, so a fast double tap on submit does not call book twice.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    view = finder.findRequiredView(source, R.id.tv_minus, "method 'onClick'");
    // Each clickable view is kept so unbind can remove its listener.
    minusView = view;
    view.setOnClickListener(listener);
    view = finder.findRequiredView(source, R.id.tv_plus, "method 'onClick'");
    plusView = view;
    view.setOnClickListener(listener);
    view = finder.findRequiredView(source, R.id.rl_coupon, "method 'onClick'");
    couponView = view;
    view.setOnClickListener(listener);
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(listener);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target becomes null after the first unbind, which is what this check detects.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNameView = null;
    target.mCountLayout = null;
    target.mPriceView = null;
    target.mCountView = null;
    target.mMoneyEditText = null;
    target.mCouponView = null;
    target.mTotalView = null;
    target.mDeductionView = null;
    target.mAmountView = null;
    target.mYueView = null;

    minusView.setOnClickListener(null);
    minusView = null;
    plusView.setOnClickListener(null);
    plusView = null;
    couponView.setOnClickListener(null);
    couponView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
