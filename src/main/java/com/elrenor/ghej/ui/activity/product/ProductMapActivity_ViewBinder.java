/*
 * Creates the ProductMapActivity binding for a target and view source, and returns it as the
 * Unbinder that later releases its views.
 */
package com.elrenor.ghej.ui.activity.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductMapActivity_ViewBinder implements ViewBinder<ProductMapActivity> {
  @Override
  public Unbinder bind(Finder finder, ProductMapActivity target, Object source) {
    return new ProductMapActivity_ViewBinding<>(target, finder, source);
  }
}
