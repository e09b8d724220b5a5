/*
 * Assigns the list_view view to the activity's listView field and clears that field again in
 * unbind. The target is nulled after that, so a second unbind throws.
 */
package com.elrenor.ghej.ui.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.elrenor.ghej.R;
import com.elrenor.ghej.ui.common.view.RushRefreshListView;

/**
 * 根据种类目录，展示相关数据列表
 */
public class KindsListActivity_ViewBinding<T extends KindsListActivity> implements Unbinder {
  protected T target;

  public KindsListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.listView = finder.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", RushRefreshListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;

    this.target = null;
  }
}
