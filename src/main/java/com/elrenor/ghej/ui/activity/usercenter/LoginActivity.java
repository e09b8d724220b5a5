/*
 * Signs a user in with a phone number and a password, and can prefill both from stored settings.
 * The login button is enabled only while both fields are non-empty. A click checks the number and
 * password format, then sends the request. On success the user data goes into AppConfig,
 * ChangeCityEvent and LoginEvent are posted, and the screen closes, first opening MainActivity
 * when fromType is 1. When fromType is not 1, the back key needs two presses within a second to
 * post FinishApp.
 */
package com.elrenor.ghej.ui.activity.usercenter;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrenor.ghej.R;
import com.elrenor.ghej.common.config.AppConfig;
import com.elrenor.ghej.common.event.ChangeCityEvent;
import com.elrenor.ghej.common.event.FinishApp;
import com.elrenor.ghej.common.event.LoginEvent;
import com.elrenor.ghej.model.BaseResponse;
import com.elrenor.ghej.model.usercenter.UserData;
import com.elrenor.ghej.net.BasesCallBack;
import com.elrenor.ghej.net.RequestUtil;
import com.elrenor.ghej.ui.activity.BaseActivity;
import com.elrenor.ghej.ui.activity.MainActivity;
import com.elrenor.ghej.utils.DialogUtil;
import com.elrenor.ghej.utils.ExtendUtil;
import com.elrenor.ghej.utils.NumberUtil;
import com.elrenor.ghej.utils.VerfiyUtil;

import de.greenrobot.event.EventBus;

import retrofit2.Call;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText mPhoneView;
    @BindView(R.id.et_password)
    EditText mPasswordView;
    @BindView(R.id.bt_login)
    Button mLoginView;

    private int mType = 0; //为1时登录成功后跳转首页，返回键直接返回
    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always shows the hint.
     */
    private long currentTimeMillis =0;
    private boolean mIsAutoPassword; //是否使用已保存的密码,只有此时才取之前保存的密码
    /**
     * The prefilled text, compared on each edit to find out whether the user has changed the
     * password field.
     */
    private String mAutoTmpPassword;
    @Override
    protected int getContentLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);
        // The watchers are added before the fields are prefilled, so the setText calls below
        // already update the login button state.
        mPhoneView.addTextChangedListener(mOnTextChangedListener);
        mPasswordView.addTextChangedListener(mOnTextChangedListener);
        mPhoneView.setText(AppConfig.getPhoneNumber());
        if (!TextUtils.isEmpty(AppConfig.getPassword())) {
            // Shows at most the first 8 characters of the stored value. A stored value of 32
            // characters appears as its first 8. The full stored value is used at login only while
            // the field still equals this text.
            String tmp = AppConfig.getPassword().substring(0, Math.min(8, AppConfig.getPassword().length()));
            mPasswordView.setText(tmp);
            mPasswordView.setSelection(tmp.length());
            mIsAutoPassword = true;
            mAutoTmpPassword = tmp;
        }
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // fromType defaults to 0 when the extra is absent, which gives the double-press exit on
        // back.
        mType = getIntent().getIntExtra("fromType", 0);
    }

    private TextWatcher mOnTextChangedListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Once the password text differs from the prefilled text, auto mode stays off. Typing
            // the same text again does not turn it back on, so the typed text is then hashed.
            if (mIsAutoPassword) {
                if (!mPasswordView.getText().toString().equals(mAutoTmpPassword)) {
                    mIsAutoPassword = false;
                }
            }
            // Runs for edits in either field, so clearing the phone number also disables the login
            // button.
            if (ExtendUtil.hasNullOrEmpty(mPhoneView, mPasswordView)) {
                mLoginView.setEnabled(false);
            } else {
                mLoginView.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @OnClick(R.id.bt_login)
    void onLoginClick() {
        // Format checks run before any dialog or request, so invalid input only shows a toast.
        if (!VerfiyUtil.isValidPhoneNumber(mPhoneView.getText().toString())) {
            DialogUtil.showShortPromptToast(this, R.string.please_input_right_phone);
            return;
        }
        if (!VerfiyUtil.isValidPassword(mPasswordView.getText().toString())) {
            DialogUtil.showShortPromptToast(this, R.string.please_input_enough_password);
            return;
        }
        // The progress dialog is shown here and dismissed in both callbacks of login.
        showProgressDialog();
        login();
    }

    @OnClick(R.id.bt_register)
    void onRegisterClick() {
        Intent intent = new Intent(this, UnionCheckActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_find_password)
    void onFindPasswordClick() {
        Intent intent = new Intent(this, FindPasswordStepOneActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_ghrz)
    void onUnionEnter() {
        Intent intent = new Intent(this, UnionEnterActivity.class);
        startActivity(intent);
    }

    /*登录*/
    private void login() {
        final String password = mIsAutoPassword?AppConfig.getPassword():ExtendUtil.md5(mPasswordView.getText().toString());
        Call<BaseResponse<UserData>> call = RequestUtil.getApiService().login(mPhoneView.getText().toString(),
                password);
        call.enqueue(new BasesCallBack<UserData>() {
            @Override
            protected void onSuccess(UserData data, boolean isFromCache) {
                dismissProgressDialog();
                if (data == null) {
                    // A success without data goes through the error path, which dismisses the
                    // dialog and shows retInfo, here null.
                    onError(null, null);
                } else {
                    AppConfig.setIsLogin(true);
                    AppConfig.setUserInfo(data);
                    AppConfig.setToken(data.token);
                    AppConfig.setUserId(data.userId);
                    // NumberUtil.getInteger(data.existPayPW) == 0 decides the stored flag.
                    AppConfig.setHasPayPassword(NumberUtil.getInteger(data.existPayPW) == 0);
                    AppConfig.setPhoneNumber(data.phone);
                    AppConfig.setPassword(password);
                    AppConfig.setAvatar(data.image);
                    AppConfig.setNickName(data.nickname);
                    AppConfig.setInviteCode(data.inviteCode);
                    AppConfig.setUnionId(data.unionId);
                    AppConfig.setCityCode(data.cityId);
                    AppConfig.setCityName(data.cityName);
                    // Posted only after every AppConfig setter has run, so subscribers read the
                    // new login and city values.
                    EventBus.getDefault().post(new ChangeCityEvent());
                    EventBus.getDefault().post(new LoginEvent(true));
                    // With fromType 1, MainActivity starts with a fade before this screen
                    // finishes. Otherwise the screen only finishes and returns to whatever opened
                    // it.
                    if (mType == 1){
                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
                    }
                    finish();
                }
            }
            @Override
            protected void onError(String retCode, String retInfo) {
                dismissProgressDialog();
                DialogUtil.showShortPromptToast(LoginActivity.this, retInfo);
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (mType == 1)
            super.onBackPressed();
        else{
            // A press more than 1000 ms after the last hint shows the hint again and resets the
            // timer. A press at 1400 ms after a press at 1000 ms is only 400 ms apart, so it
            // finishes and posts FinishApp.
            if (System.currentTimeMillis()-currentTimeMillis>1000){
                currentTimeMillis = System.currentTimeMillis();
                Toast.makeText(this,"点击2次退出应用",Toast.LENGTH_SHORT).show();
            }else{
                finish();
                EventBus.getDefault().post(new FinishApp());
            }

        }

    }
}
