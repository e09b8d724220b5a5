/*
 * Shows one shop's detail screen: initData fetches the shop by id, and bindData fills the header,
 * the offer rows and three optional lists from the response; a failed or empty response shows a
 * toast and closes the screen. mShopData holds the loaded shop and is null until then, so each
 * click action that reads it checks it first. Clicks open the album, the booking screen, the
 * remarks list, the map or the dialer, toggle the collected state, or claim a coupon through a
 * reused CouponReceiveDialog whose callback is onCouponReceive.
 */
package com.elrenor.ghej.ui.activity.product;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.ghej.R;
import com.elrenor.ghej.adapter.ActivityRecommendActivityAdapter;
import com.elrenor.ghej.adapter.ShopRecommendAdapter;
import com.elrenor.ghej.adapter.UserRemarkAdapter;
import com.elrenor.ghej.common.constants.GlobalConstant;
import com.elrenor.ghej.model.BaseResponse;
import com.elrenor.ghej.model.home.CouponItem;
import com.elrenor.ghej.model.product.CollectActivityData;
import com.elrenor.ghej.model.product.ShopDetailData;
import com.elrenor.ghej.model.request.CollectShopInput;
import com.elrenor.ghej.model.request.CouponReceiveInput;
import com.elrenor.ghej.net.BasesCallBack;
import com.elrenor.ghej.net.RequestUtil;
import com.elrenor.ghej.ui.activity.BaseActivity;
import com.elrenor.ghej.ui.activity.book.ActivityBookActivity;
import com.elrenor.ghej.ui.common.dialog.CouponReceiveDialog;
import com.elrenor.ghej.ui.common.view.CustomListView;
import com.elrenor.ghej.utils.DialogUtil;
import com.elrenor.ghej.utils.ExtendUtil;
import com.elrenor.ghej.utils.JumpUtil;
import com.elrenor.ghej.utils.NumberUtil;

import retrofit2.Call;

/**
 * 商家详情，以 "product_id"（商家id）和 "product_name" 打开；加载失败时关闭。
 */
public class ShopDetailActivity extends BaseActivity implements CouponReceiveDialog.OnCouponReceiveListener {

    @BindView(R.id.tv_title)
    TextView mTitleView;
    @BindView(R.id.tv_collect)
    TextView mCollectView;
    @BindView(R.id.iv_image)
    SimpleDraweeView mImageView;
    @BindView(R.id.tv_pic_total)
    TextView mPicCountTextView;
    @BindView(R.id.tv_sold_num)
    TextView mSoldNumView;
    @BindView(R.id.tv_order)
    TextView mOrderView;
    /**
     * This divider and the two views below it form the cut row, shown only when mShopData.cut is
     * non-empty.
     */
    @BindView(R.id.v_divider_top)
    View mCouponJianDividerView;
    @BindView(R.id.rl_coupon_jian)
    View mCouponJianView;
    @BindView(R.id.tv_coupon_jian)
    TextView mCouponJianTextView;
    /**
     * This divider and the two views below it form the coupon row, shown only when the shop
     * carries a coupon.
     */
    @BindView(R.id.v_divider_quan)
    View mCouponTuanDividerView;
    @BindView(R.id.rl_coupon_quan)
    View mCouponTuanView;
    @BindView(R.id.tv_coupon_quan)
    TextView mCouponTuanTextView;
    @BindView(R.id.tv_receive_coupon)
    TextView mCouponReceiveView;
    @BindView(R.id.tv_shop_name)
    TextView mShopNameView;
    @BindView(R.id.tv_consume_per_person)
    TextView mConsumePerView;
    @BindView(R.id.tv_address)
    TextView mAddressView;
    @BindView(R.id.tv_open_time)
    TextView mOpenTimeView;
    @BindView(R.id.tv_distance_me)
    TextView mDistanceView;
    /**
     * Each section view below wraps its list and is hidden whenever the matching list in the
     * response is null or empty.
     */
    @BindView(R.id.layout_shop_activity)
    View mActivityView;
    @BindView(R.id.vglv_activity)
    CustomListView mActivityListView;
    @BindView(R.id.layout_shop_user_remark)
    View mUserMarkView;
    @BindView(R.id.vglv_user_mark)
    CustomListView mUserMarkListView;
    @BindView(R.id.rl_more_mark)
    View mMoreMarkView;
    @BindView(R.id.layout_shop_recommend)
    View mRecommendView;
    @BindView(R.id.vglv_recommend)
    CustomListView mRecommendListView;

    private String mShopId;
    private String mShopName;
    /**
     * Loaded shop data; null until the detail request succeeds, and every click case that reads it
     * checks for null first.
     */
    private ShopDetailData mShopData;
    /**
     * Created on the first coupon tap and reused afterwards; onCouponReceive dismisses it after a
     * successful claim.
     */
    private CouponReceiveDialog mReceiveDialog;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_shop_detail;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        mShopId = getIntent().getStringExtra(GlobalConstant.IntentConstant.PRODUCT_ID);
        // Shown as the title until the response arrives; bindData then replaces it with the
        // server's shop name, which later goes into the booking intent and the map jump.
        mShopName = getIntent().getStringExtra(GlobalConstant.IntentConstant.PRODUCT_NAME);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        // Every @BindView field is null before this call, so the title and image settings below
        // must come after it.
        ButterKnife.bind(this);
        mTitleView.setText(mShopName);
        mImageView.setAspectRatio(GlobalConstant.ImageRatio.SHOP_DETAIL_IMAGE);
    }

    @Override
    protected void initData() {
        super.initData();
        showLoadingDialog();
        Call<BaseResponse<ShopDetailData>> call = RequestUtil.getApiService().getShopDetailData(mShopId);
        call.enqueue(new BasesCallBack<ShopDetailData>() {
            @Override
            protected void onSuccess(ShopDetailData data, boolean fromCache) {
                dismissProgressDialog();
                // A successful call with no body is handled as an error, so the user sees the
                // failure toast and the screen closes instead of staying empty.
                if (data == null) {
                    onError(null, null);
                } else {
                    mShopData = data;
                    bindData();
                }
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                dismissProgressDialog();
                DialogUtil.showShortPromptToast(ShopDetailActivity.this, R.string.load_fail_message);
                // Because the screen closes here, it is never left open without data after a
                // failed load.
                finish();
            }
        });
    }

    private void bindData() {
        mShopName = mShopData.shopName;
        mTitleView.setText(mShopName);
        // updateCollectView reads mShopData, so it must run after mShopData is assigned above.
        updateCollectView();
        mImageView.setImageURI(mShopData.image);
        mPicCountTextView.setText(getString(R.string.zhang_count, mShopData.imageTotal));
        mSoldNumView.setText(getString(R.string.sold_num, mShopData.saleNum));
        mShopNameView.setText(mShopName);
        mConsumePerView.setText(getString(R.string.consume_per, mShopData.consumePer));
        mAddressView.setText(mShopData.address);
        mOpenTimeView.setText(getString(R.string.open_time, mShopData.openTime));
        // getDistanceDesc takes longitude before latitude, while the map jump in onClick takes
        // latitude first.
        mDistanceView.setText(ExtendUtil.getDistanceDesc(this, mShopData.lang, mShopData.lat));

        // A null or empty cut hides both the divider and the row.
        boolean hasCut = !TextUtils.isEmpty(mShopData.cut);
        mCouponJianDividerView.setVisibility(hasCut ? View.VISIBLE : View.GONE);
        mCouponJianView.setVisibility(hasCut ? View.VISIBLE : View.GONE);
        mCouponJianTextView.setText(getString(R.string.shop_cut, mShopData.cut));

        CouponItem coupon = mShopData.coupon;
        mCouponTuanDividerView.setVisibility(coupon != null ? View.VISIBLE : View.GONE);
        mCouponTuanView.setVisibility(coupon != null ? View.VISIBLE : View.GONE);
        if (coupon != null) {
            // The second value is coupon.quan when present, otherwise coupon.amount; with quan
            // null and amount "20", the row shows 20.
            mCouponTuanTextView.setText(getString(R.string.shop_coupon, coupon.man,
                    coupon.quan != null ? coupon.quan : coupon.amount));
        }

        if (mShopData.activityList != null && !mShopData.activityList.isEmpty()) {
            mActivityView.setVisibility(View.VISIBLE);
            // A fresh adapter is built on each bind, and it also serves as the item click
            // listener.
            ActivityRecommendActivityAdapter adapter = new ActivityRecommendActivityAdapter(this);
            adapter.setData(mShopData.activityList);
            mActivityListView.setOnItemClickListener(adapter);
            mActivityListView.setAdapter(adapter);
        } else {
            mActivityView.setVisibility(View.GONE);
        }

        if (mShopData.commentVOs != null && !mShopData.commentVOs.isEmpty()) {
            mUserMarkView.setVisibility(View.VISIBLE);
            // These remarks get no item click listener; the full list opens from rl_more_mark
            // instead.
            UserRemarkAdapter adapter = new UserRemarkAdapter(this);
            adapter.setData(mShopData.commentVOs);
            mUserMarkListView.setAdapter(adapter);
        } else {
            mUserMarkView.setVisibility(View.GONE);
        }

        // otherStore itself may be null, so it is checked before its dataList.
        if (mShopData.otherStore != null && mShopData.otherStore.dataList != null
                && !mShopData.otherStore.dataList.isEmpty()) {
            mRecommendView.setVisibility(View.VISIBLE);
            ShopRecommendAdapter adapter = new ShopRecommendAdapter(this);
            adapter.setData(mShopData.otherStore.dataList);
            mRecommendListView.setOnItemClickListener(adapter);
            mRecommendListView.setAdapter(adapter);
        } else {
            mRecommendView.setVisibility(View.GONE);
        }
    }

    /**
     * tv_back has no case of its own and, like any unmatched id, reaches BaseActivity's onClick
     * through the default branch.
     */
    @OnClick({
            R.id.tv_collect,
            R.id.iv_image,
            R.id.tv_order,
            R.id.tv_receive_coupon,
            R.id.rl_more_mark,
            R.id.tv_back,
            R.id.rl_phone_call,
            R.id.ll_shop_detail_info
    })
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_collect:
                collect();
                break;
            case R.id.iv_image:
                // Needs only the id from the intent, so it works even before the detail has
                // loaded.
                JumpUtil.jumpAlbumActivity(this, GlobalConstant.ProductType.TYPE_NORMAL, mShopId);
                break;
            case R.id.tv_order:
                // Both a login and loaded data are required; checkLogin is called first, even
                // while mShopData is still null.
                if (ExtendUtil.checkLogin(this) && mShopData != null) {
                    Intent intent = new Intent(this, ActivityBookActivity.class);
                    intent.putExtra(GlobalConstant.IntentConstant.SHOP_ID, mShopId);
                    // The shop id is sent both as SHOP_ID and as PRODUCT_ID, with TYPE_NORMAL as
                    // the product type.
                    intent.putExtra(GlobalConstant.IntentConstant.PRODUCT_ID, mShopId);
                    intent.putExtra(GlobalConstant.IntentConstant.PRODUCT_NAME, mShopName);
                    intent.putExtra(GlobalConstant.IntentConstant.PRODUCT_TYPE, GlobalConstant.ProductType.TYPE_NORMAL);
                    // The cut text is passed along as is and may be null or empty.
                    intent.putExtra(GlobalConstant.IntentConstant.COUPON_JIAN, mShopData.cut);
                    startActivity(intent);
                }
                break;
            case R.id.tv_receive_coupon:
                if (mShopData != null && mShopData.coupon != null) {
                    // The dialog is built once and reused; setData refreshes its coupon on every
                    // tap.
                    if (mReceiveDialog == null) {
                        mReceiveDialog = new CouponReceiveDialog(this);
                        mReceiveDialog.setOnCouponReceiveListener(this);
                    }
                    mReceiveDialog.setData(mShopData.coupon);
                    mReceiveDialog.show();
                }
                break;
            case R.id.rl_more_mark:
                JumpUtil.jumpToProductRemark(this, mShopId, GlobalConstant.ProductType.TYPE_NORMAL);
                break;
            case R.id.rl_phone_call:
                // No call is attempted while data is loading or when the shop has no phone number.
                if (mShopData != null && !TextUtils.isEmpty(mShopData.phone)) {
                    ExtendUtil.makePhoneCall(this, mShopData.phone);
                }
                break;
            case R.id.ll_shop_detail_info:
                if (mShopData != null) {
                    JumpUtil.jumpToMap(this, mShopName, mShopData.lat, mShopData.lang);
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onCouponReceive(CouponItem item) {
        showProgressDialog();
        CouponReceiveInput input = new CouponReceiveInput();
        input.ticketId = item.ticketId;
        Call<BaseResponse<Void>> call = RequestUtil.getApiService().receiveHongbao(input);
        call.enqueue(new BasesCallBack<Void>() {
            @Override
            protected void onSuccess(Void data, boolean fromCache) {
                dismissProgressDialog();
                // The dialog closes only on success; on error it stays open so the claim can be
                // retried.
                mReceiveDialog.dismiss();
                DialogUtil.showShortPromptToast(ShopDetailActivity.this, retInfo);
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                dismissProgressDialog();
                DialogUtil.showShortPromptToast(ShopDetailActivity.this, retInfo);
            }
        });
    }

    private void collect() {
        // Does nothing until the detail has loaded, because the current collected value decides
        // which action is sent.
        if (mShopData != null) {
            showProgressDialog();
            CollectShopInput input = new CollectShopInput();
            input.shopId = mShopId;
            // "0" in collected means already collected, so the request cancels it.
            input.type = NumberUtil.getInteger(mShopData.collected) == 0
                    ? GlobalConstant.CollectAction.COLLECT_CANCEL : GlobalConstant.CollectAction.COLLECT;
            Call<BaseResponse<CollectActivityData>> call = RequestUtil.getApiService().collectShop(input);
            call.enqueue(new BasesCallBack<CollectActivityData>() {
                @Override
                protected void onSuccess(CollectActivityData data, boolean fromCache) {
                    dismissProgressDialog();
                    DialogUtil.showShortPromptToast(ShopDetailActivity.this, retInfo);
                    // The new state comes from data.status in the response; with no body the toast
                    // still shows, but the label keeps its old state.
                    if (data != null) {
                        // Writing the new status back into mShopData makes the next tap send the
                        // opposite action.
                        mShopData.collected = data.status;
                        updateCollectView();
                    }
                }

                @Override
                protected void onError(String errorCode, String errorMsg) {
                    dismissProgressDialog();
                    DialogUtil.showShortPromptToast(ShopDetailActivity.this, retInfo);
                }
            });
        }
    }

    private void updateCollectView() {
        // Must match the rule in collect: 0 shows the already-collected text and filled icon, and
        // any other value shows the plain collect text and icon.
        if (NumberUtil.getInteger(mShopData.collected) == 0) {
            mCollectView.setText(R.string.collect_already);
            mCollectView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.yishoucang, 0, 0);
        } else {
            mCollectView.setText(R.string.collect);
            mCollectView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.shoucang, 0, 0);
        }
    }
}
