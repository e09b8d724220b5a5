/*
 * Connects SettingsActivity to its layout. Four views go into activity fields, and eight clickable
 * views all forward their clicks to the activity's single onClick(View). That method receives the
 * clicked view, so it can tell the rows apart by id. The push switch and logout views are both
 * fields and click targets, so each is held twice: by the activity and here. unbind clears the
 * four fields, removes every listener from the views it kept, then drops the target; a second call
 * throws.
 */
package com.elrenor.ghej.ui.activity.usercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.elrenor.ghej.R;

public class SettingsActivity_ViewBinding<T extends SettingsActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the same View as the activity's mPushSwitchView, kept separately so unbind can detach
   * the listener after that field is nulled.
   */
  private View mPushSwitchClickView;

  private View mClearCacheView;

  private View mWantCorporationView;

  private View mShopInView;

  private View mWantRemarkView;

  private View mFeedbackView;

  private View mAboutUsView;

  /**
   * Same object as the activity's mLogoutView, retained for listener removal.
   */
  private View mLogoutClickView;

  public SettingsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description names both the field and the method so ButterKnife's error message says what
    // needed this id if it is missing.
    view = finder.findRequiredView(source, R.id.iv_push_switch, "field 'mPushSwitchView' and method 'onClick'");
    // castView checks the view already found is an ImageView instead of searching the source a
    // second time.
    target.mPushSwitchView = finder.castView(view, R.id.iv_push_switch, "field 'mPushSwitchView'", ImageView.class);
    mPushSwitchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, which is what lets one onClick serve every row.
        target.onClick(p0);
      }
    });
    target.mCacheSizeView = finder.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'mCacheSizeView'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_logout, "field 'mLogoutView' and method 'onClick'");
    // mLogoutView is declared as a plain View, so it is stored without a cast.
    target.mLogoutView = view;
    mLogoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvVersion = finder.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    // The remaining rows get no activity field; these private references exist only so unbind can
    // remove their listeners.
    view = finder.findRequiredView(source, R.id.rl_clear_cache, "method 'onClick'");
    mClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_want_corporation, "method 'onClick'");
    mWantCorporationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_shop_in, "method 'onClick'");
    mShopInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_want_remark, "method 'onClick'");
    mWantRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_feedback, "method 'onClick'");
    mFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_about_us, "method 'onClick'");
    mAboutUsView = view;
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
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPushSwitchView = null;
    target.mCacheSizeView = null;
    target.mLogoutView = null;
    target.mTvVersion = null;

    // Listeners are removed before the references are dropped, so the views stop holding callbacks
    // that reach the activity.
    mPushSwitchClickView.setOnClickListener(null);
    mPushSwitchClickView = null;
    mLogoutClickView.setOnClickListener(null);
    mLogoutClickView = null;
    mClearCacheView.setOnClickListener(null);
    mClearCacheView = null;
    mWantCorporationView.setOnClickListener(null);
    mWantCorporationView = null;
    mShopInView.setOnClickListener(null);
    mShopInView = null;
    mWantRemarkView.setOnClickListener(null);
    mWantRemarkView = null;
    mFeedbackView.setOnClickListener(null);
    mFeedbackView = null;
    mAboutUsView.setOnClickListener(null);
    mAboutUsView = null;

    this.target = null;
  }
}
