/*
 * Lets ButterKnife bind a MyCouponActivity by creating a MyCouponActivity_ViewBinding for the
 * given target and view source, and returns it as the Unbinder that later releases the bindings.
 */
package com.elrenor.ghej.ui.activity.usercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCouponActivity_ViewBinder implements ViewBinder<MyCouponActivity> {
  @Override
  public Unbinder bind(Finder finder, MyCouponActivity target, Object source) {
    return new MyCouponActivity_ViewBinding<>(target, finder, source);
  }
}
