/*
 * Binds UnionEventListActivity's list view. The constructor looks up lv_event and stores it on the
 * target. unbind clears that field and the target, and throws if called a second time.
 */
package com.elrenor.ghej.ui.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.elrenor.ghej.R;
import com.elrenor.ghej.ui.common.view.RushRefreshListView;

public class UnionEventListActivity_ViewBinding<T extends UnionEventListActivity>
    implements Unbinder {
  protected T target;

  public UnionEventListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing lv_event, or one of another type, makes this lookup throw, so the layout must
    // supply a RushRefreshListView.
    target.lvEvent = finder.findRequiredViewAsType(source, R.id.lv_event, "field 'lvEvent'", RushRefreshListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvEvent = null;

    this.target = null;
  }
}
