/*
 * Connects a ShopDetailActivity to its layout. The constructor finds each required view in the
 * source through the Finder and stores it in the activity's fields. On eight clickable views it
 * installs a debouncing listener that hands the clicked view to the activity's single onClick
 * method. Those eight views are also kept in private fields so that unbind can later detach their
 * listeners. unbind reverses the work by nulling the activity's fields, removing the listeners and
 * dropping the target; it must be called only once, after construction.
 */
package com.elrenor.ghej.ui.activity.product;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.ghej.R;
import com.elrenor.ghej.ui.common.view.CustomListView;

public class ShopDetailActivity_ViewBinding<T extends ShopDetailActivity> implements Unbinder {
  /**
   * Set once by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  protected T target;

  /**
   * Each of these private views carries a click listener that captures the target, and each is
   * kept only so unbind can remove that listener. Three of them (back, phone call, shop detail
   * info) have no field on the activity at all.
   */
  private View collectView;

  private View imageView;

  private View orderView;

  private View receiveCouponView;

  private View moreMarkView;

  private View backView;

  private View phoneCallView;

  private View shopDetailInfoView;

  public ShopDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType looks the id up and casts in one step. The quoted text only names the
    // field in the error the Finder raises when the view is missing or of the wrong type.
    target.mTitleView = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleView'", TextView.class);
    View view;
    // A view that is both a field and a click target is looked up once as a plain View and cast
    // for the field, and the same instance then gets the listener.
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'mCollectView' and method 'onClick'");
    target.mCollectView = finder.castView(view, R.id.tv_collect, "field 'mCollectView'", TextView.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onClick and passes the clicked view, so the activity
        // can tell the buttons apart only from that view.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_image, "field 'mImageView' and method 'onClick'");
    target.mImageView = finder.castView(view, R.id.iv_image, "field 'mImageView'", SimpleDraweeView.class);
    imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPicCountTextView = finder.findRequiredViewAsType(source, R.id.tv_pic_total, "field 'mPicCountTextView'", TextView.class);
    target.mSoldNumView = finder.findRequiredViewAsType(source, R.id.tv_sold_num, "field 'mSoldNumView'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_order, "field 'mOrderView' and method 'onClick'");
    target.mOrderView = finder.castView(view, R.id.tv_order, "field 'mOrderView'", TextView.class);
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Divider and container views are bound as plain View with no cast, so any view type in the
    // layout is accepted for them.
    target.mCouponJianDividerView = finder.findRequiredView(source, R.id.v_divider_top, "field 'mCouponJianDividerView'");
    target.mCouponJianView = finder.findRequiredView(source, R.id.rl_coupon_jian, "field 'mCouponJianView'");
    target.mCouponJianTextView = finder.findRequiredViewAsType(source, R.id.tv_coupon_jian, "field 'mCouponJianTextView'", TextView.class);
    target.mCouponTuanDividerView = finder.findRequiredView(source, R.id.v_divider_quan, "field 'mCouponTuanDividerView'");
    target.mCouponTuanView = finder.findRequiredView(source, R.id.rl_coupon_quan, "field 'mCouponTuanView'");
    target.mCouponTuanTextView = finder.findRequiredViewAsType(source, R.id.tv_coupon_quan, "field 'mCouponTuanTextView'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_receive_coupon, "field 'mCouponReceiveView' and method 'onClick'");
    target.mCouponReceiveView = finder.castView(view, R.id.tv_receive_coupon, "field 'mCouponReceiveView'", TextView.class);
    receiveCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mShopNameView = finder.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mShopNameView'", TextView.class);
    target.mConsumePerView = finder.findRequiredViewAsType(source, R.id.tv_consume_per_person, "field 'mConsumePerView'", TextView.class);
    target.mAddressView = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'mAddressView'", TextView.class);
    target.mOpenTimeView = finder.findRequiredViewAsType(source, R.id.tv_open_time, "field 'mOpenTimeView'", TextView.class);
    target.mDistanceView = finder.findRequiredViewAsType(source, R.id.tv_distance_me, "field 'mDistanceView'", TextView.class);
    target.mActivityView = finder.findRequiredView(source, R.id.layout_shop_activity, "field 'mActivityView'");
    target.mActivityListView = finder.findRequiredViewAsType(source, R.id.vglv_activity, "field 'mActivityListView'", CustomListView.class);
    target.mUserMarkView = finder.findRequiredView(source, R.id.layout_shop_user_remark, "field 'mUserMarkView'");
    target.mUserMarkListView = finder.findRequiredViewAsType(source, R.id.vglv_user_mark, "field 'mUserMarkListView'", CustomListView.class);
    view = finder.findRequiredView(source, R.id.rl_more_mark, "field 'mMoreMarkView' and method 'onClick'");
    // mMoreMarkView is a plain View, so it is stored without castView.
    target.mMoreMarkView = view;
    moreMarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecommendView = finder.findRequiredView(source, R.id.layout_shop_recommend, "field 'mRecommendView'");
    target.mRecommendListView = finder.findRequiredViewAsType(source, R.id.vglv_recommend, "field 'mRecommendListView'", CustomListView.class);
    // From here on the views are click-only: each is bound by id just to attach a listener, and
    // the private field is its only reference.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_phone_call, "method 'onClick'");
    phoneCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shop_detail_info, "method 'onClick'");
    shopDetailInfoView = view;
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
    // A second unbind throws here instead of failing later on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleView = null;
    target.mCollectView = null;
    target.mImageView = null;
    target.mPicCountTextView = null;
    target.mSoldNumView = null;
    target.mOrderView = null;
    target.mCouponJianDividerView = null;
    target.mCouponJianView = null;
    target.mCouponJianTextView = null;
    target.mCouponTuanDividerView = null;
    target.mCouponTuanView = null;
    target.mCouponTuanTextView = null;
    target.mCouponReceiveView = null;
    target.mShopNameView = null;
    target.mConsumePerView = null;
    target.mAddressView = null;
    target.mOpenTimeView = null;
    target.mDistanceView = null;
    target.mActivityView = null;
    target.mActivityListView = null;
    target.mUserMarkView = null;
    target.mUserMarkListView = null;
    target.mMoreMarkView = null;
    target.mRecommendView = null;
    target.mRecommendListView = null;

    // Each anonymous listener holds the activity, so without removing them the views would keep
    // the activity reachable after unbind.
    collectView.setOnClickListener(null);
    collectView = null;
    imageView.setOnClickListener(null);
    imageView = null;
    orderView.setOnClickListener(null);
    orderView = null;
    receiveCouponView.setOnClickListener(null);
    receiveCouponView = null;
    moreMarkView.setOnClickListener(null);
    moreMarkView = null;
    backView.setOnClickListener(null);
    backView = null;
    phoneCallView.setOnClickListener(null);
    phoneCallView = null;
    shopDetailInfoView.setOnClickListener(null);
    shopDetailInfoView = null;

    // Clearing target last makes any later unbind call hit the check above.
    this.target = null;
  }
}
