/*
 * Fills CategoryFragment's package-visible view fields by looking up each required view by id. It
 * also attaches debouncing click listeners to the map and search views, which call onMapClick and
 * onSearchClick. The target and both clicked views are kept so that unbind can null the fields and
 * detach the listeners. Unbind works only once; a second call throws IllegalStateException.
 */
package com.elrenor.ghej.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.elrenor.ghej.R;
import com.elrenor.ghej.ui.common.view.RushRefreshListView;
import com.elrenor.ghej.ui.view.filter.FilterGroupTextView;
import com.elrenor.ghej.ui.view.filter.FilterGroupView;

public class CategoryFragment_ViewBinding<T extends CategoryFragment> implements Unbinder {
  protected T target;

  /**
   * The search view, kept so that unbind can remove its click listener.
   */
  private View view2131689746;

  /**
   * The map view, kept so that unbind can remove its click listener.
   */
  private View view2131690029;

  public CategoryFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the view is missing or has the
    // wrong type.
    target.mGroupDistrictTextView = finder.findRequiredViewAsType(source, R.id.gtv_district, "field 'mGroupDistrictTextView'", FilterGroupTextView.class);
    target.mGroupCategoryTextView = finder.findRequiredViewAsType(source, R.id.gtv_category, "field 'mGroupCategoryTextView'", FilterGroupTextView.class);
    target.mGroupSortTextView = finder.findRequiredViewAsType(source, R.id.gtv_sort, "field 'mGroupSortTextView'", FilterGroupTextView.class);
    target.mFilterGroupView = finder.findRequiredViewAsType(source, R.id.fgv_filter, "field 'mFilterGroupView'", FilterGroupView.class);
    target.mPullToRefreshListView = finder.findRequiredViewAsType(source, R.id.lv_product, "field 'mPullToRefreshListView'", RushRefreshListView.class);
    view = finder.findRequiredView(source, R.id.iv_map, "method 'onMapClick'");
    view2131690029 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not start MapActivity
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMapClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_search, "method 'onSearchClick'");
    view2131689746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGroupDistrictTextView = null;
    target.mGroupCategoryTextView = null;
    target.mGroupSortTextView = null;
    target.mFilterGroupView = null;
    target.mPullToRefreshListView = null;

    view2131690029.setOnClickListener(null);
    view2131690029 = null;
    view2131689746.setOnClickListener(null);
    view2131689746 = null;

    this.target = null;
  }
}
