/*
 * The entry point ButterKnife.bind reaches for WithdrawListActivity; it creates the binding
 * object, which does the view lookups, and returns it as the Unbinder.
 */
package com.elrenor.ghej.ui.activity.usercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithdrawListActivity_ViewBinder implements ViewBinder<WithdrawListActivity> {
  @Override
  public Unbinder bind(Finder finder, final WithdrawListActivity target, Object source) {
    return new WithdrawListActivity_ViewBinding<>(target, finder, source);
  }
}
