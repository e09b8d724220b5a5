/*
 * Fills MainActivity's bottom radio group and four tab buttons by view id when constructed, and
 * nulls them in unbind. Nulling target makes a repeated unbind throw IllegalStateException.
 */
package com.elrenor.ghej.ui.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.elrenor.ghej.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  public MainActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup needs the id to exist with the given type; the quoted field name appears in the
    // error when it does not.
    target.mBottomGroup = finder.findRequiredViewAsType(source, R.id.rg_bottom, "field 'mBottomGroup'", RadioGroup.class);
    target.mHomeButton = finder.findRequiredViewAsType(source, R.id.rb_home, "field 'mHomeButton'", RadioButton.class);
    target.mCategoryButton = finder.findRequiredViewAsType(source, R.id.rb_category, "field 'mCategoryButton'", RadioButton.class);
    target.mUserCenterButton = finder.findRequiredViewAsType(source, R.id.rb_user, "field 'mUserCenterButton'", RadioButton.class);
    target.mInfoButton = finder.findRequiredViewAsType(source, R.id.rb_info, "field 'mInfoButton'", RadioButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind reaches this throw because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBottomGroup = null;
    target.mHomeButton = null;
    target.mCategoryButton = null;
    target.mUserCenterButton = null;
    target.mInfoButton = null;

    this.target = null;
  }
}
