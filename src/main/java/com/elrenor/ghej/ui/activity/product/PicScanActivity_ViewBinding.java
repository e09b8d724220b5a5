/*
 * Fills the picture viewer's pager and label fields from the view source, failing if either id is
 * missing or has another type. unbind clears both fields and the target, and throws if it is
 * called a second time.
 */
package com.elrenor.ghej.ui.activity.product;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.elrenor.ghej.R;
import com.elrenor.ghej.ui.common.view.HackyViewPager;

public class PicScanActivity_ViewBinding<T extends PicScanActivity> implements Unbinder {
  protected T target;

  public PicScanActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mViewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", HackyViewPager.class);
    target.mPercentView = finder.findRequiredViewAsType(source, R.id.tv_percent, "field 'mPercentView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mPercentView = null;

    this.target = null;
  }
}
