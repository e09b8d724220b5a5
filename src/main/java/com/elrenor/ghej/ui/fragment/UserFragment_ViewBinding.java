package com.elrenor.ghej.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.ghej.R;
import com.elrenor.ghej.ui.view.OrderCategoryView;

/**
 * Wires the fragment's fields and click handlers to views found in source. unbind undoes every
 * step, and a binding can be unbound only once.
 */
public class UserFragment_ViewBinding<T extends UserFragment> implements Unbinder {
  protected T target;

  /**
   * Click views are kept here so unbind can detach their listeners. For rl_not_login and the four
   * order views they are the same objects as the target fields.
   */
  private View mNotLoginClickView;
  private View mNotPayClickView;
  private View mNotUseClickView;
  private View mNotRemarkClickView;
  private View mDoneClickView;
  private View mSettingsClickView;
  private View mMessageClickView;
  private View mModInfoClickView;
  private View mWealthClickView;
  private View mCouponClickView;
  private View mOrderAllClickView;
  private View mTuiguangClickView;
  private View mRemarkClickView;
  private View mFavoriteClickView;

  public UserFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source, and the quoted description names
    // the field or method in that failure. Every id here must therefore exist in the layout.
    target.mRedDotView = finder.findRequiredView(source, R.id.v_red_dot, "field 'mRedDotView'");
    view = finder.findRequiredView(source, R.id.rl_not_login, "field 'mNotLoginView' and method 'onLoginClick'");
    target.mNotLoginView = view;
    mNotLoginClickView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    target.mHasLoginView = finder.findRequiredView(source, R.id.rl_has_login, "field 'mHasLoginView'");
    target.mImageView = finder.findRequiredViewAsType(source, R.id.iv_image, "field 'mImageView'", SimpleDraweeView.class);
    target.mNameView = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameView'", TextView.class);
    target.mWealthView = finder.findRequiredViewAsType(source, R.id.tv_wealth_price, "field 'mWealthView'", TextView.class);
    target.mCouponCountView = finder.findRequiredViewAsType(source, R.id.tv_coupon_count, "field 'mCouponCountView'", TextView.class);
    view = finder.findRequiredView(source, R.id.ov_not_pay, "field 'mNotPayOrderView' and method 'onOrderNotPayClick'");
    // The typed cast reuses the view from the plain lookup, so the listener below sits on the same
    // view the field refers to.
    target.mNotPayOrderView = finder.castView(view, R.id.ov_not_pay, "field 'mNotPayOrderView'", OrderCategoryView.class);
    mNotPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderNotPayClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ov_not_use, "field 'mNotUseOrderView' and method 'onOrderNotUseClick'");
    target.mNotUseOrderView = finder.castView(view, R.id.ov_not_use, "field 'mNotUseOrderView'", OrderCategoryView.class);
    mNotUseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderNotUseClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ov_not_remark, "field 'mNotRemarkOrderView' and method 'onOrderNotRemarkClick'");
    target.mNotRemarkOrderView = finder.castView(view, R.id.ov_not_remark, "field 'mNotRemarkOrderView'", OrderCategoryView.class);
    mNotRemarkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderNotRemarkClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ov_done, "field 'mDoneOrderView' and method 'onOrderDoneClick'");
    target.mDoneOrderView = finder.castView(view, R.id.ov_done, "field 'mDoneOrderView'", OrderCategoryView.class);
    mDoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderDoneClick();
      }
    });
    // Views bound only for clicks get no target field and are held only in this class.
    view = finder.findRequiredView(source, R.id.iv_setting, "method 'onSettingsClick'");
    mSettingsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingsClick();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_message, "method 'onMessageClick'");
    mMessageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessageClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_mod_info, "method 'onModInfoClick'");
    mModInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModInfoClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wealth, "method 'onWealthClick'");
    mWealthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWealthClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_coupon, "method 'onCouponClick'");
    mCouponClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCouponClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_order_all, "method 'onOrderAllClick'");
    mOrderAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderAllClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_tui_guang, "method 'onTuiguangClick'");
    mTuiguangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTuiguangClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_remark, "method 'onRemarkClick'");
    mRemarkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemarkClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_favorite, "method 'onFavoriteClick'");
    mFavoriteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoriteClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the fragment's view fields are null, so fragment code that reads them must run
    // between bind and unbind.
    target.mRedDotView = null;
    target.mNotLoginView = null;
    target.mHasLoginView = null;
    target.mImageView = null;
    target.mNameView = null;
    target.mWealthView = null;
    target.mCouponCountView = null;
    target.mNotPayOrderView = null;
    target.mNotUseOrderView = null;
    target.mNotRemarkOrderView = null;
    target.mDoneOrderView = null;

    // Detaching listeners drops the anonymous classes that hold target, so these views stop
    // referencing the fragment.
    mNotLoginClickView.setOnClickListener(null);
    mNotLoginClickView = null;
    mNotPayClickView.setOnClickListener(null);
    mNotPayClickView = null;
    mNotUseClickView.setOnClickListener(null);
    mNotUseClickView = null;
    mNotRemarkClickView.setOnClickListener(null);
    mNotRemarkClickView = null;
    mDoneClickView.setOnClickListener(null);
    mDoneClickView = null;
    mSettingsClickView.setOnClickListener(null);
    mSettingsClickView = null;
    mMessageClickView.setOnClickListener(null);
    mMessageClickView = null;
    mModInfoClickView.setOnClickListener(null);
    mModInfoClickView = null;
    mWealthClickView.setOnClickListener(null);
    mWealthClickView = null;
    mCouponClickView.setOnClickListener(null);
    mCouponClickView = null;
    mOrderAllClickView.setOnClickListener(null);
    mOrderAllClickView = null;
    mTuiguangClickView.setOnClickListener(null);
    mTuiguangClickView = null;
    mRemarkClickView.setOnClickListener(null);
    mRemarkClickView = null;
    mFavoriteClickView.setOnClickListener(null);
    mFavoriteClickView = null;

    // Cleared last, because it is the released marker checked at the start of unbind.
    this.target = null;
  }
}
