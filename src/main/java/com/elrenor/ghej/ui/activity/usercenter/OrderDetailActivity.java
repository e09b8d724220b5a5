/*
 * Loads one order by id and writes its image, name, code, phone, prices and time into views that
 * ButterKnife binds. getIntentData stores the order id from the launch intent, and initData sends
 * it to getOrderDetail behind a loading dialog. The success callback fills the views that
 * initContentView bound; a null body leaves them unchanged.
 */
package com.elrenor.ghej.ui.activity.usercenter;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.ghej.R;
import com.elrenor.ghej.common.constants.GlobalConstant;
import com.elrenor.ghej.model.BaseResponse;
import com.elrenor.ghej.model.usercenter.OrderDetail;
import com.elrenor.ghej.net.BasesCallBack;
import com.elrenor.ghej.net.RequestUtil;
import com.elrenor.ghej.ui.activity.BaseActivity;
import com.elrenor.ghej.utils.DialogUtil;

import retrofit2.Call;

/**
 * 订单详情：券码、电话、价格和下单时间
 */
public class OrderDetailActivity extends BaseActivity {

    /**
     * Each annotated field is filled by OrderDetailActivity_ViewBinding when ButterKnife.bind
     * runs, so the ids here must exist in activity_order_detail.
     */
    @BindView(R.id.iv_image)
    SimpleDraweeView mImageView;
    @BindView(R.id.tv_name)
    TextView mNameView;
    @BindView(R.id.tv_code)
    TextView mCodeView;
    @BindView(R.id.tv_phone)
    TextView mPhoneView;
    @BindView(R.id.tv_price)
    TextView mPriceView;
    @BindView(R.id.tv_price_origin)
    TextView mOriginPriceView;
    @BindView(R.id.tv_time)
    TextView mTimeView;

    private String mOrderId;

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // If the extra is absent, getStringExtra yields null and that null is what initData sends.
        mOrderId = getIntent().getStringExtra(GlobalConstant.IntentConstant.ORDER_ID);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        // Binding follows super.initContentView so the layout already holds the annotated views; a
        // missing id makes this call throw.
        ButterKnife.bind(this);
        setActivityTitle(R.string.order_detail);
    }

    @Override
    protected void initData() {
        super.initData();
        showLoadingDialog();
        // The request runs asynchronously; views are only touched inside the callback.
        Call<BaseResponse<OrderDetail>> call = RequestUtil.getApiService().getOrderDetail(mOrderId);
        call.enqueue(new BasesCallBack<OrderDetail>() {
            @Override
            protected void onSuccess(OrderDetail data, boolean fromCache) {
                dismissProgressDialog();
                // A null body just closes the dialog, leaving every view as laid out.
                if (data == null) {
                    return;
                }
                mImageView.setImageURI(data.imageURL);
                mNameView.setText(data.orderName);
                mCodeView.setText(data.code);
                mPhoneView.setText(data.phone);
                // Both prices use the same R.string.price format, once with the paid amount and
                // once with the full original price.
                mPriceView.setText(getString(R.string.price, data.amount));
                mOriginPriceView.setText(getString(R.string.price, data.allPrice));
                mTimeView.setText(data.time);
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                dismissProgressDialog();
                DialogUtil.showShortPromptToast(OrderDetailActivity.this, retInfo);
            }
        });
    }
}
