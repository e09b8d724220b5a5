/*
 * Creates the SearchInfoResultActivity_ViewBinding for an activity and view source; the returned
 * Unbinder later releases those bindings.
 */
package com.elrenor.ghej.ui.activity.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchInfoResultActivity_ViewBinder implements ViewBinder<SearchInfoResultActivity> {
  @Override
  public Unbinder bind(Finder finder, SearchInfoResultActivity target, Object source) {
    return new SearchInfoResultActivity_ViewBinding<>(target, finder, source);
  }
}
