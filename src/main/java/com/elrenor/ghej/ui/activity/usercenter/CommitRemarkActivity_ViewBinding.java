/*
 * Finds the remark screen's name label, star rating view and content editor on the given source
 * and stores them in the activity's fields. It also sends clicks on the commit view to the
 * activity's onCommitClick. The commit view gets no activity field, so it is kept here for unbind.
 * unbind nulls each field it set, detaches that listener and drops the target, so a second call
 * throws.
 */
package com.elrenor.ghej.ui.activity.usercenter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.elrenor.ghej.R;
import com.elrenor.ghej.ui.view.MarkStarView;

public class CommitRemarkActivity_ViewBinding<T extends CommitRemarkActivity> implements Unbinder {
  protected T target;

  private View commitView;

  public CommitRemarkActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mNameView = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameView'", TextView.class);
    target.mStarView = finder.findRequiredViewAsType(source, R.id.v_star, "field 'mStarView'", MarkStarView.class);
    target.mContentEditText = finder.findRequiredViewAsType(source, R.id.et_content, "field 'mContentEditText'", EditText.class);
    // The description string names the method that needs this view; ButterKnife uses it in the
    // error it raises if the id is absent from the source.
    view = finder.findRequiredView(source, R.id.tv_commit, "method 'onCommitClick'");
    commitView = view;
    // DebouncingOnClickListener filters repeat clicks that arrive in quick succession, so a fast
    // double tap reaches onCommitClick once.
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
    // A null target means unbind already ran, and throwing makes a repeated call fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNameView = null;
    target.mStarView = null;
    target.mContentEditText = null;

    commitView.setOnClickListener(null);
    commitView = null;

    this.target = null;
  }
}
