/*
 * Gives ButterKnife a FavoriteActivityFragment_ViewBinding that binds this fragment's views from
 * the given source.
 */
package com.elrenor.ghej.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FavoriteActivityFragment_ViewBinder
        implements ViewBinder<FavoriteActivityFragment> {
  @Override
  public Unbinder bind(final Finder finder, final FavoriteActivityFragment target, Object source) {
    return new FavoriteActivityFragment_ViewBinding<>(target, finder, source);
  }
}
