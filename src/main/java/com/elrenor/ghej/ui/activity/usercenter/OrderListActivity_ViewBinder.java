/*
 * Creates an OrderListActivity_ViewBinding for the given target and view source, and returns it as
 * the Unbinder that clears those fields.
 */
package com.elrenor.ghej.ui.activity.usercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderListActivity_ViewBinder implements ViewBinder<OrderListActivity> {
  @Override public Unbinder bind(Finder finder, OrderListActivity target, Object source) {
    return new OrderListActivity_ViewBinding<>(target, finder, source);
  }
}
