/*
 * Wires WithdrawActivity's views. The constructor fills six view fields and attaches debounced
 * click listeners to the detail icon, the card row and the confirm button. It keeps those three
 * views so that unbind can detach their listeners. The detail icon is both a field and a click
 * target, so it is looked up once and shared. unbind clears the fields, removes the listeners and
 * drops target, after which a repeat call throws.
 */
package com.elrenor.ghej.ui.activity.usercenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.elrenor.ghej.R;
import com.elrenor.ghej.ui.view.ChooseBankView;

public class WithdrawActivity_ViewBinding<T extends WithdrawActivity> implements Unbinder {
  protected T target;

  private View mDetailView;

  private View mChooseBankCardView;

  private View mWithDrawView;

  public WithdrawActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener, so the description names both for
    // the missing-view error.
    view = finder.findRequiredView(source, R.id.iv_right_func, "field 'mRightFuncView' and method 'onDetailClick'");
    // castView checks that the found view is an ImageView before it is stored in mRightFuncView.
    target.mRightFuncView = finder.castView(view, R.id.iv_right_func, "field 'mRightFuncView'", ImageView.class);
    mDetailView = view;
    // The debouncing listener ignores a further click that arrives before the last one was
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetailClick();
      }
    });
    target.mYueView = finder.findRequiredViewAsType(source, R.id.tv_yu, "field 'mYueView'", TextView.class);
    target.mChooseTextView = finder.findRequiredViewAsType(source, R.id.tv_choose, "field 'mChooseTextView'", TextView.class);
    target.mWithdrawMoneyView = finder.findRequiredViewAsType(source, R.id.et_money, "field 'mWithdrawMoneyView'", EditText.class);
    target.mMoneyResultView = finder.findRequiredViewAsType(source, R.id.tv_daozhang_money, "field 'mMoneyResultView'", TextView.class);
    // mChooseBankView must be bound here, because initContentView sets its item listener right
    // after ButterKnife.bind.
    target.mChooseBankView = finder.findRequiredViewAsType(source, R.id.cbv_choose_bank, "field 'mChooseBankView'", ChooseBankView.class);
    view = finder.findRequiredView(source, R.id.rl_choose_bank_card, "method 'onChooseBankCardClick'");
    mChooseBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseBankCardClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_withdraw_confirm, "method 'onWithDrawClick'");
    mWithDrawView = view;
    // A rapid second tap on confirm is dropped by this debouncing listener; WithdrawActivity keeps
    // no in-flight state of its own to block it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWithDrawClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the last step sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.mRightFuncView = null;

    target.mYueView = null;

    target.mChooseTextView = null;

    target.mWithdrawMoneyView = null;

    target.mMoneyResultView = null;

    target.mChooseBankView = null;

    // The three clicked views are held by this binding, not by the activity, so only this object
    // can detach their listeners.
    mDetailView.setOnClickListener(null);
    mDetailView = null;

    mChooseBankCardView.setOnClickListener(null);
    mChooseBankCardView = null;

    mWithDrawView.setOnClickListener(null);
    mWithDrawView = null;

    this.target = null;
  }
}
