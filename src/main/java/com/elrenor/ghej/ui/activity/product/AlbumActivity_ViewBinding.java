/*
 * Binds the required grid view gv_album into AlbumActivity.mGridView; unbind nulls that field and
 * the stored target, so any later unbind throws IllegalStateException.
 */
package com.elrenor.ghej.ui.activity.product;

import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.elrenor.ghej.R;

public class AlbumActivity_ViewBinding<T extends AlbumActivity> implements Unbinder {
  protected T target;

  public AlbumActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mGridView = finder.findRequiredViewAsType(source, R.id.gv_album, "field 'mGridView'", GridView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGridView = null;

    this.target = null;
  }
}
