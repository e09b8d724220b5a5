/*
 * Lets Butter Knife bind an InfoPageFragment by constructing an InfoPageFragment_ViewBinding for
 * the given target, finder and source, returned as the Unbinder.
 */
package com.elrenor.ghej.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InfoPageFragment_ViewBinder implements ViewBinder<InfoPageFragment> {
  @Override
  public Unbinder bind(Finder finder, InfoPageFragment target, Object source) {
    return new InfoPageFragment_ViewBinding<>(target, finder, source);
  }
}
