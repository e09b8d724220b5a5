/*
 * Gives ButterKnife a binder for UnionEnterActivity that builds a UnionEnterActivity_ViewBinding
 * from the target, finder and source.
 */
package com.elrenor.ghej.ui.activity.usercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UnionEnterActivity_ViewBinder implements ViewBinder<UnionEnterActivity> {
  @Override public Unbinder bind(Finder finder, UnionEnterActivity target, Object source) {
    return new UnionEnterActivity_ViewBinding<>(target, finder, source);
  }
}
