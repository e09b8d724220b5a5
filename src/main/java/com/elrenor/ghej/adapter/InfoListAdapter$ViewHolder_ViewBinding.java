/*
 * Finds the four row TextViews by id in the source and stores them in the holder's fields, then
 * unbind clears those fields and drops the holder, so the binding can be released only once.
 */
package com.elrenor.ghej.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.elrenor.ghej.R;

public class InfoListAdapter$ViewHolder_ViewBinding<T extends InfoListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public InfoListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view that is not a TextView fails the bind
    // with a message naming the quoted field.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = finder.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvOrder = finder.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call ends here, because the first one nulls target as its last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvSubtitle = null;
    target.tvTime = null;
    target.tvOrder = null;

    this.target = null;
  }
}
