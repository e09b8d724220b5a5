/*
 * Gives ButterKnife the binder for the invite-list row holder: bind wraps the holder and its
 * source in a ViewBinding that fills the holder's image and text fields.
 */
package com.elrenor.ghej.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InvitePeopleAdapter$ViewHolder_ViewBinder implements ViewBinder<InvitePeopleAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, InvitePeopleAdapter.ViewHolder target, Object source) {
    return new InvitePeopleAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
