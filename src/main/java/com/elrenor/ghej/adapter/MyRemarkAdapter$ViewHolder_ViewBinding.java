/*
 * Finds the seven views of a remark row by id in the source and stores them in the holder: two
 * image views, a star view and four text views. unbind nulls each field and then the holder, so
 * only the first unbind succeeds and a second one fails.
 */
package com.elrenor.ghej.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.ghej.R;
import com.elrenor.ghej.ui.view.MarkStarView;

public class MyRemarkAdapter$ViewHolder_ViewBinding<T extends MyRemarkAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MyRemarkAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mImageView = finder.findRequiredViewAsType(source, R.id.iv_image, "field 'mImageView'", SimpleDraweeView.class);
    target.mUserNameView = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mUserNameView'", TextView.class);
    // The star view is the app's own MarkStarView type, checked like the others so that an id
    // holding another view type fails the bind.
    target.mStarView = finder.findRequiredViewAsType(source, R.id.v_star, "field 'mStarView'", MarkStarView.class);
    target.mDateView = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'mDateView'", TextView.class);
    target.mContentView = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentView'", TextView.class);
    target.mStoreImageView = finder.findRequiredViewAsType(source, R.id.iv_store_image, "field 'mStoreImageView'", SimpleDraweeView.class);
    // Each lookup is required, so a missing id or a wrong view type fails the bind with a message
    // naming the quoted field.
    target.mStoreNameView = finder.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mStoreNameView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Fails on a repeat call, because the first unbind cleared target as its last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageView = null;
    target.mUserNameView = null;
    target.mStarView = null;
    target.mDateView = null;
    target.mContentView = null;
    target.mStoreImageView = null;
    target.mStoreNameView = null;

    this.target = null;
  }
}
