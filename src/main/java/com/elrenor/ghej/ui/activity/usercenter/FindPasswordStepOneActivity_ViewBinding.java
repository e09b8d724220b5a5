/*
 * Wires FindPasswordStepOneActivity for Butter Knife. The constructor looks up the seven bound
 * views, each a required view. The verify-code and submit views each fill a field and also get a
 * click listener. The back and call views get only a listener. Each clickable view is kept in its
 * own field so unbind can remove its listener. unbind nulls the activity's fields, detaches all
 * four listeners and drops the target; a second call throws.
 */
package com.elrenor.ghej.ui.activity.usercenter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.elrenor.ghej.R;

public class FindPasswordStepOneActivity_ViewBinding<T extends FindPasswordStepOneActivity> implements Unbinder {
  protected T target;

  /**
   * The four view fields exist only so unbind can detach the listeners set in the constructor.
   */
  private View getVerifyCodeView;

  private View submitView;

  private View backView;

  private View callView;

  public FindPasswordStepOneActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mPhoneView = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhoneView'", EditText.class);
    // One lookup serves both the field and the click handler. The message names both, so a missing
    // view is reported with its full use.
    view = finder.findRequiredView(source, R.id.tv_get_verify_code, "field 'mSendCodeView' and method 'onGetVerifyCodeClick'");
    // castView checks that the found view is a TextView before it is assigned to the field.
    target.mSendCodeView = finder.castView(view, R.id.tv_get_verify_code, "field 'mSendCodeView'", TextView.class);
    getVerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetVerifyCodeClick();
      }
    });
    target.mInputCodeView = finder.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mInputCodeView'", EditText.class);
    target.mPasswordView = finder.findRequiredViewAsType(source, R.id.et_password, "field 'mPasswordView'", EditText.class);
    target.mPasswordConfirmView = finder.findRequiredViewAsType(source, R.id.et_password_confirm, "field 'mPasswordConfirmView'", EditText.class);
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'mSubmitView' and method 'onSubmitClick'");
    target.mSubmitView = finder.castView(view, R.id.bt_submit, "field 'mSubmitView'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    target.mHeadTitle = finder.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    backView = view;
    // Back and call views are bound for clicks only; the activity has no field for either.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_call, "method 'callCustomerCare'");
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callCustomerCare();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPhoneView = null;
    target.mSendCodeView = null;
    target.mInputCodeView = null;
    target.mPasswordView = null;
    target.mPasswordConfirmView = null;
    target.mSubmitView = null;
    target.mHeadTitle = null;

    // Listeners are removed as well as the fields nulled, so a tap after unbind cannot reach the
    // activity.
    getVerifyCodeView.setOnClickListener(null);
    getVerifyCodeView = null;

    submitView.setOnClickListener(null);
    submitView = null;

    backView.setOnClickListener(null);
    backView = null;

    callView.setOnClickListener(null);
    callView = null;

    this.target = null;
  }
}
