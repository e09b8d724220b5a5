/*
 * Sets LoadingDialog's mLoadingView from the source when constructed, and fails if iv_loading is
 * missing or is not a SimpleDraweeView. unbind clears that field and the target, and throws if
 * called a second time.
 */
package com.elrenor.ghej.ui.common.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.ghej.R;

public class LoadingDialog_ViewBinding<T extends LoadingDialog> implements Unbinder {
  protected T target;

  public LoadingDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mLoadingView = finder.findRequiredViewAsType(source, R.id.iv_loading, "field 'mLoadingView'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLoadingView = null;

    this.target = null;
  }
}
