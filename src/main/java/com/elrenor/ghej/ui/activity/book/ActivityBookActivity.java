/*
 * Builds an order for an activity, priced as unit price times a count, or, when the product type
 * is TYPE_NORMAL, for paying at a store with an amount the user types. The user may apply one
 * coupon, and submitting sends bookActivity or bookShop before opening the payment screen.
 * updatePrice is the one place that recomputes and redraws total, deduction and amount. It runs at
 * start, after each text change, after count changes, after a coupon is chosen and when the coupon
 * list arrives. Totals are not stored but derived on demand from mCount, mCoupon, mCut and the
 * price or typed amount.
 */
package com.elrenor.ghej.ui.activity.book;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrenor.ghej.R;
import com.elrenor.ghej.common.constants.GlobalConstant;
import com.elrenor.ghej.model.BaseResponse;
import com.elrenor.ghej.model.book.ShopBookData;
import com.elrenor.ghej.model.book.TicketDiData;
import com.elrenor.ghej.model.book.YueData;
import com.elrenor.ghej.model.product.CouponData;
import com.elrenor.ghej.model.request.ActivityBookInput;
import com.elrenor.ghej.model.request.ShopBookInput;
import com.elrenor.ghej.net.BasesCallBack;
import com.elrenor.ghej.net.RequestUtil;
import com.elrenor.ghej.ui.activity.BaseActivity;
import com.elrenor.ghej.utils.DialogUtil;
import com.elrenor.ghej.utils.ExtendUtil;
import com.elrenor.ghej.utils.JumpUtil;
import com.elrenor.ghej.utils.NumberUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 下单：活动按单价和数量下单（bookActivity）；extra product_type为"0"（ProductType.TYPE_NORMAL）时
 * 是到店买单，输入消费金额（bookShop）。可选该商家的一张优惠券抵扣，下单后进入支付页面。
 */
public class ActivityBookActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView mNameView;
    @BindView(R.id.ll_count)
    View mCountLayout;
    @BindView(R.id.tv_price)
    TextView mPriceView;
    @BindView(R.id.tv_count)
    TextView mCountView;
    @BindView(R.id.et_money)
    EditText mMoneyEditText;
    @BindView(R.id.tv_coupon)
    TextView mCouponView;
    @BindView(R.id.tv_total)
    TextView mTotalView;
    @BindView(R.id.tv_deduction)
    TextView mDeductionView;
    @BindView(R.id.tv_amount)
    TextView mAmountView;
    @BindView(R.id.tv_yue)
    TextView mYueView;

    private String mShopId;
    private String mProductId;
    private String mProductName;
    private String mPrice;
    private String mProductType;
    // 到店买单的商家立减（extra coupon_jian）
    private float mCut;

    /**
     * Starts at 1, and the minus button never takes it below 1.
     */
    private int mCount = 1;
    /**
     * Empty until getCouponDi returns; a successful response replaces the list rather than adding
     * to it.
     */
    private List<CouponData.CouponItem> mCoupons = new ArrayList<>();
    /**
     * The chosen coupon, or null. updatePrice clears it whenever the total falls below its
     * threshold man.
     */
    private CouponData.CouponItem mCoupon;

    @Override
    protected void getIntentData() {
        super.getIntentData();
        mShopId = getIntent().getStringExtra(GlobalConstant.IntentConstant.SHOP_ID);
        mProductId = getIntent().getStringExtra(GlobalConstant.IntentConstant.PRODUCT_ID);
        mProductName = getIntent().getStringExtra(GlobalConstant.IntentConstant.PRODUCT_NAME);
        mPrice = getIntent().getStringExtra(GlobalConstant.IntentConstant.PRICE);
        mProductType = getIntent().getStringExtra(GlobalConstant.IntentConstant.PRODUCT_TYPE);
        // The cut arrives as a string extra and is parsed to a float here.
        mCut = NumberUtil.getFloat(getIntent().getStringExtra(GlobalConstant.IntentConstant.COUPON_JIAN));
        // A missing product type falls back to TYPE_ACTIVITY, so isShop is false and the count
        // controls are used.
        if (mProductType == null) {
            mProductType = GlobalConstant.ProductType.TYPE_ACTIVITY;
        }
    }

    private boolean isShop() {
        return GlobalConstant.ProductType.TYPE_NORMAL.equals(mProductType);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_book;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);
        setActivityTitle(isShop() ? R.string.book_shop_title : R.string.book_title);
        mNameView.setText(mProductName);
        mPriceView.setText(getString(R.string.price, mPrice));
        // Shop mode hides the count row and shows the amount field, and activity mode does the
        // reverse, matching the input that getTotal reads.
        mCountLayout.setVisibility(isShop() ? View.GONE : View.VISIBLE);
        mMoneyEditText.setVisibility(isShop() ? View.VISIBLE : View.GONE);
        mMoneyEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit re-runs updatePrice, so the coupon threshold is checked again as the
                // typed amount changes.
                updatePrice();
            }
        });
        // First draw, before the coupons load, so the coupon row shows the empty-list text.
        updatePrice();
    }

    @Override
    protected void initData() {
        super.initData();
        Call<BaseResponse<TicketDiData>> call = RequestUtil.getApiService().getCouponDi(mShopId);
        call.enqueue(new BasesCallBack<TicketDiData>() {
            @Override
            protected void onSuccess(TicketDiData data, boolean fromCache) {
                // A null list keeps the current list, and onError does nothing, so after a failed
                // load the picker reports no coupons.
                if (data != null && data.dataList != null) {
                    mCoupons = data.dataList;
                }
                // Redraws so the coupon row can switch from the empty-list text to the
                // no-selection text.
                updatePrice();
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
            }
        });
        Call<BaseResponse<YueData>> yueCall = RequestUtil.getApiService().getYue();
        yueCall.enqueue(new BasesCallBack<YueData>() {
            @Override
            protected void onSuccess(YueData data, boolean fromCache) {
                if (data != null) {
                    mYueView.setText(getString(R.string.book_yue, data.balance));
                }
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
            }
        });
    }

    private float getTotal() {
        if (isShop()) {
            // Shop mode uses the typed amount, parsed by NumberUtil.getFloat; for example "30"
            // gives 30.
            return NumberUtil.getFloat(mMoneyEditText.getText().toString());
        }
        // For example, price "12.5" with count 2 gives 25.
        return NumberUtil.getFloat(mPrice) * mCount;
    }

    private float getDeduction() {
        // Adds the coupon's face value and the capped cut. This sum is used in both modes.
        return getTicketAmount() + getCut();
    }

    private float getTicketAmount() {
        return mCoupon == null ? 0 : NumberUtil.getFloat(mCoupon.quan);
    }

    private float getCut() {
        // Caps the cut at the total; for example, a cut of 5 on a typed amount of 3 gives 3.
        return Math.min(mCut, getTotal());
    }

    /**
     * 合计不足优惠券门槛时取消所选优惠券
     */
    private void updatePrice() {
        float total = getTotal();
        // A coupon with man 20 stays at a total of 25. If the count drops from 2 to 1 at price
        // 12.5, the total becomes 12.5, which is below 20, so the coupon is cleared.
        if (mCoupon != null && total < NumberUtil.getFloat(mCoupon.man)) {
            mCoupon = null;
        }
        if (mCoupon != null) {
            mCouponView.setText(getString(R.string.coupon_rule, mCoupon.man, mCoupon.quan));
        } else {
            // With nothing selected, the text tells apart "no coupons available" from "none
            // chosen".
            mCouponView.setText(mCoupons.isEmpty() ? R.string.book_coupon_empty : R.string.book_coupon_none);
        }
        mCountView.setText(String.valueOf(mCount));
        mTotalView.setText(getString(R.string.price, ExtendUtil.getFormatPrice(total)));
        mDeductionView.setText(getString(R.string.price, ExtendUtil.getFormatPrice(getDeduction())));
        mAmountView.setText(getString(R.string.price, ExtendUtil.getFormatPrice(getAmount())));
    }

    private float getAmount() {
        // Clamped at zero. For example, total 25 with coupon 5 and cut 3 gives 17, while total 4
        // against a deduction of 8 gives 0.
        return Math.max(getTotal() - getDeduction(), 0);
    }

    @OnClick({R.id.tv_minus, R.id.tv_plus, R.id.rl_coupon, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_minus:
                if (mCount > 1) {
                    mCount--;
                    updatePrice();
                }
                break;
            case R.id.tv_plus:
                mCount++;
                updatePrice();
                break;
            case R.id.rl_coupon:
                chooseCoupon();
                break;
            case R.id.tv_submit:
                book();
                break;
            default:
                // Views not listed here go to the superclass handler.
                super.onClick(view);
                break;
        }
    }

    private void chooseCoupon() {
        if (mCoupons.isEmpty()) {
            DialogUtil.showShortPromptToast(this, R.string.book_coupon_empty);
            return;
        }
        // Row 0 means "no coupon", so coupon i appears at row i + 1, and the click handler maps
        // back with which - 1.
        String[] items = new String[mCoupons.size() + 1];
        items[0] = getString(R.string.book_coupon_none);
        for (int i = 0; i < mCoupons.size(); i++) {
            items[i + 1] = getString(R.string.coupon_rule, mCoupons.get(i).man, mCoupons.get(i).quan);
        }
        new AlertDialog.Builder(this).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CouponData.CouponItem coupon = which == 0 ? null : mCoupons.get(which - 1);
                // A coupon whose threshold man is above the current total is refused with a toast,
                // and the previous selection stays. Row 0 is always accepted.
                if (coupon != null && getTotal() < NumberUtil.getFloat(coupon.man)) {
                    DialogUtil.showShortPromptToast(ActivityBookActivity.this, R.string.book_coupon_not_reach);
                    return;
                }
                mCoupon = coupon;
                updatePrice();
            }
        }).show();
    }

    private void book() {
        // Rejects an empty or zero amount in shop mode; in activity mode this only triggers for a
        // zero price.
        if (getTotal() <= 0) {
            DialogUtil.showShortPromptToast(this, R.string.please_input_money);
            return;
        }
        // Every amount is derived from current state and formatted the same way as the labels, so
        // the request matches what the screen shows.
        String allPrice = ExtendUtil.getFormatPrice(getTotal());
        String amount = ExtendUtil.getFormatPrice(getAmount());
        String ticketAmount = ExtendUtil.getFormatPrice(getTicketAmount());
        String ticketId = mCoupon == null ? null : mCoupon.ticketId;
        Call<BaseResponse<ShopBookData>> call;
        if (isShop()) {
            ShopBookInput input = new ShopBookInput();
            input.shopId = mShopId;
            input.allPrice = allPrice;
            input.amount = amount;
            input.ticketAmount = ticketAmount;
            input.ticketId = ticketId;
            // Only the store request carries the cut. The activity request has no such field,
            // though the cut is still inside amount.
            input.cut = ExtendUtil.getFormatPrice(getCut());
            call = RequestUtil.getApiService().bookShop(input);
        } else {
            ActivityBookInput input = new ActivityBookInput();
            input.shopId = mShopId;
            input.activityId = mProductId;
            // The unit price is sent as the raw string from the extra, not reformatted.
            input.merPrice = mPrice;
            input.buyNumber = String.valueOf(mCount);
            input.allPrice = allPrice;
            input.amount = amount;
            input.ticketAmount = ticketAmount;
            input.ticketId = ticketId;
            call = RequestUtil.getApiService().bookActivity(input);
        }
        showProgressDialog();
        call.enqueue(new BasesCallBack<ShopBookData>() {
            @Override
            protected void onSuccess(ShopBookData data, boolean fromCache) {
                dismissProgressDialog();
                // The payment screen gets the order number and amounts from the server's response,
                // not the local values. finish then closes this form, so going back skips it.
                JumpUtil.jumpToPayActivity(ActivityBookActivity.this, mProductName, data.orderNum, mProductType,
                        NumberUtil.getFloat(data.amount), NumberUtil.getFloat(data.allPrice));
                finish();
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                dismissProgressDialog();
                DialogUtil.showShortPromptToast(ActivityBookActivity.this, retInfo);
            }
        });
    }
}
