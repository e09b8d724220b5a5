/*
 * Gives ButterKnife its binder for HomeFragment: bind returns a new HomeFragment_ViewBinding built
 * from target, finder and source.
 */
package com.elrenor.ghej.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeFragment_ViewBinder implements ViewBinder<HomeFragment> {
  @Override
  public Unbinder bind(Finder finder, HomeFragment target, Object source) {
    return new HomeFragment_ViewBinding<>(target, finder, source);
  }

}
