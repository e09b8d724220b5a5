/*
 * Binds UnionEnterActivity's title label and six text inputs by id from the given source. Four
 * clickable views forward to the activity's onClick(View): the commit button, the province and
 * city selectors and the back arrow. That method receives the clicked view and distinguishes them
 * by id. Those views get no activity field, so they are kept here for unbind. unbind nulls the
 * seven fields, removes the four listeners and clears the target, so a second call throws.
 */
package com.elrenor.ghej.ui.activity.usercenter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.elrenor.ghej.R;

public class UnionEnterActivity_ViewBinding<T extends UnionEnterActivity> implements Unbinder {
  protected T target;

  /**
   * This and the three references after it are used only by unbind to detach listeners.
   */
  private View mCommitView;

  private View mProvinceSelectView;

  private View mCitySelectView;

  private View mBackView;

  public UnionEnterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup throws at bind time if the id is missing or the view is not the
    // expected TextView or EditText.
    target.headTitle = finder.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.etProvince = finder.findRequiredViewAsType(source, R.id.et_province, "field 'etProvince'", EditText.class);
    target.etCity = finder.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", EditText.class);
    target.etUnionName = finder.findRequiredViewAsType(source, R.id.et_union_name, "field 'etUnionName'", EditText.class);
    target.etUnionCount = finder.findRequiredViewAsType(source, R.id.et_union_count, "field 'etUnionCount'", EditText.class);
    target.etUnionPhone = finder.findRequiredViewAsType(source, R.id.et_union_phone, "field 'etUnionPhone'", EditText.class);
    target.etContacts = finder.findRequiredViewAsType(source, R.id.et_contacts, "field 'etContacts'", EditText.class);
    // The commit button is bound first, but all four listeners call the same onClick, so order
    // does not change dispatch.
    view = finder.findRequiredView(source, R.id.bt_commit, "method 'onClick'");
    mCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; the activity's onClick tells the commit button from the
        // selectors by its id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_province_select, "method 'onClick'");
    mProvinceSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // The back arrow is handled by the same onClick as the form controls.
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
    // Unbinding a second time finds a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headTitle = null;
    target.etProvince = null;
    target.etCity = null;
    target.etUnionName = null;
    target.etUnionCount = null;
    target.etUnionPhone = null;
    target.etContacts = null;

    // Listeners are cleared before references are nulled, so the views keep no callbacks into the
    // activity.
    mCommitView.setOnClickListener(null);
    mCommitView = null;
    mProvinceSelectView.setOnClickListener(null);
    mProvinceSelectView = null;
    mCitySelectView.setOnClickListener(null);
    mCitySelectView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;

    this.target = null;
  }
}
