/*
 * Lets the user bind a bank card and remove cards already bound. initContentView looks up the form
 * fields and the list and registers click handlers; initData then loads the bound cards into
 * ChooseBankCardAdapter. Requesting a code validates the phone field and sends the code to that
 * number. Binding checks all five inputs and submits them, and tapping a listed card asks for
 * confirmation before deleting it. A successful bind or delete reloads the list, which also
 * decides whether the list heading is shown.
 */
package com.elrenor.ghej.ui.activity.usercenter.bankcard;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.elrenor.ghej.R;
import com.elrenor.ghej.adapter.ChooseBankCardAdapter;
import com.elrenor.ghej.model.BaseResponse;
import com.elrenor.ghej.model.request.BindCardInput;
import com.elrenor.ghej.model.request.UnbindCardInput;
import com.elrenor.ghej.model.usercenter.BankCardData;
import com.elrenor.ghej.net.BasesCallBack;
import com.elrenor.ghej.net.RequestUtil;
import com.elrenor.ghej.ui.activity.BaseActivity;
import com.elrenor.ghej.utils.DialogUtil;
import com.elrenor.ghej.utils.ExtendUtil;
import com.elrenor.ghej.utils.VerfiyUtil;

import retrofit2.Call;

/**
 * @brief 绑定银行卡：卡号、持卡人、身份证号、手机号和短信验证码；下方列出已绑定的卡，点击可删除
 */
public class BindCardActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private EditText mCardIdView;
    private EditText mNameView;
    private EditText mCertifIdView;
    private EditText mPhoneView;
    private EditText mCodeView;
    /**
     * Heading above the bound-card list, shown only when the adapter has items.
     */
    private View mBoundTitleView;
    private ChooseBankCardAdapter mAdapter;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_bind_card;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        setActivityTitle(R.string.bind_bank_card);
        mCardIdView = findViewById(R.id.et_card_id);
        mNameView = findViewById(R.id.et_name);
        mCertifIdView = findViewById(R.id.et_certif_id);
        mPhoneView = findViewById(R.id.et_phone);
        mCodeView = findViewById(R.id.et_code);
        mBoundTitleView = findViewById(R.id.tv_bound_card);
        // Passing this works because the class inherits a View.OnClickListener from BaseActivity;
        // onClick handles both ids.
        findViewById(R.id.tv_get_code).setOnClickListener(this);
        findViewById(R.id.tv_bind_confirm).setOnClickListener(this);

        ListView listView = findViewById(R.id.lv_bound_card);
        mAdapter = new ChooseBankCardAdapter(this);
        listView.setAdapter(mAdapter);
        // Tapping a bound card opens the delete confirmation in onItemClick.
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Loads the bound cards once the views exist.
        loadBankData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_code:
                getVerifyCode();
                break;
            case R.id.tv_bind_confirm:
                bindCard();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // item is final so the dialog listener can capture it; the prompt masks the card number,
        // while the full cardId goes to the delete request.
        final BankCardData.BankCardItem item = mAdapter.getItem(position);
        DialogUtil.createAlertDialog(this, null, getString(R.string.delete_bank_card_confirm, ExtendUtil.getStarCardNumber(item.cardId)),
                getString(R.string.person_delete), getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteBankCard(item.cardId);
                    }
                }, null).show();
    }

    /**
     * 已绑定的银行卡
     */
    private void loadBankData() {
        Call<BaseResponse<BankCardData>> call = RequestUtil.getApiService().getBankData();
        call.enqueue(new BasesCallBack<BankCardData>() {
            @Override
            protected void onSuccess(BankCardData data, boolean cache) {
                // A null response clears the adapter; the heading is set from the adapter count
                // afterwards, so it hides when the list is empty.
                mAdapter.setData(data == null ? null : data.dataList);
                mBoundTitleView.setVisibility(mAdapter.getCount() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            protected void onError(String retCode, String retInfo) {
                DialogUtil.showShortPromptToast(BindCardActivity.this, retInfo);
            }
        });
    }

    private void getVerifyCode() {
        String phone = mPhoneView.getText().toString();
        // The code goes to the number typed in this form, which must pass the phone check first.
        if (!VerfiyUtil.isValidPhoneNumber(phone)) {
            DialogUtil.showShortPromptToast(this, R.string.please_input_right_phone);
            return;
        }
        Call<BaseResponse<Void>> call = RequestUtil.getApiService().getVerifyCode(phone);
        call.enqueue(mToastCallBack);
    }

    private void bindCard() {
        // If any of the five fields is empty the request is blocked; the phone then gets a
        // separate format check below.
        if (ExtendUtil.hasNullOrEmpty(mCardIdView, mNameView, mCertifIdView, mPhoneView, mCodeView)) {
            DialogUtil.showShortPromptToast(this, R.string.please_input_bank_card_info);
            return;
        }
        if (!VerfiyUtil.isValidPhoneNumber(mPhoneView.getText().toString())) {
            DialogUtil.showShortPromptToast(this, R.string.please_input_right_phone);
            return;
        }
        // All values are sent as typed, without trimming.
        BindCardInput input = new BindCardInput();
        input.cardId = mCardIdView.getText().toString();
        input.name = mNameView.getText().toString();
        input.certifId = mCertifIdView.getText().toString();
        input.phone = mPhoneView.getText().toString();
        input.identifying = mCodeView.getText().toString();

        showProgressDialog();
        Call<BaseResponse<Void>> call = RequestUtil.getApiService().bindCard(input);
        call.enqueue(new BasesCallBack<Void>() {
            @Override
            protected void onSuccess(Void data, boolean cache) {
                dismissProgressDialog();
                DialogUtil.showShortPromptToast(BindCardActivity.this, retInfo);
                // Only the card number and code are cleared, leaving name, ID number and phone
                // filled for binding another card; the reload shows the new card.
                mCardIdView.setText("");
                mCodeView.setText("");
                loadBankData();
            }

            @Override
            protected void onError(String retCode, String retInfo) {
                dismissProgressDialog();
                DialogUtil.showShortPromptToast(BindCardActivity.this, retInfo);
            }
        });
    }

    private void deleteBankCard(String cardId) {
        UnbindCardInput input = new UnbindCardInput();
        input.cardId = cardId;

        showProgressDialog();
        Call<BaseResponse<Void>> call = RequestUtil.getApiService().deleteBankCard(input);
        call.enqueue(new BasesCallBack<Void>() {
            @Override
            protected void onSuccess(Void data, boolean cache) {
                dismissProgressDialog();
                DialogUtil.showShortPromptToast(BindCardActivity.this, retInfo);
                // The reload reflects the removal and can hide the heading.
                loadBankData();
            }

            @Override
            protected void onError(String retCode, String retInfo) {
                dismissProgressDialog();
                DialogUtil.showShortPromptToast(BindCardActivity.this, retInfo);
            }
        });
    }

    /**
     * Reused for every code request; it only toasts the outcome and dismisses no dialog, since
     * getVerifyCode shows none.
     */
    private final BasesCallBack<Void> mToastCallBack = new BasesCallBack<Void>() {
        @Override
        protected void onSuccess(Void data, boolean cache) {
            DialogUtil.showShortPromptToast(BindCardActivity.this, retInfo);
        }

        @Override
        protected void onError(String retCode, String retInfo) {
            DialogUtil.showShortPromptToast(BindCardActivity.this, retInfo);
        }
    };
}
