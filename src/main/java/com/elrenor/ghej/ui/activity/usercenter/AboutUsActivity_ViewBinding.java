/*
 * Binds the required tv_version text view into AboutUsActivity.mVersionView through the Finder;
 * unbind clears that field and the target, and throws if called again.
 */
package com.elrenor.ghej.ui.activity.usercenter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.elrenor.ghej.R;

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  protected T target;

  public AboutUsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mVersionView = finder.findRequiredViewAsType(source, R.id.tv_version, "field 'mVersionView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVersionView = null;

    this.target = null;
  }
}
