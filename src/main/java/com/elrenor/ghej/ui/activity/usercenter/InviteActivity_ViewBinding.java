/*
 * Fills InviteActivity's two counter TextViews and its refresh list from the view source, failing
 * when a required view is missing or has the wrong type. unbind sets those three fields back to
 * null. No click listeners are attached, so clearing the fields is all unbind has to do.
 */
package com.elrenor.ghej.ui.activity.usercenter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.elrenor.ghej.R;
import com.elrenor.ghej.ui.common.view.RushRefreshListView;

public class InviteActivity_ViewBinding<T extends InviteActivity> implements Unbinder {
  protected T target;

  public InviteActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mDirectInviteCountView = finder.findRequiredViewAsType(source, R.id.tv_invite_direct_count, "field 'mDirectInviteCountView'", TextView.class);
    target.mInDirectInviteCountView = finder.findRequiredViewAsType(source, R.id.tv_invite_indirect_count, "field 'mInDirectInviteCountView'", TextView.class);
    target.mListView = finder.findRequiredViewAsType(source, R.id.lv_invite, "field 'mListView'", RushRefreshListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDirectInviteCountView = null;
    target.mInDirectInviteCountView = null;
    target.mListView = null;

    this.target = null;
  }
}
