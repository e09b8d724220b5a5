/*
 * Shows the account balance received in the "price" extra, refreshes it from the server, and opens
 * the withdraw screen only when the balance is positive. Tapping the withdraw row shows a progress
 * dialog and calls loadYue(true). A successful answer stores the balance in mCapital and redraws
 * it through initData; if the balance is above zero, it opens WithdrawActivity with that balance.
 * When the withdraw screen returns RESULT_OK, loadYue(false) refreshes the shown balance without
 * reopening it. The other two rows simply open the capital and rebate detail screens.
 */
package com.elrenor.ghej.ui.activity.usercenter;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrenor.ghej.R;
import com.elrenor.ghej.model.BaseResponse;
import com.elrenor.ghej.model.book.YueData;
import com.elrenor.ghej.net.BasesCallBack;
import com.elrenor.ghej.net.RequestUtil;
import com.elrenor.ghej.ui.activity.BaseActivity;
import com.elrenor.ghej.utils.DialogUtil;
import com.elrenor.ghej.utils.NumberUtil;

import retrofit2.Call;

/**
 * @brief 财富中心
 */
public class WealthCenterActivity extends BaseActivity {

    /**
     * Matched in onActivityResult to tell a finished withdrawal apart from every other result.
     */
    private static final int REQUEST_CODE_WITHDRAW = 1;

    /**
     * Balance text from the "price" extra, replaced by each successful balance response; it is
     * shown and forwarded unchanged.
     */
    private String mCapital;

    //账户资金
    @BindView(R.id.tv_capital)
    TextView mCapitalView;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_wealth_center;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        mCapital = getIntent().getStringExtra("price");
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);
        setActivityTitle(R.string.wealth_center);
    }

    @Override
    protected void initData() {
        super.initData();
        // Reads mCapitalView, so the binding in initContentView must already have run. The span
        // covers index 0 to 1, so the formatted text needs at least one character. That first
        // character is drawn at 20 dp, since the true flag makes the size density-independent,
        // while the rest keeps the view's own size.
        Spannable spannableString = new SpannableString(getString(R.string.price, mCapital));
        spannableString.setSpan(new AbsoluteSizeSpan(20, true), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mCapitalView.setText(spannableString);
    }

    @OnClick(R.id.rl_tixian_immediate)
    void onTixianImmediateClick() {
        // Dismissed once the balance request answers or fails.
        showProgressDialog();
        loadYue(true);
    }

    @OnClick(R.id.rl_capital)
    void onCapitalDetailClick() {
        Intent intent = new Intent(this, CapitalDetailActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.rl_rebate)
    void onRebateDetailClick() {
        Intent intent = new Intent(this, RebateDetailActivity.class);
        startActivity(intent);
    }


    /**
     * 刷新余额
     */
    private void loadYue(final boolean withdraw) {
        Call<BaseResponse<YueData>> call = RequestUtil.getApiService().getYue();
        call.enqueue(new BasesCallBack<YueData>() {
            @Override
            protected void onSuccess(YueData data, boolean cache) {
                dismissProgressDialog();
                if (data == null) {
                    // A null payload is handled as a failed load: onError dismisses the dialog
                    // again and shows the load-failure toast.
                    onError(null, null);
                    return;
                }

                mCapital = data.balance;
                initData();

                // The zero-balance toast appears whenever the balance is not above zero, even on
                // the refresh after a withdrawal where withdraw is false. A positive balance opens
                // the withdraw screen only when withdraw is true.
                if (NumberUtil.getFloat(mCapital) > 0) {
                    if (withdraw) {
                        Intent intent = new Intent(WealthCenterActivity.this, WithdrawActivity.class);
                        intent.putExtra("price", mCapital);
                        startActivityForResult(intent, REQUEST_CODE_WITHDRAW);
                    }
                } else {
                    DialogUtil.showShortPromptToast(WealthCenterActivity.this, R.string.yue_zero);
                }
            }

            @Override
            protected void onError(String retCode, String retInfo) {
                dismissProgressDialog();
                DialogUtil.showShortPromptToast(WealthCenterActivity.this, R.string.load_yue_fail);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_WITHDRAW && resultCode == RESULT_OK) {
            // Refreshes the balance after a withdrawal, without showing a progress dialog and
            // without reopening the withdraw screen.
            loadYue(false);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
