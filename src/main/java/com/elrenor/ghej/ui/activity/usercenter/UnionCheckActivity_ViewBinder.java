/*
 * Gives ButterKnife a binder for UnionCheckActivity that builds a UnionCheckActivity_ViewBinding
 * from the target, finder and source.
 */
package com.elrenor.ghej.ui.activity.usercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UnionCheckActivity_ViewBinder implements ViewBinder<UnionCheckActivity> {
  @Override public Unbinder bind(Finder finder, UnionCheckActivity target, Object source) {
    return new UnionCheckActivity_ViewBinding<>(target, finder, source);
  }
}
