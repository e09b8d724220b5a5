/*
 * Asks for the pay password, checks it with the server and returns the hashed value to the caller.
 * The caller may pass a title extra, which is shown above the field. verify enforces the
 * six-character length and hashes the input with md5. It finishes with a result only when the
 * response check value matches; any other response clears the field and keeps the screen open.
 */
package com.elrenor.ghej.ui.activity.usercenter.bankcard;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elrenor.ghej.R;
import com.elrenor.ghej.model.BaseResponse;
import com.elrenor.ghej.model.request.VerifyPayPasswordInput;
import com.elrenor.ghej.model.usercenter.VerifyPayPasswordData;
import com.elrenor.ghej.net.BasesCallBack;
import com.elrenor.ghej.net.RequestUtil;
import com.elrenor.ghej.ui.activity.BaseActivity;
import com.elrenor.ghej.utils.DialogUtil;
import com.elrenor.ghej.utils.ExtendUtil;

import retrofit2.Call;

/**
 * @brief 验证支付密码：校验通过后以RESULT_OK返回，extra "password"为md5后的支付密码
 */
public class PayPasswordVerifyActivity extends BaseActivity {

    private static final int PAY_PASSWORD_LENGTH = 6;

    private EditText mPasswordView;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_pay_password_verify;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        setActivityTitle(R.string.verify_pay_password);
        ((TextView) findViewById(R.id.tv_pay_for)).setText(getIntent().getStringExtra("title"));
        mPasswordView = (EditText) findViewById(R.id.et_pay_password);
        findViewById(R.id.tv_verify_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_verify_confirm) {
            verify();
        } else {
            super.onClick(v);
        }
    }

    private void verify() {
        // Length is checked on the raw text before hashing; other lengths never reach the server.
        if (mPasswordView.getText().length() != PAY_PASSWORD_LENGTH) {
            DialogUtil.showShortPromptToast(this, R.string.please_input_pay_password);
            return;
        }
        // final so the callback can return the same hash that was sent.
        final String password = ExtendUtil.md5(mPasswordView.getText().toString());
        VerifyPayPasswordInput input = new VerifyPayPasswordInput();
        input.passWord = password;

        showProgressDialog();
        Call<BaseResponse<VerifyPayPasswordData>> call = RequestUtil.getApiService().verifyPayPassword(input);
        call.enqueue(new BasesCallBack<VerifyPayPasswordData>() {
            @Override
            protected void onSuccess(VerifyPayPasswordData data, boolean cache) {
                dismissProgressDialog();
                // check "0"：密码正确
                if (data != null && "0".equals(data.check)) {
                    Intent intent = new Intent();
                    intent.putExtra("password", password);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // A null response is handled the same as a wrong password.
                    mPasswordView.setText("");
                    DialogUtil.showShortPromptToast(PayPasswordVerifyActivity.this, R.string.pay_password_wrong);
                }
            }

            @Override
            protected void onError(String retCode, String retInfo) {
                dismissProgressDialog();
                DialogUtil.showShortPromptToast(PayPasswordVerifyActivity.this, retInfo);
            }
        });
    }
}
