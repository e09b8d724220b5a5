/*
 * Creates a CommitRemarkActivity_ViewBinding for the given target and view source, and returns it
 * as the Unbinder that later clears those bindings.
 */
package com.elrenor.ghej.ui.activity.usercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommitRemarkActivity_ViewBinder implements ViewBinder<CommitRemarkActivity> {
  @Override public Unbinder bind(Finder finder, CommitRemarkActivity target, Object source) {
    return new CommitRemarkActivity_ViewBinding<>(target, finder, source);
  }
}
