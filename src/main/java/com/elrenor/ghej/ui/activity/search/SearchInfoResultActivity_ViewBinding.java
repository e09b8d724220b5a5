/*
 * Binds the search hint text and the refreshable list of a SearchInfoResultActivity. It makes the
 * search bar call onViewClicked through a debouncing listener. unbind nulls both fields, detaches
 * the listener and clears the target; calling it twice throws.
 */
package com.elrenor.ghej.ui.activity.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.elrenor.ghej.R;
import com.elrenor.ghej.ui.common.view.RushRefreshListView;

public class SearchInfoResultActivity_ViewBinding<T extends SearchInfoResultActivity> implements Unbinder {
  protected T target;

  private View searchView;

  public SearchInfoResultActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvSearchHint = finder.findRequiredViewAsType(source, R.id.tv_search_hint, "field 'tvSearchHint'", TextView.class);
    target.mListView = finder.findRequiredViewAsType(source, R.id.lv_refresh, "field 'mListView'", RushRefreshListView.class);
    View view;
    // The search bar has no field on the activity; this private reference exists only so unbind
    // can detach its listener.
    view = finder.findRequiredView(source, R.id.rl_search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSearchHint = null;
    target.mListView = null;

    searchView.setOnClickListener(null);
    searchView = null;

    this.target = null;
  }
}
