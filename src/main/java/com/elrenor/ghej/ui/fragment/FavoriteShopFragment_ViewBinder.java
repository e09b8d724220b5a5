/*
 * Gives ButterKnife a FavoriteShopFragment_ViewBinding for this fragment and source.
 */
package com.elrenor.ghej.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FavoriteShopFragment_ViewBinder
        implements ViewBinder<FavoriteShopFragment> {
  @Override
  public Unbinder bind(final Finder finder, final FavoriteShopFragment target, Object source) {
    return new FavoriteShopFragment_ViewBinding<>(target, finder, source);
  }
}
