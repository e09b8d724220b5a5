/*
 * Runs a password reset with phone, SMS code and a new password. Requesting a code checks the
 * phone number, starts a per-second countdown on the main-thread Handler and enqueues the code
 * request. A shared TextWatcher enables submit only while all four inputs are non-empty. Submit
 * then checks the phone, password strength and confirmation before sending an MD5 of the password
 * with the code. Success returns RESULT_OK to the caller and closes the screen. onDestroy clears
 * pending ticks so no countdown message reaches the views afterwards.
 */
package com.elrenor.ghej.ui.activity.usercenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrenor.ghej.R;
import com.elrenor.ghej.common.constants.GlobalConstant;
import com.elrenor.ghej.model.BaseResponse;
import com.elrenor.ghej.model.request.FindPasswordInput;
import com.elrenor.ghej.net.BasesCallBack;
import com.elrenor.ghej.net.RequestUtil;
import com.elrenor.ghej.ui.activity.BaseActivity;
import com.elrenor.ghej.utils.DialogUtil;
import com.elrenor.ghej.utils.ExtendUtil;
import com.elrenor.ghej.utils.VerfiyUtil;

import retrofit2.Call;

public class FindPasswordStepOneActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText mPhoneView;

    @BindView(R.id.tv_get_verify_code)
    TextView mSendCodeView;

    @BindView(R.id.et_verify_code)
    EditText mInputCodeView;

    @BindView(R.id.et_password)
    EditText mPasswordView;

    @BindView(R.id.et_password_confirm)
    EditText mPasswordConfirmView;

    @BindView(R.id.bt_submit)
    Button mSubmitView;

    @BindView(R.id.head_title)
    TextView mHeadTitle;

    /**
     * Seconds left before a new code may be requested. It is written by startCount and decremented
     * by the handler.
     */
    private int mCurrentTime;
    // Ticks once per second to update the resend countdown
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Trace for startCount(3): the handler shows 3, 2, 1 with the button disabled, one
            // tick per second. At 0 it re-enables the button with the resend text, and
            // mCurrentTime ends at -1 with no further tick.
            if (mCurrentTime <= 0) {
                mSendCodeView.setEnabled(true);
                mSendCodeView.setText(R.string.resend);
            } else {
                mSendCodeView.setEnabled(false);
                mSendCodeView.setText(getString(R.string.resend_time, String.valueOf(mCurrentTime)));
                // Clears any queued tick, so a restart while a countdown is running never leaves
                // two ticks in flight.
                removeMessages(0);
                sendEmptyMessageDelayed(0, 1000);
            }

            // Runs in both branches. After the final tick the count goes below zero and the loop
            // stops.
            mCurrentTime--;
        }
    };

    @Override
    protected int getContentLayout() {
        return R.layout.activity_find_password_step_1;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);
        // Hard-coded title; the other screens use a string resource.
        mHeadTitle.setText("找回密码");

        mPhoneView.addTextChangedListener(mOnTextChangedListener);
        mInputCodeView.addTextChangedListener(mOnTextChangedListener);
        mPasswordView.addTextChangedListener(mOnTextChangedListener);
        mPasswordConfirmView.addTextChangedListener(mOnTextChangedListener);
    }

    @OnClick(R.id.iv_back)
    void onBack() {
        finish();
    }

    @OnClick(R.id.tv_call)
    void callCustomerCare() {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        Uri uri = Uri.parse("tel:01234567890");
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        startActivity(intent);
    }

    @OnClick(R.id.tv_get_verify_code)
    void onGetVerifyCodeClick() {
        if (!VerfiyUtil.isValidPhoneNumber(mPhoneView.getText().toString())) {
            DialogUtil.showShortPromptToast(FindPasswordStepOneActivity.this, R.string.please_input_right_phone);

        } else {
            // The countdown starts before the request is sent. It keeps running whether the
            // request succeeds or fails.
            startCount(GlobalConstant.MAX_COUNT_DOWN);
            Call<BaseResponse<Void>> call = RequestUtil.getApiService().getVerifyCode(mPhoneView.getText().toString());
            call.enqueue(new BasesCallBack<Void>() {
                @Override
                protected void onSuccess(Void data, boolean fromCache) {
                    DialogUtil.showShortPromptToast(getApplicationContext(), retInfo);
                }

                @Override
                protected void onError(String errorCode, String errorMsg) {
                    DialogUtil.showShortPromptToast(getApplicationContext(), errorMsg);
                }
            });
        }
    }

    @OnClick(R.id.bt_submit)
    void onSubmitClick() {
        // Checks run in order (phone, password strength, matching confirmation), and only the
        // first failure is shown. The verify code is only required to be non-empty, through the
        // submit button's enabled state.
        if (!VerfiyUtil.isValidPhoneNumber(mPhoneView.getText().toString())) {
            DialogUtil.showShortPromptToast(FindPasswordStepOneActivity.this, R.string.please_input_right_phone);

        } else if (!VerfiyUtil.isValidPassword(mPasswordView.getText().toString())) {
            DialogUtil.showShortPromptToast(FindPasswordStepOneActivity.this, R.string.please_input_enough_password);

        } else if (!mPasswordView.getText().toString().equals(mPasswordConfirmView.getText().toString())) {
            DialogUtil.showShortPromptToast(FindPasswordStepOneActivity.this, R.string.no_equal_password);

        } else {
            showProgressDialog();
            findPassword();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops every pending tick, so the handler never touches views after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void startCount(int maxCount) {
        mSendCodeView.setEnabled(false);
        mCurrentTime = maxCount;
        // Sends the first tick at once. The handler then shows maxCount and schedules the next
        // one.
        mHandler.sendEmptyMessage(0);
    }

    /**
     * The same watcher is shared by all four inputs, so any edit re-evaluates the submit button.
     */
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

    private void checkRegisterViewState() {
        // Submit stays disabled while any of the four fields is empty.
        if (ExtendUtil.hasNullOrEmpty(mPhoneView, mInputCodeView, mPasswordView, mPasswordConfirmView)) {
            mSubmitView.setEnabled(false);
        } else {
            mSubmitView.setEnabled(true);
        }
    }

    private void findPassword() {
        FindPasswordInput input = new FindPasswordInput();
        input.mobile = mPhoneView.getText().toString();
        // Only the MD5 hash of the new password is sent, never the typed text.
        input.newPassword = ExtendUtil.md5(mPasswordView.getText().toString());
        input.identifying = mInputCodeView.getText().toString();

        Call<BaseResponse<Void>> call = RequestUtil.getApiService().findPassword(input);
        call.enqueue(new BasesCallBack<Void>() {
            @Override
            protected void onSuccess(Void data, boolean fromCache) {
                dismissProgressDialog();
                DialogUtil.showShortPromptToast(getApplicationContext(), retInfo);
                // Tells the starting activity that the reset succeeded before this screen closes.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any child activity that returns RESULT_OK closes this screen too and passes RESULT_OK
        // on. Other results go to the base class.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();

        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
