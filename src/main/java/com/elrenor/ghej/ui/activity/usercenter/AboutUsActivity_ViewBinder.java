/*
 * Lets ButterKnife bind an AboutUsActivity by creating an AboutUsActivity_ViewBinding, returned as
 * the Unbinder that later clears it.
 */
package com.elrenor.ghej.ui.activity.usercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutUsActivity_ViewBinder implements ViewBinder<AboutUsActivity> {
  @Override public Unbinder bind(Finder finder, AboutUsActivity target, Object source) {
    return new AboutUsActivity_ViewBinding<>(target, finder, source);
  }
}
