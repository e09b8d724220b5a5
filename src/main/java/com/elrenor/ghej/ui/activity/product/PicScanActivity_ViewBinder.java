/*
 * Creates the PicScanActivity binding for a target and view source, returning it as the Unbinder
 * that releases the views later.
 */
package com.elrenor.ghej.ui.activity.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PicScanActivity_ViewBinder implements ViewBinder<PicScanActivity> {
  @Override
  public Unbinder bind(Finder finder, PicScanActivity target, Object source) {
    return new PicScanActivity_ViewBinding<>(target, finder, source);
  }
}
