/*
 * Wires a FindPasswordStepTwoActivity to its layout. The constructor looks up the two password
 * EditTexts and the submit TextView in source, stores them in the target's fields, and sends
 * submit clicks to onSubmitClick. unbind undoes each of these steps, so it must follow the
 * constructor and may run only once.
 */
package com.elrenor.ghej.ui.activity.usercenter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.elrenor.ghej.R;

public class FindPasswordStepTwoActivity_ViewBinding<T extends FindPasswordStepTwoActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the submit view apart from the target's mSubmitView so unbind can still detach its click
   * listener after that field is nulled.
   */
  private View mSubmitClickView;

  public FindPasswordStepTwoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mPasswordView = finder.findRequiredViewAsType(source, R.id.et_password, "field 'mPasswordView'", EditText.class);
    target.mPasswordConfirmView = finder.findRequiredViewAsType(source, R.id.et_password_confirm, "field 'mPasswordConfirmView'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'mSubmitView' and method 'onSubmitClick'");
    target.mSubmitView = finder.castView(view, R.id.tv_submit, "field 'mSubmitView'", TextView.class);
    mSubmitClickView = view;
    // The debouncing listener drops clicks that arrive in quick succession, which keeps a double
    // tap from calling onSubmitClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of touching views that were
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPasswordView = null;
    target.mPasswordConfirmView = null;
    target.mSubmitView = null;

    mSubmitClickView.setOnClickListener(null);
    mSubmitClickView = null;

    this.target = null;
  }
}
