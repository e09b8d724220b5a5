/*
 * Supplies a SettingsActivity_ViewBinding, built from the target, finder and source, as the
 * Unbinder for a SettingsActivity.
 */
package com.elrenor.ghej.ui.activity.usercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettingsActivity_ViewBinder implements ViewBinder<SettingsActivity> {
  @Override public Unbinder bind(Finder finder, SettingsActivity target, Object source) {
    return new SettingsActivity_ViewBinding<>(target, finder, source);
  }
}
