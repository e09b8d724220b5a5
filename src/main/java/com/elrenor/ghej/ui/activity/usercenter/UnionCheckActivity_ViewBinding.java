/*
 * Binds UnionCheckActivity's title label and five text inputs by id from the given source. Five
 * clickable views route to the activity's onClick(View): province, city and union selectors, the
 * check button and the back arrow. That method gets the clicked view and can branch on its id.
 * Each clickable view is kept in a private field because no activity field holds it. unbind nulls
 * the six fields, detaches each listener, and drops the target, throwing if called twice.
 */
package com.elrenor.ghej.ui.activity.usercenter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.elrenor.ghej.R;

public class UnionCheckActivity_ViewBinding<T extends UnionCheckActivity> implements Unbinder {
  protected T target;

  /**
   * This and the following four references exist only so unbind can reach the click views; the
   * activity never sees them.
   */
  private View mProvinceSelectView;

  private View mCitySelectView;

  private View mUnionSelectView;

  private View mCheckView;

  private View mBackView;

  public UnionCheckActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // headTitle and each EditText lookup throws if its id is missing or the type differs, so the
    // layout must define all six.
    target.headTitle = finder.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.etProvince = finder.findRequiredViewAsType(source, R.id.et_province, "field 'etProvince'", EditText.class);
    target.etCity = finder.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", EditText.class);
    target.etUnion = finder.findRequiredViewAsType(source, R.id.et_union, "field 'etUnion'", EditText.class);
    target.etUnionAccount = finder.findRequiredViewAsType(source, R.id.et_union_account, "field 'etUnionAccount'", EditText.class);
    target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // The selector rows are the click targets; the EditText fields bound above are separate views.
    view = finder.findRequiredView(source, R.id.ll_province_select, "method 'onClick'");
    mProvinceSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards p0, the clicked view, so the activity's single onClick must
        // switch on its id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_city_select, "method 'onClick'");
    mCitySelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_union_select, "method 'onClick'");
    mUnionSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The check button shares the same onClick as the selectors.
    view = finder.findRequiredView(source, R.id.bt_check, "method 'onClick'");
    mCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back arrow is routed through onClick too.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    mBackView = view;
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
    // A null target means unbind already ran; the repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headTitle = null;
    target.etProvince = null;
    target.etCity = null;
    target.etUnion = null;
    target.etUnionAccount = null;
    target.etName = null;

    // Each listener is removed before its reference is cleared so no view keeps a callback into
    // the activity.
    mProvinceSelectView.setOnClickListener(null);
    mProvinceSelectView = null;
    mCitySelectView.setOnClickListener(null);
    mCitySelectView = null;
    mUnionSelectView.setOnClickListener(null);
    mUnionSelectView = null;
    mCheckView.setOnClickListener(null);
    mCheckView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;

    this.target = null;
  }
}
