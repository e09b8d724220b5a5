/*
 * Sets the view fields of PersonFragment from the layout in the constructor and routes every
 * clickable view to its onClick(View). That method receives the clicked view, so it can tell the
 * views apart by id. unbind nulls every field, removes every listener and then drops the target,
 * so the fragment keeps no views once unbound.
 */
package com.elrenor.ghej.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.ghej.R;
import com.elrenor.ghej.ui.view.OrderCategoryView;

/**
 * Binds PersonFragment's fields and sends the 14 views of its @OnClick to onClick(View). The view
 * fields are named by those views' R.id values (fixed in values/public.xml).
 */
public class PersonFragment_ViewBinding<T extends PersonFragment> implements Unbinder {
  protected T target;
  /**
   * Each of these fields keeps a view that got a listener, so that unbind can remove it. The
   * constructor shows which view each field holds.
   */
  private View view2131689990;
  private View view2131689762;
  private View view2131689896;
  private View view2131689991;
  private View view2131689993;
  private View view2131689998;
  private View view2131689999;
  private View view2131690000;
  private View view2131690001;
  private View view2131690002;
  private View view2131690003;
  private View view2131690004;
  private View view2131690005;
  private View view2131689996;

  /**
   * Runs once per binding. Any missing or wrongly typed view makes it fail before the remaining
   * views are bound.
   */
  public PersonFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description names both the field and the method, and it appears in the error if the view
    // is missing.
    view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onClick'");
    // castView checks the found view against SimpleDraweeView and reports a type mismatch using
    // the field's name.
    target.ivImage = finder.castView(view, R.id.iv_image, "field 'ivImage'", SimpleDraweeView.class);
    view2131689896 = view;
    // Every listener passes the clicked view itself, not its id, to the same onClick. The
    // debouncing base class ignores clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_name, tv_weal_count and tv_remain_count are bound only as fields and get no click
    // listener.
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_mod_info, "field 'tvModInfo' and method 'onClick'");
    target.tvModInfo = finder.castView(view, R.id.tv_mod_info, "field 'tvModInfo'", TextView.class);
    view2131689990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWealCount = finder.findRequiredViewAsType(source, R.id.tv_weal_count, "field 'tvWealCount'", TextView.class);
    // The whole ll_weal row is the click target, while tvWealCount inside it only shows the
    // number.
    view = finder.findRequiredView(source, R.id.ll_weal, "field 'llWeal' and method 'onClick'");
    target.llWeal = finder.castView(view, R.id.ll_weal, "field 'llWeal'", LinearLayout.class);
    view2131689991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRemainCount = finder.findRequiredViewAsType(source, R.id.tv_remain_count, "field 'tvRemainCount'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_remain, "field 'llRemain' and method 'onClick'");
    target.llRemain = finder.castView(view, R.id.ll_remain, "field 'llRemain'", LinearLayout.class);
    view2131689993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four order category views are fields, so the fragment can set their counts, and they are
    // also click targets.
    view = finder.findRequiredView(source, R.id.ov_not_pay, "field 'mNotPayOrderView' and method 'onClick'");
    target.mNotPayOrderView = finder.castView(view, R.id.ov_not_pay, "field 'mNotPayOrderView'", OrderCategoryView.class);
    view2131689999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ov_not_use, "field 'mNotUseOrderView' and method 'onClick'");
    target.mNotUseOrderView = finder.castView(view, R.id.ov_not_use, "field 'mNotUseOrderView'", OrderCategoryView.class);
    view2131690000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ov_not_remark, "field 'mNotRemarkOrderView' and method 'onClick'");
    target.mNotRemarkOrderView = finder.castView(view, R.id.ov_not_remark, "field 'mNotRemarkOrderView'", OrderCategoryView.class);
    view2131690001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ov_done, "field 'mDoneOrderView' and method 'onClick'");
    target.mDoneOrderView = finder.castView(view, R.id.ov_done, "field 'mDoneOrderView'", OrderCategoryView.class);
    view2131690002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_setting and the rl_ rows below are click targets only; no fragment field holds them.
    view = finder.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
    view2131689762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_order_all, "method 'onClick'");
    view2131689998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_coupon, "method 'onClick'");
    view2131690003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_file_favorite, "method 'onClick'");
    view2131690004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_store_favorite, "method 'onClick'");
    view2131690005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_message, "method 'onClick'");
    view2131689996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must run at most once per binding. Afterwards the views no longer reach the listeners created
   * in the constructor.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields first leaves the fragment with nulls instead of views from a destroyed
    // layout.
    target.ivImage = null;
    target.tvName = null;
    target.tvModInfo = null;
    target.tvWealCount = null;
    target.llWeal = null;
    target.tvRemainCount = null;
    target.llRemain = null;
    target.mNotPayOrderView = null;
    target.mNotUseOrderView = null;
    target.mNotRemarkOrderView = null;
    target.mDoneOrderView = null;

    // Each listener is removed before its field is cleared, because the field is the only
    // reference left to that view.
    view2131689990.setOnClickListener(null);
    view2131689990 = null;
    view2131689762.setOnClickListener(null);
    view2131689762 = null;
    view2131689896.setOnClickListener(null);
    view2131689896 = null;
    view2131689991.setOnClickListener(null);
    view2131689991 = null;
    view2131689993.setOnClickListener(null);
    view2131689993 = null;
    view2131689998.setOnClickListener(null);
    view2131689998 = null;
    view2131689999.setOnClickListener(null);
    view2131689999 = null;
    view2131690000.setOnClickListener(null);
    view2131690000 = null;
    view2131690001.setOnClickListener(null);
    view2131690001 = null;
    view2131690002.setOnClickListener(null);
    view2131690002 = null;
    view2131690003.setOnClickListener(null);
    view2131690003 = null;
    view2131690004.setOnClickListener(null);
    view2131690004 = null;
    view2131690005.setOnClickListener(null);
    view2131690005 = null;
    view2131689996.setOnClickListener(null);
    view2131689996 = null;

    // A null target makes any second unbind throw at the check above.
    this.target = null;
  }
}
