/*
 * Gives ButterKnife's ViewBinder lookup for CouponReceiveDialog a new
 * CouponReceiveDialog_ViewBinding, which binds the views and serves as the returned Unbinder.
 */
package com.elrenor.ghej.ui.common.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CouponReceiveDialog_ViewBinder implements ViewBinder<CouponReceiveDialog> {
  @Override public Unbinder bind(Finder finder, CouponReceiveDialog target, Object source) {
    return new CouponReceiveDialog_ViewBinding<>(target, finder, source);
  }
}
