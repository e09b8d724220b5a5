/*
 * Binds the required list view lv_list into HongbaoListActivity.mListView through the Finder,
 * which fails if the view is missing or of another type; unbind clears the field and throws if
 * called a second time.
 */
package com.elrenor.ghej.ui.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.elrenor.ghej.R;
import com.elrenor.ghej.ui.common.view.RushRefreshListView;

public class HongbaoListActivity_ViewBinding<T extends HongbaoListActivity> implements Unbinder {
  protected T target;

  public HongbaoListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mListView = finder.findRequiredViewAsType(source, R.id.lv_list, "field 'mListView'", RushRefreshListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;

    this.target = null;
  }
}
