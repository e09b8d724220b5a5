/*
 * Binds the Baidu MapView into ProductMapActivity and sends taps on the navigation text view to
 * onNavigationClick through a debouncing listener. navigationView keeps that view so unbind can
 * detach the listener before clearing the map field and the target; calling unbind again throws.
 */
package com.elrenor.ghej.ui.activity.product;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.baidu.mapapi.map.MapView;
import com.elrenor.ghej.R;

public class ProductMapActivity_ViewBinding<T extends ProductMapActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the navigation click listener.
   */
  private View navigationView;

  public ProductMapActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mMapView = finder.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    view = finder.findRequiredView(source, R.id.tv_navigation, "method 'onNavigationClick'");
    navigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavigationClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMapView = null;

    navigationView.setOnClickListener(null);
    navigationView = null;

    this.target = null;
  }
}
