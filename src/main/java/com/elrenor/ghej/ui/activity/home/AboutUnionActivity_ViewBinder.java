/*
 * Creates an AboutUnionActivity_ViewBinding for the activity and passes the finder and view source
 * through, so all binding happens in that object's constructor.
 */
package com.elrenor.ghej.ui.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 关于工会
 */
public final class AboutUnionActivity_ViewBinder implements ViewBinder<AboutUnionActivity> {
  @Override public Unbinder bind(Finder finder, AboutUnionActivity target, Object source) {
    return new AboutUnionActivity_ViewBinding<>(target, finder, source);
  }
}
