/*
 * Sets and clears OrderFragment's single bound view. The constructor looks up lv_refresh in source
 * as a RushRefreshListView and fails if it is absent. unbind nulls both the field and the target,
 * so a second unbind throws.
 */
package com.elrenor.ghej.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.elrenor.ghej.R;
import com.elrenor.ghej.ui.common.view.RushRefreshListView;

public class OrderFragment_ViewBinding<T extends OrderFragment> implements Unbinder {
  protected T target;

  public OrderFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mOrderListView = finder.findRequiredViewAsType(source, R.id.lv_refresh, "field 'mOrderListView'", RushRefreshListView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mOrderListView = null;

    this.target = null;
  }
}
