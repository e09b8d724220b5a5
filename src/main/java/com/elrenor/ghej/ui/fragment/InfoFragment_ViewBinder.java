/*
 * Lets Butter Knife bind an InfoFragment by constructing an InfoFragment_ViewBinding for the given
 * target, finder and source, returning it as the Unbinder.
 */
package com.elrenor.ghej.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InfoFragment_ViewBinder implements ViewBinder<InfoFragment> {
  @Override
  public Unbinder bind(Finder finder, InfoFragment target, Object source) {
    return new InfoFragment_ViewBinding<>(target, finder, source);
  }
}
