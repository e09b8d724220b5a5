/*
 * Second step of a password reset. It takes the phone number from the intent, then collects a new
 * password and its confirmation. A shared watcher enables submit only while both fields are
 * non-empty. Submit checks password strength and that the two entries match, then sends the phone
 * number and the MD5 of the password to the same findPassword API used by step one. Success
 * returns RESULT_OK and closes the screen; failure keeps it open with the server's message.
 */
package com.elrenor.ghej.ui.activity.usercenter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrenor.ghej.R;
import com.elrenor.ghej.model.BaseResponse;
import com.elrenor.ghej.model.request.FindPasswordInput;
import com.elrenor.ghej.net.BasesCallBack;
import com.elrenor.ghej.net.RequestUtil;
import com.elrenor.ghej.ui.activity.BaseActivity;
import com.elrenor.ghej.utils.DialogUtil;
import com.elrenor.ghej.utils.ExtendUtil;
import com.elrenor.ghej.utils.VerfiyUtil;

import retrofit2.Call;

public class FindPasswordStepTwoActivity extends BaseActivity {
    /**
     * Read from the "phone_number" extra. It stays null if the extra is absent, and is sent as is.
     */
    private String mPhoneNumber;

    @BindView(R.id.et_password)
    EditText mPasswordView;

    @BindView(R.id.et_password_confirm)
    EditText mPasswordConfirmView;

    @BindView(R.id.tv_submit)
    TextView mSubmitView;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_find_password_step_2;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // Read in getIntentData, which the base class is expected to call before the request uses
        // it.
        mPhoneNumber = getIntent().getStringExtra("phone_number");
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);
        // Both password fields share one watcher, so every edit re-evaluates the submit button.
        setActivityTitle(R.string.find_password);

        mPasswordView.addTextChangedListener(mOnTextChangedListener);
        mPasswordConfirmView.addTextChangedListener(mOnTextChangedListener);
    }

    @OnClick(R.id.tv_submit)
    void onSubmitClick() {
        // Strength is checked first, then the match, and only the first failure is shown.
        if (!VerfiyUtil.isValidPassword(mPasswordView.getText().toString())) {
            DialogUtil.showShortPromptToast(FindPasswordStepTwoActivity.this, R.string.please_input_enough_password);

        } else if (!mPasswordView.getText().toString().equals(mPasswordConfirmView.getText().toString())) {
            DialogUtil.showShortPromptToast(FindPasswordStepTwoActivity.this, R.string.no_equal_password);

        } else {
            showProgressDialog();
            changePassword();
        }
    }

    private TextWatcher mOnTextChangedListener = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            checkRegisterViewState();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * There is no initial call here, so until the first edit the submit button keeps the enabled
     * state set in the layout.
     */
    private void checkRegisterViewState() {
        if (ExtendUtil.hasNullOrEmpty(mPasswordView, mPasswordConfirmView)) {
            mSubmitView.setEnabled(false);
        } else {
            mSubmitView.setEnabled(true);
        }
    }

    private void changePassword() {
        FindPasswordInput input = new FindPasswordInput();
        // Unlike step one, no verify code is set on the input; identifying keeps its default
        // value.
        input.mobile = mPhoneNumber;
        input.newPassword = ExtendUtil.md5(mPasswordView.getText().toString());

        Call<BaseResponse<Void>> call = RequestUtil.getApiService().findPassword(input);
        call.enqueue(new BasesCallBack<Void>() {
            @Override
            protected void onSuccess(Void data, boolean fromCache) {
                dismissProgressDialog();
                DialogUtil.showShortPromptToast(getApplicationContext(), retInfo);
                // Reports success to the starting activity before closing.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                dismissProgressDialog();
                DialogUtil.showShortPromptToast(getApplicationContext(), retInfo);
            }
        });
    }
}
