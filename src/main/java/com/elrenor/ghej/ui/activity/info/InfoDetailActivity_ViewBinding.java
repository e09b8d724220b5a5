/*
 * Binds InfoDetailActivity's views. The constructor fills tvBack, tvTitle and ivRight on the
 * target and routes taps on ivRight to onViewClicked. It keeps that view so unbind can remove the
 * listener. unbind clears everything and throws if run twice.
 */
package com.elrenor.ghej.ui.activity.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.elrenor.ghej.R;

public class InfoDetailActivity_ViewBinding<T extends InfoDetailActivity>
    implements Unbinder {
  protected T target;

  private View view2131689962;

  public InfoDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvBack = finder.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the field and the click method, so the view is found once and then
    // cast.
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    // The cast throws if iv_right is not an ImageView.
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view2131689962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBack = null;
    target.tvTitle = null;
    target.ivRight = null;

    // Removing the listener releases the anonymous class's captured reference to the target.
    view2131689962.setOnClickListener(null);
    view2131689962 = null;

    this.target = null;
  }
}
