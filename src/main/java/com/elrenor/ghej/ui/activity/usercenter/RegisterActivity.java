/*
 * Runs the registration screen: the user enters a phone number, requests a verification code for
 * it, types a password twice and accepts a protocol before submitting. Every edit to the four
 * input fields and every toggle of the protocol checkbox decides again whether the register button
 * is enabled. Requesting a code starts a once-per-second countdown, driven by mHandler through the
 * shared mCurrentTime counter, which keeps the send view disabled until it reaches zero.
 * Submitting checks the inputs locally, hashes the password and posts it with the phone, the code
 * and the unionId and numberAccount extras from the launching Intent; success closes the screen.
 */
package com.elrenor.ghej.ui.activity.usercenter;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrenor.ghej.R;
import com.elrenor.ghej.common.constants.GlobalConstant;
import com.elrenor.ghej.model.BaseResponse;
import com.elrenor.ghej.model.request.RegisterInput;
import com.elrenor.ghej.net.BasesCallBack;
import com.elrenor.ghej.net.RequestUtil;
import com.elrenor.ghej.ui.activity.BaseActivity;
import com.elrenor.ghej.utils.DialogUtil;
import com.elrenor.ghej.utils.ExtendUtil;
import com.elrenor.ghej.utils.JumpUtil;
import com.elrenor.ghej.utils.VerfiyUtil;

import retrofit2.Call;

/**
 * 注册页面
 */
public class RegisterActivity extends BaseActivity {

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

    @BindView(R.id.bt_register)
    Button mRegisterView;

    @BindView(R.id.cb_protocol)
    CheckBox mProtocolCheckBox;

    @BindView(R.id.tv_protocol)
    TextView mProtocolView;

    @BindView(R.id.head_title)
    TextView mHeadTitle;

    /**
     * Seconds left in the resend countdown; startCount sets it, each handler tick lowers it by
     * one, and it ends at -1 after the send view is enabled again.
     */
    private int mCurrentTime;

    /**
     * Bound to the thread that creates the activity, so ticks run on the UI thread and may touch
     * views. A tick with time left disables the send view, shows the seconds and schedules the
     * next tick one second later; a tick that sees zero or less enables it and schedules nothing.
     * For example, starting at 3 the view shows 3, 2, 1 and then the resend text.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mCurrentTime <= 0) {
                mSendCodeView.setEnabled(true);
                mSendCodeView.setText(R.string.resend);
            } else {
                mSendCodeView.setEnabled(false);
                mSendCodeView.setText(getString(R.string.resend_time , String.valueOf(mCurrentTime)));
                // Drops any tick already queued, so at most one chain of countdown messages is
                // pending.
                removeMessages(0);
                sendEmptyMessageDelayed(0, 1000);
            }

            mCurrentTime--;
        }
    };

    /**
     * Extras from the launching Intent, passed unchanged into the register request; null when the
     * caller did not supply them.
     */
    private String mUnionId;
    private String mNumberAccount;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);

        //设置标题信息
        mHeadTitle.setText("注册信息");

        // All four fields share one watcher, so any edit checks the register button again.
        mPhoneView.addTextChangedListener(mOnTextChangedListener);
        mInputCodeView.addTextChangedListener(mOnTextChangedListener);
        mPasswordView.addTextChangedListener(mOnTextChangedListener);
        mPasswordConfirmView.addTextChangedListener(mOnTextChangedListener);

        //设置协议信息
        String protocol = getString(R.string.protocol_agree);
        SpannableStringBuilder style = new SpannableStringBuilder(protocol);
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                JumpUtil.jumpToH5(RegisterActivity.this, RegisterActivity.this.getString(R.string.user_protocol), ExtendUtil.getH5Url(getApplicationContext(), R.string.user_protocol_url), false);
            }
        };
        // The span runs from 《 through the closing 》; the resource string must contain both, in
        // that order, or the range is invalid and setSpan throws.
        style.setSpan(span, protocol.indexOf("《"), protocol.indexOf("》") + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
        mProtocolView.setMovementMethod(LinkMovementMethod.getInstance());
        mProtocolView.setText(style);

        mProtocolCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkRegisterViewState();
            }
        });

        Intent intent = getIntent();
        mUnionId = intent.getStringExtra("unionId");
        mNumberAccount = intent.getStringExtra("numberAccount");
    }

    @OnClick(R.id.tv_get_verify_code)
    void onGetVerifyCodeClick() {
        if (!VerfiyUtil.isValidPhoneNumber(mPhoneView.getText().toString())) {
            DialogUtil.showShortPromptToast(this, R.string.please_input_right_phone);
        } else {
            // The countdown starts before the request is sent and runs whatever the response, so
            // no second code can be requested during the interval.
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

    @OnClick(R.id.bt_register)
    void onRegisterClick() {
        // Checks run in order and stop at the first failure: phone format, password rules, then
        // the confirmation match. The verification code is guarded only by the button staying
        // disabled while that field is empty.
        if (!VerfiyUtil.isValidPhoneNumber(mPhoneView.getText().toString())) {
            DialogUtil.showShortPromptToast(this, R.string.please_input_right_phone);
        } else if (!VerfiyUtil.isValidPassword(mPasswordView.getText().toString())) {
            DialogUtil.showShortPromptToast(this, R.string.please_input_enough_password);
        } else if (!mPasswordView.getText().toString().equals(mPasswordConfirmView.getText().toString())) {
            DialogUtil.showShortPromptToast(this, R.string.no_equal_password);
        } else {
            register();
        }
    }

    @OnClick(R.id.iv_back)
    void onBack() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removes pending countdown ticks so the handler does not update views after the activity
        // is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void startCount(int maxCount) {
        mSendCodeView.setEnabled(false);

        mCurrentTime = maxCount;
        mHandler.sendEmptyMessage(0);
    }

    private void checkRegisterViewState() {
        // Enabled only when none of the four fields is empty and the protocol box is checked.
        if (!ExtendUtil.hasNullOrEmpty(mPhoneView, mInputCodeView, mPasswordView, mPasswordConfirmView) && mProtocolCheckBox.isChecked()) {
            mRegisterView.setEnabled(true);
        } else {
            mRegisterView.setEnabled(false);
        }
    }

    private void register() {
        // Only the MD5 digest of the password goes into the request, never the typed text.
        String password = ExtendUtil.md5(mPasswordView.getText().toString());

        RegisterInput input = new RegisterInput();
        input.phone = mPhoneView.getText().toString();
        input.code = mInputCodeView.getText().toString();
        input.password = password;
        input.unionId = mUnionId;
        input.numberAccount = mNumberAccount;

        Call<BaseResponse<Void>> call = RequestUtil.getApiService().register(input);
        call.enqueue(new BasesCallBack<Void>() {
            @Override
            protected void onSuccess(Void data, boolean fromCache) {
                DialogUtil.showShortPromptToast(RegisterActivity.this, retInfo);
                // The screen closes only on success; on error it stays open so the user can
                // correct the input.
                finish();
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                DialogUtil.showShortPromptToast(RegisterActivity.this, errorMsg);
            }
        });
    }

    /**
     * Set when the activity is constructed, so it already exists when initContentView registers
     * it, though it is declared last.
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
}
