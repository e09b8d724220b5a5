/*
 * Lets ButterKnife bind a ShopDetailActivity by creating a ShopDetailActivity_ViewBinding,
 * returned as the Unbinder that later clears it.
 */
package com.elrenor.ghej.ui.activity.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopDetailActivity_ViewBinder implements ViewBinder<ShopDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, ShopDetailActivity target, Object source) {
    return new ShopDetailActivity_ViewBinding<>(target, finder, source);
  }
}
