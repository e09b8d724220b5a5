/*
 * Wires FeedbackActivity's views for Butter Knife. The constructor looks up the two edit fields
 * and the count hint, each a required view, and routes commit clicks to onCommitClick. unbind
 * nulls those fields, removes the click listener and drops the target, so it may be called only
 * once.
 */
package com.elrenor.ghej.ui.activity.usercenter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.elrenor.ghej.R;

public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener it set.
   */
  private View commitView;

  public FeedbackActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mContentEditText = finder.findRequiredViewAsType(source, R.id.et_content, "field 'mContentEditText'", EditText.class);
    target.mCountHintView = finder.findRequiredViewAsType(source, R.id.tv_count_hint, "field 'mCountHintView'", TextView.class);
    target.mPhoneEditText = finder.findRequiredViewAsType(source, R.id.et_contact, "field 'mPhoneEditText'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_commit, "method 'onCommitClick'");
    commitView = view;
    // The debouncing listener drops a tap that arrives too soon after one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommitClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContentEditText = null;
    target.mCountHintView = null;
    target.mPhoneEditText = null;

    commitView.setOnClickListener(null);
    commitView = null;

    this.target = null;
  }
}
