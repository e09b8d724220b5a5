/*
 * Lets the binding framework attach InfoDetailActivity by returning a new
 * InfoDetailActivity_ViewBinding, which performs the lookups and serves as the Unbinder.
 */
package com.elrenor.ghej.ui.activity.info;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InfoDetailActivity_ViewBinder implements ViewBinder<InfoDetailActivity> {
  @Override public Unbinder bind(Finder finder, InfoDetailActivity target, Object source) {
    return new InfoDetailActivity_ViewBinding<>(target, finder, source);
  }
}
