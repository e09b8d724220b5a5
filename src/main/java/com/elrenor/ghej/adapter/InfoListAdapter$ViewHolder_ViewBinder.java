/*
 * Gives ButterKnife the binder for the info-list row holder: bind wraps the holder and its source
 * in a ViewBinding that fills the holder's TextView fields.
 */
package com.elrenor.ghej.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InfoListAdapter$ViewHolder_ViewBinder implements ViewBinder<InfoListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, InfoListAdapter.ViewHolder target, Object source) {
    return new InfoListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
