/*
 * Lets the user withdraw part of the balance to a bank card. The balance arrives as the "price"
 * extra. The card list is fetched quietly at startup and again on demand when the card row is
 * tapped; an empty list sends the user to bind a card. Each edit of the amount redraws the payout
 * after the fee. Confirming checks the card, the minimum and the balance, may ask
 * PayPasswordVerifyActivity for the pay password, and then posts the withdrawal; on success it
 * returns RESULT_OK so the caller refreshes its balance.
 */
package com.elrenor.ghej.ui.activity.usercenter;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrenor.ghej.R;
import com.elrenor.ghej.common.config.AppConfig;
import com.elrenor.ghej.model.BaseResponse;
import com.elrenor.ghej.model.request.WithdrawInput;
import com.elrenor.ghej.model.usercenter.BankCardData;
import com.elrenor.ghej.net.BasesCallBack;
import com.elrenor.ghej.net.RequestUtil;
import com.elrenor.ghej.ui.activity.BaseActivity;
import com.elrenor.ghej.ui.activity.usercenter.bankcard.BindCardActivity;
import com.elrenor.ghej.ui.activity.usercenter.bankcard.PayPasswordVerifyActivity;
import com.elrenor.ghej.ui.view.ChooseBankView;
import com.elrenor.ghej.utils.DialogUtil;
import com.elrenor.ghej.utils.ExtendUtil;
import com.elrenor.ghej.utils.JumpUtil;
import com.elrenor.ghej.utils.NumberUtil;

import java.text.DecimalFormat;
import java.util.List;

import retrofit2.Call;

/**
 * @brief 提现页面
 */
public class WithdrawActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    //最低 10 元提现
    private static final int MIN_WITHDRAW_PRICE = 10;

    //手续费率
    private static final float FEE_RATE = 0.006f;

    //验证支付密码
    private static final int REQUEST_CODE_VERIFY_PASSWORD_BANK = 1;

    /**
     * Balance text from the "price" extra; it is shown on screen and used as the upper limit in
     * onWithDrawClick.
     */
    private String mYue;

    //银行列表数据
    private List<BankCardData.BankCardItem> mBankList;

    //选中的银行卡
    private BankCardData.BankCardItem mSelectedBankCard;

    //详情
    @BindView(R.id.iv_right_func)
    ImageView mRightFuncView;

    //余额
    @BindView(R.id.tv_yu)
    TextView mYueView;

    //选择银行卡
    @BindView(R.id.tv_choose)
    TextView mChooseTextView;

    //提现金额
    @BindView(R.id.et_money)
    EditText mWithdrawMoneyView;

    //到账金额
    @BindView(R.id.tv_daozhang_money)
    TextView mMoneyResultView;

    //银行选择列表
    @BindView(R.id.cbv_choose_bank)
    ChooseBankView mChooseBankView;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        mYue = getIntent().getStringExtra("price");
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);
        setActivityTitle(R.string.tixian_immediate);

        mRightFuncView.setVisibility(View.VISIBLE);
        mRightFuncView.setImageResource(R.drawable.tixianmingxi);

        mYueView.setText(getString(R.string.price, mYue));

        mChooseBankView.setOnItemClickListener(this);

        mWithdrawMoneyView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including clearing the field. For example, typing 100
                // gives 100 × 0.994 = 99.4, shown as 99.40 through the "0.00" pattern.
                mMoneyResultView.setText(getString(R.string.price, new DecimalFormat("0.00").format(calculateMoney())));
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Preload with choose false: an empty list or a failure shows nothing and leaves mBankList
        // null.
        loadBankData(false);
    }

    /**
     * 计算提现金额
     */
    private float calculateMoney() {
        // Only the payout shown here has the fee taken off; withdraw sends the typed amount
        // unchanged.
        float money = NumberUtil.getFloat(mWithdrawMoneyView.getText().toString()) * (1 - FEE_RATE); //扣除手续费后的到账金额
        // Keeps the shown payout from going negative, for example when -5 is typed.
        if (money <= 0) {
            money = 0;
        }
        return money;
    }

    @OnClick(R.id.iv_right_func)
    void onDetailClick() {
        JumpUtil.jumpToWithdrawList(this);
    }

    @OnClick(R.id.rl_choose_bank_card)
    void onChooseBankCardClick() {
        // mBankList stays null until a non-empty list has arrived, so each tap before then fetches
        // again. With choose true, the result opens either the chooser or the bind-card screen.
        if (mBankList == null) {
            showProgressDialog();
            loadBankData(true);
        } else {
            chooseBankCard();
        }
    }

    @OnClick(R.id.tv_withdraw_confirm)
    void onWithDrawClick() {
        // The checks run in this order and stop at the first failure. With a balance of 50, typing
        // 5 falls below the minimum of 10 and typing 60 exceeds the balance, while any amount from
        // 10 through 50 passes.
        if (mSelectedBankCard == null) {
            DialogUtil.showShortPromptToast(this, R.string.please_choose_bank_card);
        } else if (NumberUtil.getFloat(mWithdrawMoneyView.getText().toString()) < MIN_WITHDRAW_PRICE) {
            DialogUtil.showShortPromptToast(this, R.string.withdraw_money_can_not_below);
        } else if (NumberUtil.getFloat(mWithdrawMoneyView.getText().toString()) > NumberUtil.getFloat(mYue)) {
            DialogUtil.showShortPromptToast(this, R.string.withdraw_money_can_not_above_yue);
        } else {
            // With a pay password set, the withdrawal waits for onActivityResult to deliver the
            // password; otherwise it is sent at once with a null password.
            if (AppConfig.hasPayPassword()) {
                Intent intent = new Intent(this, PayPasswordVerifyActivity.class);
                intent.putExtra("title", getString(R.string.bank_card));
                startActivityForResult(intent, REQUEST_CODE_VERIFY_PASSWORD_BANK);
            } else {
                withdraw(null);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is the tapped row in the chooser, which chooseBankCard filled from mBankList.
        mSelectedBankCard = mChooseBankView.getSelectedBankCard(position);
        mChooseBankView.setVisibility(View.GONE);
        // The summary joins the bank, the card number as masked by ExtendUtil.getStarCardNumber,
        // and the holder name, separated by two spaces.
        mChooseTextView.setText(mSelectedBankCard.cardBank + "  " + ExtendUtil.getStarCardNumber(mSelectedBankCard.cardId) + "  " + mSelectedBankCard.name);
    }

    /**
     * 加载银行卡列表
     */
    private void loadBankData(final boolean choose) {
        Call<BaseResponse<BankCardData>> call = RequestUtil.getApiService().getBankData();
        call.enqueue(new BasesCallBack<BankCardData>() {
            @Override
            protected void onSuccess(BankCardData data, boolean cache) {
                dismissProgressDialog();
                // A missing or empty list is not stored, so mBankList stays null. Only a load
                // started by a tap (choose true) goes on to BindCardActivity.
                if (data == null || data.dataList == null || data.dataList.isEmpty()) {

                    if (choose) {
                        Intent intent = new Intent(WithdrawActivity.this, BindCardActivity.class);
                        startActivity(intent);
                    }

                    return;
                }

                mBankList = data.dataList;

                if (choose) {
                    chooseBankCard();
                }
            }

            @Override
            protected void onError(String retCode, String retInfo) {
                dismissProgressDialog();
                // Errors from the silent preload are not shown; only a load started by a tap shows
                // the server message.
                if (choose) {
                    DialogUtil.showShortPromptToast(WithdrawActivity.this, retInfo);
                }
            }
        });
    }

    /**
     * 选择银行卡
     */
    private void chooseBankCard() {
        // Leaves the chooser hidden rather than showing it with no cards.
        if (mBankList == null || mBankList.isEmpty()) {
            return;
        }

        mChooseBankView.setData(mBankList);
        mChooseBankView.setVisibility(View.VISIBLE);
    }

    /**
     * 提现
     */
    private void withdraw(String payPassword) {

        showProgressDialog();

        WithdrawInput input = new WithdrawInput();
        // mSelectedBankCard is non-null here, because onWithDrawClick checks it before either path
        // reaches withdraw.
        input.cardId = mSelectedBankCard.cardId;
        input.cardBank = mSelectedBankCard.cardBank;
        input.name = mSelectedBankCard.name;
        // The raw field text is sent, not the payout after the fee.
        input.amount = mWithdrawMoneyView.getText().toString();
        input.payPassword = payPassword;

        Call<BaseResponse<Void>> call = RequestUtil.getApiService().withdraw(input);
        call.enqueue(new BasesCallBack<Void>() {
            @Override
            protected void onSuccess(Void data, boolean cache) {
                dismissProgressDialog();
                DialogUtil.showShortPromptToast(WithdrawActivity.this, retInfo);

                // WealthCenterActivity matches this RESULT_OK and reloads its balance.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            protected void onError(String retCode, String retInfo) {
                dismissProgressDialog();
                DialogUtil.showShortPromptToast(WithdrawActivity.this, retInfo);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_VERIFY_PASSWORD_BANK && resultCode == RESULT_OK) {
            // A RESULT_OK that carries no Intent sends nothing and leaves the user on this screen.
            if (data != null) {
                withdraw(data.getStringExtra("password"));
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
