/*
 * Lets the binding framework attach StationMasterEmailActivity: bind creates a
 * StationMasterEmailActivity_ViewBinding, whose constructor does every lookup, and returns it as
 * the Unbinder that later clears them.
 */
package com.elrenor.ghej.ui.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StationMasterEmailActivity_ViewBinder implements ViewBinder<StationMasterEmailActivity> {
  @Override public Unbinder bind(Finder finder, StationMasterEmailActivity target, Object source) {
    return new StationMasterEmailActivity_ViewBinding<>(target, finder, source);
  }
}
