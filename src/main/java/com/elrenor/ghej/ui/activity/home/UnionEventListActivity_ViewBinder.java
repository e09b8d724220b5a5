/*
 * Lets the binding framework attach UnionEventListActivity by returning a new
 * UnionEventListActivity_ViewBinding, which does the lookup in its constructor and serves as the
 * Unbinder.
 */
package com.elrenor.ghej.ui.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UnionEventListActivity_ViewBinder implements ViewBinder<UnionEventListActivity> {
  @Override public Unbinder bind(Finder finder, UnionEventListActivity target, Object source) {
    return new UnionEventListActivity_ViewBinding<>(target, finder, source);
  }
}
