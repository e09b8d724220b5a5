/*
 * Assigns the lv_refresh view to the activity's lvRefresh field and clears that field in unbind.
 * The target is then nulled, so a second unbind throws.
 */
package com.elrenor.ghej.ui.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.elrenor.ghej.R;
import com.elrenor.ghej.ui.common.view.RushRefreshListView;

/**
 * 劳模风采
 */
public class ModelWorkerListActivity_ViewBinding<T extends ModelWorkerListActivity> implements Unbinder {
  protected T target;

  public ModelWorkerListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.lvRefresh = finder.findRequiredViewAsType(source, R.id.lv_refresh, "field 'lvRefresh'", RushRefreshListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvRefresh = null;

    this.target = null;
  }
}
