/*
 * Connects UserInfoActivity's annotated fields and click handler to views found in the given
 * source, and undoes both in unbind. The constructor looks up each view as required and assigns
 * field views to the target. It also attaches to each clickable view a debouncing listener that
 * forwards the click to target.onClick. Views bound only for clicks are kept in private fields so
 * unbind can detach their listeners. unbind may run only once, and the target reference marks
 * whether bindings are still live.
 */
package com.elrenor.ghej.ui.activity.usercenter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.elrenor.ghej.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  /**
   * Set to null by unbind; a non-null value means the bindings are live.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the avatar's listener; the same view is also
   * target.mAvatarView.
   */
  private View mAvatarClickView;

  private View mSaveNickNameView;

  private View mSendCodeClickView;

  private View mChangePhoneView;

  private View mChangePasswordView;

  private View mChangePayPasswordClickView;

  private View mFindPayPasswordView;

  public UserInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A view that is both a field and a click source is looked up once, cast for the field, then
    // given the listener. The description string names the field and method in the error raised
    // when the id is missing.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mAvatarView' and method 'onClick'");
    target.mAvatarView = finder.castView(view, R.id.iv_avatar, "field 'mAvatarView'", SimpleDraweeView.class);
    mAvatarClickView = view;
    // Every listener forwards to the same target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNickNameView = finder.findRequiredViewAsType(source, R.id.et_nickname, "field 'mNickNameView'", EditText.class);
    // Views bound only for clicks are found without a cast, since no target field holds them.
    view = finder.findRequiredView(source, R.id.tv_save_nickname, "method 'onClick'");
    mSaveNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPhoneView = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'mPhoneView'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_get_verify_code, "field 'mSendCodeView' and method 'onClick'");
    target.mSendCodeView = finder.castView(view, R.id.tv_get_verify_code, "field 'mSendCodeView'", TextView.class);
    mSendCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCodeView = finder.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mCodeView'", EditText.class);
    target.mNewPhoneView = finder.findRequiredViewAsType(source, R.id.et_new_phone, "field 'mNewPhoneView'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_change_phone, "method 'onClick'");
    mChangePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mOldPasswordView = finder.findRequiredViewAsType(source, R.id.et_old_password, "field 'mOldPasswordView'", EditText.class);
    target.mNewPasswordView = finder.findRequiredViewAsType(source, R.id.et_new_password, "field 'mNewPasswordView'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_change_password, "method 'onClick'");
    mChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mOldPayPasswordView = finder.findRequiredViewAsType(source, R.id.et_old_pay_password, "field 'mOldPayPasswordView'", EditText.class);
    target.mNewPayPasswordView = finder.findRequiredViewAsType(source, R.id.et_new_pay_password, "field 'mNewPayPasswordView'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_change_pay_password, "field 'mChangePayPasswordView' and method 'onClick'");
    target.mChangePayPasswordView = finder.castView(view, R.id.tv_change_pay_password, "field 'mChangePayPasswordView'", TextView.class);
    mChangePayPasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_find_pay_password, "method 'onClick'");
    mFindPayPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every target field the constructor assigned.
    target.mAvatarView = null;
    target.mNickNameView = null;
    target.mPhoneView = null;
    target.mSendCodeView = null;
    target.mCodeView = null;
    target.mNewPhoneView = null;
    target.mOldPasswordView = null;
    target.mNewPasswordView = null;
    target.mOldPayPasswordView = null;
    target.mNewPayPasswordView = null;
    target.mChangePayPasswordView = null;

    // These references are non-null here because the constructor either sets all seven or throws;
    // each loses its listener before the reference is dropped.
    mAvatarClickView.setOnClickListener(null);
    mAvatarClickView = null;
    mSaveNickNameView.setOnClickListener(null);
    mSaveNickNameView = null;
    mSendCodeClickView.setOnClickListener(null);
    mSendCodeClickView = null;
    mChangePhoneView.setOnClickListener(null);
    mChangePhoneView = null;
    mChangePasswordView.setOnClickListener(null);
    mChangePasswordView = null;
    mChangePayPasswordClickView.setOnClickListener(null);
    mChangePayPasswordClickView = null;
    mFindPayPasswordView.setOnClickListener(null);
    mFindPayPasswordView = null;

    // Marks the bindings as cleared for the check above.
    this.target = null;
  }
}
