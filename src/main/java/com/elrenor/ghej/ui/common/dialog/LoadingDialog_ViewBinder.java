/*
 * Gives ButterKnife's ViewBinder lookup for LoadingDialog a new LoadingDialog_ViewBinding, which
 * binds and also unbinds.
 */
package com.elrenor.ghej.ui.common.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoadingDialog_ViewBinder implements ViewBinder<LoadingDialog> {
  @Override public Unbinder bind(Finder finder, LoadingDialog target, Object source) {
    return new LoadingDialog_ViewBinding<>(target, finder, source);
  }
}
