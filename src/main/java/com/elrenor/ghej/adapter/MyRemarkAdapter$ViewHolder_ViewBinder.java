/*
 * Gives ButterKnife the binder for the remark-list row holder: bind wraps the holder and its
 * source in a ViewBinding that fills all seven view fields.
 */
package com.elrenor.ghej.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyRemarkAdapter$ViewHolder_ViewBinder implements ViewBinder<MyRemarkAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyRemarkAdapter.ViewHolder target, Object source) {
    return new MyRemarkAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
