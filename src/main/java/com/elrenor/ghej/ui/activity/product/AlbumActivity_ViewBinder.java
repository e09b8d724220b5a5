/*
 * Creates the AlbumActivity binding for a target and view source, and returns it as the Unbinder
 * that later releases the views.
 */
package com.elrenor.ghej.ui.activity.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AlbumActivity_ViewBinder implements ViewBinder<AlbumActivity> {
  @Override
  public Unbinder bind(Finder finder, AlbumActivity target, Object source) {
    return new AlbumActivity_ViewBinding<>(target, finder, source);
  }
}
