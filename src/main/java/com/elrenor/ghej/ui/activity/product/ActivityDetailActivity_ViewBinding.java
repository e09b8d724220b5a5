/*
 * Binds the detail screen's views into fields of the target activity and sends clicks on seven
 * views to the target's single onClick method, which has to tell them apart by the clicked view.
 * The constructor looks up each view through the Finder, which fails if a required id is absent or
 * has the wrong type. It also keeps every click view in a private field so unbind can detach its
 * listener. unbind nulls the target's fields, clears those listeners and then drops the target, so
 * it works once; a second call throws.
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
import com.elrenor.ghej.ui.view.ActivityDetailView;

public class ActivityDetailActivity_ViewBinding<T extends ActivityDetailActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled as the last step of unbind; a null value is how unbind tells
   * that it has already run.
   */
  protected T target;

  /**
   * Kept apart from the target's field so the listener can still be removed in unbind after that
   * field has been nulled.
   */
  private View mCollectClickView;

  private View mImageClickView;

  private View mOrderClickView;

  private View mMoreMarkClickView;

  /**
   * The back, phone-call and shop-info views have no field on the target, so these references are
   * the only handles for clearing their listeners.
   */
  private View mBackView;

  private View mPhoneCallView;

  private View mShopDetailInfoView;

  public ActivityDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each view that both fills a field and takes a click: it is found once, cast to
    // the field's type, and then given a listener.
    View view;
    target.mTitleView = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleView'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'mCollectView' and method 'onClick'");
    target.mCollectView = finder.castView(view, R.id.tv_collect, "field 'mCollectView'", TextView.class);
    mCollectClickView = view;
    // The debouncing listener drops clicks that arrive before the main thread re-enables it, so a
    // quick double tap yields one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTotalPicView = finder.findRequiredView(source, R.id.rl_total_pic, "field 'mTotalPicView'");
    view = finder.findRequiredView(source, R.id.iv_image, "field 'mImageView' and method 'onClick'");
    target.mImageView = finder.castView(view, R.id.iv_image, "field 'mImageView'", SimpleDraweeView.class);
    mImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mActivityNameView = finder.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'mActivityNameView'", TextView.class);
    target.mPicCountTextView = finder.findRequiredViewAsType(source, R.id.tv_pic_total, "field 'mPicCountTextView'", TextView.class);
    target.mPriceView = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'mPriceView'", TextView.class);
    target.mPriceOriginView = finder.findRequiredViewAsType(source, R.id.tv_price_origin, "field 'mPriceOriginView'", TextView.class);
    target.mSoldNumView = finder.findRequiredViewAsType(source, R.id.tv_sold_num, "field 'mSoldNumView'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_order, "field 'mOrderView' and method 'onClick'");
    target.mOrderView = finder.castView(view, R.id.tv_order, "field 'mOrderView'", TextView.class);
    mOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mShopNameView = finder.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mShopNameView'", TextView.class);
    target.mShopAddressView = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'mShopAddressView'", TextView.class);
    target.mActivityDetailView = finder.findRequiredViewAsType(source, R.id.v_activity_detail, "field 'mActivityDetailView'", ActivityDetailView.class);
    target.mBuyNoticeView = finder.findRequiredView(source, R.id.layout_buy_notice, "field 'mBuyNoticeView'");
    target.mValidDateView = finder.findRequiredViewAsType(source, R.id.tv_valid_date, "field 'mValidDateView'", TextView.class);
    target.mUseTimeView = finder.findRequiredViewAsType(source, R.id.tv_use_time, "field 'mUseTimeView'", TextView.class);
    target.mBuyNoticeListView = finder.findRequiredViewAsType(source, R.id.vglv_buy_notice, "field 'mBuyNoticeListView'", CustomListView.class);
    target.mUserMarkView = finder.findRequiredView(source, R.id.layout_shop_user_remark, "field 'mUserMarkView'");
    target.mUserMarkListView = finder.findRequiredViewAsType(source, R.id.vglv_user_mark, "field 'mUserMarkListView'", CustomListView.class);
    // mMoreMarkView is a plain View, so the found view is stored without a cast step.
    view = finder.findRequiredView(source, R.id.rl_more_mark, "field 'mMoreMarkView' and method 'onClick'");
    target.mMoreMarkView = view;
    mMoreMarkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecommendView = finder.findRequiredView(source, R.id.layout_shop_activity, "field 'mRecommendView'");
    target.mRecommendListView = finder.findRequiredViewAsType(source, R.id.vglv_activity, "field 'mRecommendListView'", CustomListView.class);
    // From here the ids are bound only for their clicks, so the lookup description names just the
    // method.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_phone_call, "method 'onClick'");
    mPhoneCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shop_detail_info, "method 'onClick'");
    mShopDetailInfoView = view;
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
    // The check comes before any clearing, so a repeated call throws without touching the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleView = null;
    target.mCollectView = null;
    target.mTotalPicView = null;
    target.mImageView = null;
    target.mActivityNameView = null;
    target.mPicCountTextView = null;
    target.mPriceView = null;
    target.mPriceOriginView = null;
    target.mSoldNumView = null;
    target.mOrderView = null;
    target.mShopNameView = null;
    target.mShopAddressView = null;
    target.mActivityDetailView = null;
    target.mBuyNoticeView = null;
    target.mValidDateView = null;
    target.mUseTimeView = null;
    target.mBuyNoticeListView = null;
    target.mUserMarkView = null;
    target.mUserMarkListView = null;
    target.mMoreMarkView = null;
    target.mRecommendView = null;
    target.mRecommendListView = null;

    // Listeners are cleared through the stored views, because the target's fields were already
    // nulled above.
    mCollectClickView.setOnClickListener(null);
    mCollectClickView = null;
    mImageClickView.setOnClickListener(null);
    mImageClickView = null;
    mOrderClickView.setOnClickListener(null);
    mOrderClickView = null;
    mMoreMarkClickView.setOnClickListener(null);
    mMoreMarkClickView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
    mPhoneCallView.setOnClickListener(null);
    mPhoneCallView = null;
    mShopDetailInfoView.setOnClickListener(null);
    mShopDetailInfoView = null;

    // Cleared last so the null check above throws on any later call.
    this.target = null;
  }
}
