/*
 * Creates a HongbaoListActivity_ViewBinding for the activity and forwards the finder and view
 * source, so binding happens in that object's constructor.
 */
package com.elrenor.ghej.ui.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 红包列表页
 */
public final class HongbaoListActivity_ViewBinder implements ViewBinder<HongbaoListActivity> {
  @Override public Unbinder bind(Finder finder, HongbaoListActivity target, Object source) {
    return new HongbaoListActivity_ViewBinding<>(target, finder, source);
  }
}
