/*
 * The entry point ButterKnife.bind reaches for WealthCenterActivity; it creates the binding
 * object, which does the view lookups, and returns it as the Unbinder.
 */
package com.elrenor.ghej.ui.activity.usercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WealthCenterActivity_ViewBinder implements ViewBinder<WealthCenterActivity> {
  @Override
  public Unbinder bind(Finder finder, final WealthCenterActivity target, Object source) {
    return new WealthCenterActivity_ViewBinding<>(target, finder, source);
  }
}
