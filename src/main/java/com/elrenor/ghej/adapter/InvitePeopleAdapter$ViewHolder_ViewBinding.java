/*
 * Finds the invitee's image view and four text views by id in the source and stores them in the
 * holder's fields, then unbind nulls the fields and the holder. A second unbind fails, since
 * target is already null.
 */
package com.elrenor.ghej.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.ghej.R;

public class InvitePeopleAdapter$ViewHolder_ViewBinding<T extends InvitePeopleAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public InvitePeopleAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The image is looked up as a Fresco SimpleDraweeView, so setImageURI on it loads the picture
    // from a URL.
    target.mImageView = finder.findRequiredViewAsType(source, R.id.iv_image, "field 'mImageView'", SimpleDraweeView.class);
    target.mNameView = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameView'", TextView.class);
    target.mPhoneView = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'mPhoneView'", TextView.class);
    target.mJoinTimeView = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'mJoinTimeView'", TextView.class);
    // Each lookup is required, so a missing id or a wrong view type fails the bind with a message
    // naming the quoted field.
    target.mInviteCountView = finder.findRequiredViewAsType(source, R.id.tv_invite, "field 'mInviteCountView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageView = null;
    target.mNameView = null;
    target.mPhoneView = null;
    target.mJoinTimeView = null;
    target.mInviteCountView = null;

    this.target = null;
  }
}
