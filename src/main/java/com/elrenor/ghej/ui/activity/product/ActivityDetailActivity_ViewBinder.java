/*
 * Lets the binding framework attach ActivityDetailActivity by returning a new
 * ActivityDetailActivity_ViewBinding, which performs the lookups and serves as the Unbinder.
 */
package com.elrenor.ghej.ui.activity.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActivityDetailActivity_ViewBinder implements ViewBinder<ActivityDetailActivity> {
  @Override public Unbinder bind(Finder finder, ActivityDetailActivity target, Object source) {
    return new ActivityDetailActivity_ViewBinding<>(target, finder, source);
  }
}
