/*
 * Creates an ActivityBookActivity_ViewBinding for the given target, so ButterKnife can bind that
 * activity's views and clicks.
 */
package com.elrenor.ghej.ui.activity.book;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActivityBookActivity_ViewBinder implements ViewBinder<ActivityBookActivity> {
  @Override public Unbinder bind(Finder finder, ActivityBookActivity target, Object source) {
    return new ActivityBookActivity_ViewBinding<>(target, finder, source);
  }
}
