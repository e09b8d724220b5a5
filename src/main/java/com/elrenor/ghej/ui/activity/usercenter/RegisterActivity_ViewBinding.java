/*
 * Connects the register screen's views to RegisterActivity's fields and sends clicks on the code,
 * register and back views to its handler methods. The constructor looks up every view by id in
 * source; unbind later clears those fields and the listeners, after which this object cannot be
 * used again.
 */
package com.elrenor.ghej.ui.activity.usercenter;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.elrenor.ghej.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listeners; the back view has no field of its own on
   * the target.
   */
  private View mSendCodeButtonView;

  private View mRegisterButtonView;

  private View mBackButtonView;

  /**
   * Each required lookup fails with an error naming the field or method if the id is absent from
   * source or the view has the wrong type, so layout and field types must match.
   */
  public RegisterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mPhoneView = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhoneView'", EditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.tv_get_verify_code, "field 'mSendCodeView' and method 'onGetVerifyCodeClick'");
    target.mSendCodeView = finder.castView(view, R.id.tv_get_verify_code, "field 'mSendCodeView'", TextView.class);
    mSendCodeButtonView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap does not run onGetVerifyCodeClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGetVerifyCodeClick();
      }
    });
    target.mInputCodeView = finder.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mInputCodeView'", EditText.class);
    target.mPasswordView = finder.findRequiredViewAsType(source, R.id.et_password, "field 'mPasswordView'", EditText.class);
    target.mPasswordConfirmView = finder.findRequiredViewAsType(source, R.id.et_password_confirm, "field 'mPasswordConfirmView'", EditText.class);
    view = finder.findRequiredView(source, R.id.bt_register, "field 'mRegisterView' and method 'onRegisterClick'");
    target.mRegisterView = finder.castView(view, R.id.bt_register, "field 'mRegisterView'", Button.class);
    mRegisterButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRegisterClick();
      }
    });
    target.mProtocolCheckBox = finder.findRequiredViewAsType(source, R.id.cb_protocol, "field 'mProtocolCheckBox'", CheckBox.class);
    target.mProtocolView = finder.findRequiredViewAsType(source, R.id.tv_protocol, "field 'mProtocolView'", TextView.class);
    target.mHeadTitle = finder.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    mBackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws rather than touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPhoneView = null;
    target.mSendCodeView = null;
    target.mInputCodeView = null;
    target.mPasswordView = null;
    target.mPasswordConfirmView = null;
    target.mRegisterView = null;
    target.mProtocolCheckBox = null;
    target.mProtocolView = null;
    target.mHeadTitle = null;

    mSendCodeButtonView.setOnClickListener(null);
    mSendCodeButtonView = null;
    mRegisterButtonView.setOnClickListener(null);
    mRegisterButtonView = null;
    mBackButtonView.setOnClickListener(null);
    mBackButtonView = null;

    this.target = null;
  }
}
