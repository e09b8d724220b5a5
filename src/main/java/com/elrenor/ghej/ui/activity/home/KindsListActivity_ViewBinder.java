/*
 * Creates a KindsListActivity_ViewBinding for the activity and forwards the finder and view
 * source, so binding happens in that object's constructor.
 */
package com.elrenor.ghej.ui.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 根据种类目录，展示相关数据列表
 */
public final class KindsListActivity_ViewBinder implements ViewBinder<KindsListActivity> {
  @Override public Unbinder bind(Finder finder, KindsListActivity target, Object source) {
    return new KindsListActivity_ViewBinding<>(target, finder, source);
  }
}
