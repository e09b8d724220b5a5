/*
 * Assigns FileSaveActivity's lvRefresh field from the R.id.lv_refresh view when constructed, and
 * nulls it again in unbind. Clearing target means a repeated unbind throws IllegalStateException
 * instead of touching the activity again.
 */
package com.elrenor.ghej.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.elrenor.ghej.R;
import com.elrenor.ghej.ui.common.view.RushRefreshListView;

public class FileSaveActivity_ViewBinding<T extends FileSaveActivity> implements Unbinder {
  protected T target;

  public FileSaveActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The lookup needs a view with this id that is a RushRefreshListView; the quoted field name is
    // used in the error raised when it is missing.
    target.lvRefresh = finder.findRequiredViewAsType(source, R.id.lv_refresh, "field 'lvRefresh'", RushRefreshListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind lands here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvRefresh = null;

    this.target = null;
  }
}
