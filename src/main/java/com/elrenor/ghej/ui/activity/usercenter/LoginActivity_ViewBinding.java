/*
 * Connects LoginActivity to its layout. The constructor finds the phone, password and login views,
 * and attaches debounced click listeners that call onLoginClick, onRegisterClick,
 * onFindPasswordClick and onUnionEnter. Each clicked view is also kept in its own field, so unbind
 * can remove exactly those listeners after nulling the target's fields. A second unbind throws.
 */
package com.elrenor.ghej.ui.activity.usercenter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.elrenor.ghej.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * These four fields hold the clicked views and serve only unbind. Only the login button is also
   * stored on the target.
   */
  private View view2131689735;

  private View view2131689736;

  private View view2131689737;

  private View view2131689734;

  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mPhoneView = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhoneView'", EditText.class);
    target.mPasswordView = finder.findRequiredViewAsType(source, R.id.et_password, "field 'mPasswordView'", EditText.class);
    // The login button is both a target field and a click source, so it is looked up once and then
    // cast to Button.
    view = finder.findRequiredView(source, R.id.bt_login, "field 'mLoginView' and method 'onLoginClick'");
    target.mLoginView = finder.castView(view, R.id.bt_login, "field 'mLoginView'", Button.class);
    view2131689735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    // The register, find-password and union-enter views get only click handlers, so they are not
    // cast or stored on the target.
    view = finder.findRequiredView(source, R.id.bt_register, "method 'onRegisterClick'");
    view2131689736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_find_password, "method 'onFindPasswordClick'");
    view2131689737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFindPasswordClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ghrz, "method 'onUnionEnter'");
    view2131689734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnionEnter();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The null check makes a repeated unbind throw before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPhoneView = null;
    target.mPasswordView = null;
    target.mLoginView = null;

    // Each listener is removed before its field is nulled, because afterwards the view could no
    // longer be reached.
    view2131689735.setOnClickListener(null);
    view2131689735 = null;
    view2131689736.setOnClickListener(null);
    view2131689736 = null;
    view2131689737.setOnClickListener(null);
    view2131689737 = null;
    view2131689734.setOnClickListener(null);
    view2131689734 = null;

    this.target = null;
  }
}
