/*
 * Binds the views of a HomeFragment layout into the fragment's fields and wires their clicks, then
 * undoes both in unbind. The constructor looks up each view by resource id through the Finder on
 * source, casts it to the field's type, and keeps every clickable view in a private field. Every
 * click listener forwards the clicked view to the single target.onClick, so that method must tell
 * the views apart by the view it receives. unbind must run after construction: it clears the
 * target's fields, detaches each kept listener and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.elrenor.ghej.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.elrenor.ghej.R;
import com.elrenor.ghej.ui.common.view.AutoScrollView;
import com.elrenor.ghej.ui.common.view.CustomGridView;
import com.elrenor.ghej.ui.view.FlipperTextView;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * The fragment being filled in; unbind sets it to null, and that null is what unbind later
   * checks to reject a repeated call.
   */
  protected T target;

  /**
   * Each of these view fields holds one clickable view only so that unbind can reach it again and
   * remove its listener; they carry no other state.
   */
  private View view2131689965;

  private View view2131689969;

  private View view2131689972;

  private View view2131689980;

  private View view2131689985;

  private View view2131689960;

  private View view2131689962;

  private View view2131689981;

  private View view2131689982;

  private View view2131689983;

  private View view2131689984;

  private View view2131689986;

  private View view2131689987;

  private View view2131689988;

  private View view2131689989;

  /**
   * Lookups run in this order against source; if a required view is missing or has the wrong type,
   * Butter Knife fails with an error that quotes the description string, which is why each string
   * names the field or method involved.
   */
  public HomeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvCity = finder.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.mAutoScrollView = finder.findRequiredViewAsType(source, R.id.scroll_view, "field 'mAutoScrollView'", AutoScrollView.class);
    target.tvTopContent = finder.findRequiredViewAsType(source, R.id.tv_top_content, "field 'tvTopContent'", TextView.class);
    target.tvTopTime = finder.findRequiredViewAsType(source, R.id.tv_top_time, "field 'tvTopTime'", TextView.class);
    // The local view is reused for every clickable view; here it is fetched once untyped, then
    // castView checks it is a LinearLayout before it is stored in llTop and given a listener.
    View view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop' and method 'onClick'");
    target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // Kept so unbind can clear this view's listener after the target's fields are gone.
    view2131689965 = view;
    // A debouncing listener is used for every click here, and each one calls the same
    // target.onClick with the clicked view as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTopTitle = finder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvUnionContent = finder.findRequiredViewAsType(source, R.id.tv_union_content, "field 'tvUnionContent'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_union, "field 'llUnion' and method 'onClick'");
    target.llUnion = finder.castView(view, R.id.ll_union, "field 'llUnion'", LinearLayout.class);
    view2131689969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUnionTitle = finder.findRequiredViewAsType(source, R.id.tv_union_title, "field 'tvUnionTitle'", TextView.class);
    target.ivEvent = finder.findRequiredViewAsType(source, R.id.iv_event, "field 'ivEvent'", SimpleDraweeView.class);
    target.tvEventTitle = finder.findRequiredViewAsType(source, R.id.tv_event_title, "field 'tvEventTitle'", TextView.class);
    target.tvEventTime = finder.findRequiredViewAsType(source, R.id.tv_event_time, "field 'tvEventTime'", TextView.class);
    target.tvEventAdd = finder.findRequiredViewAsType(source, R.id.tv_event_add, "field 'tvEventAdd'", TextView.class);
    target.tvEventContent = finder.findRequiredViewAsType(source, R.id.tv_event_content, "field 'tvEventContent'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_event, "field 'llEvent' and method 'onClick'");
    target.llEvent = finder.castView(view, R.id.ll_event, "field 'llEvent'", LinearLayout.class);
    view2131689972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.homeCategoryGrid = finder.findRequiredViewAsType(source, R.id.home_category_grid, "field 'homeCategoryGrid'", CustomGridView.class);
    target.ivNotice = finder.findRequiredViewAsType(source, R.id.iv_notice, "field 'ivNotice'", SimpleDraweeView.class);
    view = finder.findRequiredView(source, R.id.iv_bmfw, "field 'ivBmfw' and method 'onClick'");
    target.ivBmfw = finder.castView(view, R.id.iv_bmfw, "field 'ivBmfw'", SimpleDraweeView.class);
    view2131689980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_phyx, "field 'ivPhyx' and method 'onClick'");
    target.ivPhyx = finder.castView(view, R.id.iv_phyx, "field 'ivPhyx'", SimpleDraweeView.class);
    view2131689985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.prScrollview = finder.findRequiredViewAsType(source, R.id.pr_scrollview, "field 'prScrollview'", PullToRefreshScrollView.class);
    // findRequiredView is used without a type here, so mRedDotView receives a plain View and no
    // cast is checked.
    target.mRedDotView = finder.findRequiredView(source, R.id.v_red_dot, "field 'mRedDotView'");
    target.mFlip = finder.findRequiredViewAsType(source, R.id.tv_flip, "field 'mFlip'", FlipperTextView.class);
    // From rl_city onward the views have no field on the target; they are looked up only to attach
    // a listener, and the kept reference is their only owner in this class.
    view = finder.findRequiredView(source, R.id.rl_city, "method 'onClick'");
    view2131689960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    view2131689962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_sbyb, "method 'onClick'");
    view2131689981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_czzx, "method 'onClick'");
    view2131689982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_jyfw, "method 'onClick'");
    view2131689983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_shjf, "method 'onClick'");
    view2131689984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_cyfw, "method 'onClick'");
    view2131689986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_shfw, "method 'onClick'");
    view2131689987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_jdzs, "method 'onClick'");
    view2131689988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_qcfw, "method 'onClick'");
    view2131689989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases everything the constructor set up; it throws if called twice.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, because the final step below sets it to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the fragment from holding views of a layout that is being
    // destroyed.
    target.tvCity = null;
    target.mAutoScrollView = null;
    target.tvTopContent = null;
    target.tvTopTime = null;
    target.llTop = null;
    target.tvTopTitle = null;
    target.tvUnionContent = null;
    target.llUnion = null;
    target.tvUnionTitle = null;
    target.ivEvent = null;
    target.tvEventTitle = null;
    target.tvEventTime = null;
    target.tvEventAdd = null;
    target.tvEventContent = null;
    target.llEvent = null;
    target.homeCategoryGrid = null;
    target.ivNotice = null;
    target.ivBmfw = null;
    target.ivPhyx = null;
    target.prScrollview = null;
    target.mRedDotView = null;
    target.mFlip = null;

    // Each listener captures target, so removing it breaks the link from the still-existing view
    // back to the fragment.
    view2131689965.setOnClickListener(null);
    view2131689965 = null;
    view2131689969.setOnClickListener(null);
    view2131689969 = null;
    view2131689972.setOnClickListener(null);
    view2131689972 = null;
    view2131689980.setOnClickListener(null);
    view2131689980 = null;
    view2131689985.setOnClickListener(null);
    view2131689985 = null;
    view2131689960.setOnClickListener(null);
    view2131689960 = null;
    view2131689962.setOnClickListener(null);
    view2131689962 = null;
    view2131689981.setOnClickListener(null);
    view2131689981 = null;
    view2131689982.setOnClickListener(null);
    view2131689982 = null;
    view2131689983.setOnClickListener(null);
    view2131689983 = null;
    view2131689984.setOnClickListener(null);
    view2131689984 = null;
    view2131689986.setOnClickListener(null);
    view2131689986 = null;
    view2131689987.setOnClickListener(null);
    view2131689987 = null;
    view2131689988.setOnClickListener(null);
    view2131689988 = null;
    view2131689989.setOnClickListener(null);
    view2131689989 = null;

    // Done last, after all fields and listeners are cleared, so a later call hits the guard above.
    this.target = null;
  }
}
