/*
 * Lets the user rate and review an order. It reads the product name and the shop, commodity and
 * order ids from the intent and shows the name. On commit it checks that a star was chosen and the
 * text is not blank, then submits. Success posts an OrderStatusChangeEvent on the default EventBus
 * and closes the screen; failure only shows a toast and leaves the input in place.
 */
package com.elrenor.ghej.ui.activity.usercenter;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrenor.ghej.R;
import com.elrenor.ghej.common.constants.GlobalConstant;
import com.elrenor.ghej.common.event.OrderStatusChangeEvent;
import com.elrenor.ghej.model.BaseResponse;
import com.elrenor.ghej.model.request.SubmitRemarkInput;
import com.elrenor.ghej.net.BasesCallBack;
import com.elrenor.ghej.net.RequestUtil;
import com.elrenor.ghej.ui.activity.BaseActivity;
import com.elrenor.ghej.ui.view.MarkStarView;
import com.elrenor.ghej.utils.DialogUtil;

import de.greenrobot.event.EventBus;
import retrofit2.Call;

/**
 * 评价订单：打星和评价内容
 */
public class CommitRemarkActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView mNameView;
    @BindView(R.id.v_star)
    MarkStarView mStarView;
    @BindView(R.id.et_content)
    EditText mContentEditText;

    private String mProductName;
    private String mShopId;
    private String mCommodityId;
    private String mOrderId;

    @Override
    protected void getIntentData() {
        super.getIntentData();
        mProductName = getIntent().getStringExtra(GlobalConstant.IntentConstant.PRODUCT_NAME);
        mShopId = getIntent().getStringExtra(GlobalConstant.IntentConstant.SHOP_ID);
        mCommodityId = getIntent().getStringExtra(GlobalConstant.IntentConstant.COMMODITY_ID);
        mOrderId = getIntent().getStringExtra(GlobalConstant.IntentConstant.ORDER_ID);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_commit_remark;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        // @BindView fields are null until this call, so mNameView is set after it.
        ButterKnife.bind(this);
        setActivityTitle(R.string.commit_remark);
        mNameView.setText(mProductName);
    }

    @OnClick(R.id.tv_commit)
    void onCommitClick() {
        // A star count of 0 means nothing was chosen; this check runs before the text check, so
        // when both are missing the star prompt shows.
        if (mStarView.getStar() == 0) {
            DialogUtil.showShortPromptToast(this, R.string.please_mark_star);
            return;
        }
        // Text made only of spaces counts as empty because it is trimmed first.
        if (TextUtils.isEmpty(mContentEditText.getText().toString().trim())) {
            DialogUtil.showShortPromptToast(this, R.string.please_input_remark);
            return;
        }
        showProgressDialog();
        SubmitRemarkInput input = new SubmitRemarkInput();
        input.commodityId = mCommodityId;
        input.shopId = mShopId;
        input.orderId = mOrderId;
        // The star count goes to the server as a string, so 4 becomes "4".
        input.star = String.valueOf(mStarView.getStar());
        // The content is trimmed again here, so leading and trailing spaces are never sent.
        input.content = mContentEditText.getText().toString().trim();
        Call<BaseResponse<Void>> call = RequestUtil.getApiService().submitRemark(input);
        call.enqueue(new BasesCallBack<Void>() {
            @Override
            protected void onSuccess(Void data, boolean fromCache) {
                dismissProgressDialog();
                DialogUtil.showShortPromptToast(CommitRemarkActivity.this, retInfo);
                // Posted before finish so that any subscriber to OrderStatusChangeEvent can react
                // to the reviewed order.
                EventBus.getDefault().post(new OrderStatusChangeEvent());
                finish();
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                dismissProgressDialog();
                DialogUtil.showShortPromptToast(CommitRemarkActivity.this, retInfo);
            }
        });
    }
}
