/*
 * Creates a ModelWorkerListActivity_ViewBinding for the activity and forwards the finder and view
 * source, so binding happens in that object's constructor.
 */
package com.elrenor.ghej.ui.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 劳模风采
 */
public final class ModelWorkerListActivity_ViewBinder implements ViewBinder<ModelWorkerListActivity> {
  @Override public Unbinder bind(Finder finder, ModelWorkerListActivity target, Object source) {
    return new ModelWorkerListActivity_ViewBinding<>(target, finder, source);
  }
}
