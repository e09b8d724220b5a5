/*
 * Lets ButterKnife bind an IndirectInviteActivity by creating an
 * IndirectInviteActivity_ViewBinding for the given target and view source. The returned Unbinder
 * later releases those bindings.
 */
package com.elrenor.ghej.ui.activity.usercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IndirectInviteActivity_ViewBinder implements ViewBinder<IndirectInviteActivity> {
  @Override
  public Unbinder bind(Finder finder, IndirectInviteActivity target, Object source) {
    return new IndirectInviteActivity_ViewBinding<>(target, finder, source);
  }
}
