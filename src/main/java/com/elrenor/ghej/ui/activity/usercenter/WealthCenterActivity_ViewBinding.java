/*
 * Wires WealthCenterActivity's views. The constructor fills mCapitalView and attaches click
 * listeners to three rows, keeping each row so that unbind can detach its listener. unbind
 * reverses all of this and clears target, so it may run only once per binding.
 */
package com.elrenor.ghej.ui.activity.usercenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.elrenor.ghej.R;

public class WealthCenterActivity_ViewBinding<T extends WealthCenterActivity> implements Unbinder {
  protected T target;

  private View mTixianImmediateView;

  private View mCapitalDetailView;

  private View mRebateDetailView;

  public WealthCenterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The description string names the field in the error raised when the view is missing or has
    // the wrong type.
    target.mCapitalView = finder.findRequiredViewAsType(source, R.id.tv_capital, "field 'mCapitalView'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.rl_tixian_immediate, "method 'onTixianImmediateClick'");
    mTixianImmediateView = view;
    // The debouncing listener drops a further click that arrives before the previous one was
    // handled, so a quick double tap does not call onTixianImmediateClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTixianImmediateClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_capital, "method 'onCapitalDetailClick'");
    mCapitalDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCapitalDetailClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_rebate, "method 'onRebateDetailClick'");
    mRebateDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRebateDetailClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, because the last step below clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.mCapitalView = null;

    mTixianImmediateView.setOnClickListener(null);
    mTixianImmediateView = null;

    mCapitalDetailView.setOnClickListener(null);
    mCapitalDetailView = null;

    mRebateDetailView.setOnClickListener(null);
    mRebateDetailView = null;

    this.target = null;
  }
}
