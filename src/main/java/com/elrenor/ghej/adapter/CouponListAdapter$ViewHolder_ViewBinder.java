/*
 * Binds a CouponListAdapter.ViewHolder by creating a binding that fills its five views from the
 * source; the returned Unbinder clears them.
 */
package com.elrenor.ghej.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CouponListAdapter$ViewHolder_ViewBinder implements ViewBinder<CouponListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CouponListAdapter.ViewHolder target, Object source) {
    return new CouponListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
