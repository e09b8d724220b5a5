/*
 * Binds the pay screen's views to a PayActivity: the constructor looks up six required views into
 * the activity's fields and sends taps on the pay button to onPayClick, and unbind clears all of
 * it. The pay button is kept in payView so unbind can detach its listener, and a second unbind
 * call throws.
 */
package com.elrenor.ghej.ui.activity.book;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.elrenor.ghej.R;

public class PayActivity_ViewBinding<T extends PayActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener from the pay button.
   */
  private View payView;

  public PayActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mNameView = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameView'", TextView.class);
    target.mPriceView = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'mPriceView'", TextView.class);
    target.mOriginPriceView = finder.findRequiredViewAsType(source, R.id.tv_price_origin, "field 'mOriginPriceView'", TextView.class);
    target.mYueView = finder.findRequiredViewAsType(source, R.id.tv_yue, "field 'mYueView'", TextView.class);
    target.mYueCheckBox = finder.findRequiredViewAsType(source, R.id.cb_yue, "field 'mYueCheckBox'", CheckBox.class);
    target.mPayTypeGroup = finder.findRequiredViewAsType(source, R.id.rg_pay_type, "field 'mPayTypeGroup'", RadioGroup.class);
    view = finder.findRequiredView(source, R.id.tv_pay, "method 'onPayClick'");
    payView = view;
    // The debouncing listener drops a repeated tap that arrives before the first one has been
    // handled, so a quick double tap calls onPayClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNameView = null;
    target.mPriceView = null;
    target.mOriginPriceView = null;
    target.mYueView = null;
    target.mYueCheckBox = null;
    target.mPayTypeGroup = null;

    payView.setOnClickListener(null);
    payView = null;

    this.target = null;
  }
}
