/*
 * Pays an earlier order, identified by the ORDER_ID extra, with the method picked from the balance
 * checkbox and the payment radio group. onPayClick turns that choice into a pay type code with
 * getPayType. If the balance is used and a pay password is set, it first goes through
 * PayPasswordVerifyActivity, and then pay sends postPay. Balance-only payments end in onPaid.
 * Other types pass the prepay id to BillingStandIn.pay and end in onPaid or afterPay. onPaid posts
 * OrderStatusChangeEvent on the default EventBus and closes the screen.
 */
package com.elrenor.ghej.ui.activity.book;

import android.content.Intent;
import android.graphics.Paint;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrenor.ghej.R;
import com.elrenor.ghej.common.config.AppConfig;
import com.elrenor.ghej.common.constants.GlobalConstant;
import com.elrenor.ghej.common.event.OrderStatusChangeEvent;
import com.elrenor.ghej.model.BaseResponse;
import com.elrenor.ghej.model.book.YueData;
import com.elrenor.ghej.model.request.OrderInput;
import com.elrenor.ghej.model.request.PayInput;
import com.elrenor.ghej.model.usercenter.PayData;
import com.elrenor.ghej.net.BasesCallBack;
import com.elrenor.ghej.net.RequestUtil;
import com.elrenor.ghej.ui.activity.BaseActivity;
import com.elrenor.ghej.ui.activity.usercenter.bankcard.PayPasswordVerifyActivity;
import com.elrenor.ghej.utils.DialogUtil;
import com.elrenor.ghej.utils.ExtendUtil;

import de.greenrobot.event.EventBus;
import retrofit2.Call;
import standin.billing.BillingStandIn;

/**
 * 支付订单：余额支付由服务端直接完成订单；微信、支付宝、银联（可与余额组合）走第三方支付，
 * 这里接的是不收款的替身（BillingStandIn），结果总是未支付，之后通知服务端解冻余额。
 */
public class PayActivity extends BaseActivity {

    /**
     * Matches the password check's result in onActivityResult.
     */
    private static final int REQUEST_CODE_VERIFY_PAY_PASSWORD = 1;

    @BindView(R.id.tv_name)
    TextView mNameView;
    @BindView(R.id.tv_price)
    TextView mPriceView;
    @BindView(R.id.tv_price_origin)
    TextView mOriginPriceView;
    @BindView(R.id.tv_yue)
    TextView mYueView;
    @BindView(R.id.cb_yue)
    CheckBox mYueCheckBox;
    @BindView(R.id.rg_pay_type)
    RadioGroup mPayTypeGroup;

    private String mProductName;
    private String mOrderId;
    private String mProductType;
    private float mPrice;
    private float mOriginPrice;

    @Override
    protected void getIntentData() {
        super.getIntentData();
        mProductName = getIntent().getStringExtra(GlobalConstant.IntentConstant.PRODUCT_NAME);
        mOrderId = getIntent().getStringExtra(GlobalConstant.IntentConstant.ORDER_ID);
        mProductType = getIntent().getStringExtra(GlobalConstant.IntentConstant.PRODUCT_TYPE);
        // Both prices default to 0 when the extra is missing.
        mPrice = getIntent().getFloatExtra(GlobalConstant.IntentConstant.PRICE, 0);
        mOriginPrice = getIntent().getFloatExtra(GlobalConstant.IntentConstant.PRICE_ORIGIN, 0);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);
        setActivityTitle(R.string.pay_title);
        mNameView.setText(mProductName);
        mPriceView.setText(getString(R.string.price, ExtendUtil.getFormatPrice(mPrice)));
        mOriginPriceView.setText(getString(R.string.price, ExtendUtil.getFormatPrice(mOriginPrice)));
        // setFlags replaces all of the paint's flags, so anti-aliasing is set again next to
        // strike-through.
        mOriginPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void initData() {
        super.initData();
        Call<BaseResponse<YueData>> call = RequestUtil.getApiService().getYue();
        call.enqueue(new BasesCallBack<YueData>() {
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

    /**
     * 勾选余额且选了第三方为组合支付，只勾选余额为余额支付
     */
    private String getPayType() {
        boolean yue = mYueCheckBox.isChecked();
        // For example, Alipay selected with the balance ticked gives YUE_ALIPAY. No radio button
        // and no balance gives null.
        switch (mPayTypeGroup.getCheckedRadioButtonId()) {
            case R.id.rb_wechat:
                return yue ? GlobalConstant.PayTypeUnion.YUE_WECHAT : GlobalConstant.PayTypeUnion.WECHAT;
            case R.id.rb_alipay:
                return yue ? GlobalConstant.PayTypeUnion.YUE_ALIPAY : GlobalConstant.PayTypeUnion.ALIPAY;
            case R.id.rb_union:
                return yue ? GlobalConstant.PayTypeUnion.YUE_UNION : GlobalConstant.PayTypeUnion.UNION;
            default:
                return yue ? GlobalConstant.PayTypeUnion.YUE : null;
        }
    }

    @OnClick(R.id.tv_pay)
    void onPayClick() {
        final String payType = getPayType();
        // Null only when neither a third-party method nor the balance is selected.
        if (payType == null) {
            DialogUtil.showShortPromptToast(this, R.string.please_choose_pay_type);
            return;
        }
        // 用到余额且设置了支付密码时，先验证支付密码，通过后再支付
        if (mYueCheckBox.isChecked() && AppConfig.hasPayPassword()) {
            Intent intent = new Intent(this, PayPasswordVerifyActivity.class);
            intent.putExtra("title", mProductName);
            // Payment is deferred, and onActivityResult starts it only when the check returns
            // RESULT_OK.
            startActivityForResult(intent, REQUEST_CODE_VERIFY_PAY_PASSWORD);
            return;
        }
        pay(payType);
    }

    private void pay(final String payType) {
        showProgressDialog();
        PayInput input = new PayInput();
        input.orderNum = mOrderId;
        // shoppingType carries the product type extra through to the server.
        input.shoppingType = mProductType;
        input.payType = payType;
        Call<BaseResponse<PayData>> call = RequestUtil.getApiService().postPay(input);
        call.enqueue(new BasesCallBack<PayData>() {
            @Override
            protected void onSuccess(PayData data, boolean fromCache) {
                dismissProgressDialog();
                // For balance-only payments, the server's success already completes the order, so
                // no third-party call is made.
                if (GlobalConstant.PayTypeUnion.YUE.equals(payType)) {
                    onPaid();
                    return;
                }
                // A null response passes a null prepay id rather than failing here.
                BillingStandIn.pay(payType, data == null ? null : data.prepay_Id, new BillingStandIn.PayCallback() {
                    @Override
                    public void onPayResult(boolean paid) {
                        if (paid) {
                            onPaid();
                        } else {
                            afterPay();
                        }
                    }
                });
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                dismissProgressDialog();
                // 余额不足等由服务端说明
                DialogUtil.showShortPromptToast(PayActivity.this, retInfo);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_VERIFY_PAY_PASSWORD && resultCode == RESULT_OK) {
            // The pay type is read again from the checkbox and radio group when the check
            // succeeds.
            pay(getPayType());
        } else {
            // A cancelled or failed check, or any other request, falls through here without
            // paying.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void onPaid() {
        DialogUtil.showShortPromptToast(this, R.string.pay_success);
        // Posts an event with no payload, so any subscriber refreshes its own order state.
        EventBus.getDefault().post(new OrderStatusChangeEvent());
        finish();
    }

    /**
     * 第三方支付未完成：结束冻结的余额，订单仍待付款
     */
    private void afterPay() {
        OrderInput input = new OrderInput();
        input.orderNum = mOrderId;
        Call<BaseResponse<Void>> call = RequestUtil.getApiService().postAfterPay(input);
        call.enqueue(new BasesCallBack<Void>() {
            @Override
            protected void onSuccess(Void data, boolean fromCache) {
                // Success and failure both show the same unpaid toast, and the order's state is
                // left to the server.
                DialogUtil.showShortPromptToast(PayActivity.this, R.string.pay_unpaid);
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                DialogUtil.showShortPromptToast(PayActivity.this, R.string.pay_unpaid);
            }
        });
    }
}
