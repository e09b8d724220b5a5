/*
 * Assigns the activity's map, phone, address and content views from the layout and routes clicks
 * on the phone view to onViewClicked. It keeps the phone view so that unbind can detach the
 * listener later. unbind clears every field it set and then the target, so a second call throws.
 */
package com.elrenor.ghej.ui.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.baidu.mapapi.map.MapView;
import com.elrenor.ghej.R;

/**
 * 关于工会
 */
public class AboutUnionActivity_ViewBinding<T extends AboutUnionActivity> implements Unbinder {
  protected T target;

  private View phoneView;

  public AboutUnionActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mMapView = finder.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    View view;
    // A single lookup of the phone view serves both the tvPhone field and the click listener.
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    phoneView = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive in quick succession
    // before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMapView = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvContent = null;

    phoneView.setOnClickListener(null);
    phoneView = null;

    this.target = null;
  }
}
