/*
 * Butter Knife entry point for FavoriteActivity. bind builds a FavoriteActivity_ViewBinding from
 * the target and source and returns it as the Unbinder.
 */
package com.elrenor.ghej.ui.activity.usercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FavoriteActivity_ViewBinder implements ViewBinder<FavoriteActivity> {
  @Override public Unbinder bind(Finder finder, FavoriteActivity target, Object source) {
    return new FavoriteActivity_ViewBinding<>(target, finder, source);
  }
}
