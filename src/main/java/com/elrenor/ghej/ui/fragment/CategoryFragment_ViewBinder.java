/*
 * Gives ButterKnife a CategoryFragment_ViewBinding for the given fragment and view source.
 */
package com.elrenor.ghej.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CategoryFragment_ViewBinder
        implements ViewBinder<CategoryFragment> {
  @Override
  public Unbinder bind(final Finder finder, final CategoryFragment target, Object source) {
    return new CategoryFragment_ViewBinding<>(target, finder, source);
  }
}
