/*
 * Lets the user edit their profile: avatar, nickname, phone, login password and pay password. Each
 * edit reads its input views, checks them locally, shows the progress dialog and sends one request
 * through RequestUtil's API service. On success it writes the new value into AppConfig and
 * refreshes the screen; on failure it dismisses the dialog and toasts the message. A code sent to
 * the stored phone serves both the phone change and pay-password recovery, and a Handler countdown
 * gates the resend button. Setting, changing and recovering the pay password all end in one shared
 * callback.
 */
package com.elrenor.ghej.ui.activity.usercenter;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrenor.ghej.R;
import com.elrenor.ghej.common.config.AppConfig;
import com.elrenor.ghej.common.constants.GlobalConstant;
import com.elrenor.ghej.common.event.ChangeAvatarEvent;
import com.elrenor.ghej.common.event.ChangeNickNameEvent;
import com.elrenor.ghej.model.BaseResponse;
import com.elrenor.ghej.model.request.ChangeAvatarInput;
import com.elrenor.ghej.model.request.ChangeNickNameInput;
import com.elrenor.ghej.model.request.ChangePasswordInput;
import com.elrenor.ghej.model.request.ChangePayPasswordInput;
import com.elrenor.ghej.model.request.ChangePhoneInput;
import com.elrenor.ghej.model.request.FindPayPasswordInput;
import com.elrenor.ghej.model.usercenter.AvatarData;
import com.elrenor.ghej.net.BasesCallBack;
import com.elrenor.ghej.net.RequestUtil;
import com.elrenor.ghej.ui.activity.BaseActivity;
import com.elrenor.ghej.utils.DialogUtil;
import com.elrenor.ghej.utils.ExtendUtil;
import com.elrenor.ghej.utils.VerfiyUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

import retrofit2.Call;

/**
 * 个人信息: 头像、昵称、手机号、登录密码、支付密码
 * 验证码发往当前手机号, 用于更换手机号和找回支付密码
 */
public class UserInfoActivity extends BaseActivity {
    /**
     * Request code for the image picker; onActivityResult reacts only to this code.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 1;
    /**
     * Required character count for old and new pay passwords; any other length is rejected before
     * a request is sent.
     */
    private static final int PAY_PASSWORD_LENGTH = 6;

    /**
     * Also the click target that opens the image picker.
     */
    @BindView(R.id.iv_avatar)
    SimpleDraweeView mAvatarView;

    @BindView(R.id.et_nickname)
    EditText mNickNameView;

    @BindView(R.id.tv_phone)
    TextView mPhoneView;

    /**
     * Countdown label and resend button; it stays disabled while mCurrentTime is positive.
     */
    @BindView(R.id.tv_get_verify_code)
    TextView mSendCodeView;

    /**
     * Code field shared by the phone change and pay-password recovery.
     */
    @BindView(R.id.et_verify_code)
    EditText mCodeView;

    @BindView(R.id.et_new_phone)
    EditText mNewPhoneView;

    @BindView(R.id.et_old_password)
    EditText mOldPasswordView;

    @BindView(R.id.et_new_password)
    EditText mNewPasswordView;

    /**
     * Hidden when no pay password exists; see showPayPasswordState.
     */
    @BindView(R.id.et_old_pay_password)
    EditText mOldPayPasswordView;

    @BindView(R.id.et_new_pay_password)
    EditText mNewPayPasswordView;

    @BindView(R.id.tv_change_pay_password)
    TextView mChangePayPasswordView;

    /**
     * Seconds left before the code can be requested again; set by getVerifyCode and decremented
     * once per Handler message.
     */
    private int mCurrentTime;

    /**
     * Created on the UI thread with the activity, so handleMessage can update views directly.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each message shows the count and reschedules itself one second later until the count
            // reaches zero. With a count of 3 the label shows 3, 2, then 1 on successive ticks; at
            // 0 it re-enables the button and shows the resend text, and no further message is
            // queued.
            if (mCurrentTime <= 0) {
                mSendCodeView.setEnabled(true);
                mSendCodeView.setText(R.string.resend);
            } else {
                mSendCodeView.setEnabled(false);
                mSendCodeView.setText(getString(R.string.resend_time, String.valueOf(mCurrentTime)));
                // Clears any pending tick so at most one countdown chain runs at a time.
                removeMessages(0);
                sendEmptyMessageDelayed(0, 1000);
            }

            // Runs in both branches, so the final tick leaves the count at -1; getVerifyCode
            // resets it before the next run.
            mCurrentTime--;
        }
    };

    @Override
    protected int getContentLayout() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        // Fills the annotated fields; every later line in this method reads them, so binding must
        // come first.
        ButterKnife.bind(this);

        setActivityTitle(R.string.user_info);
        // Populates the form from the profile stored in AppConfig.
        mAvatarView.setImageURI(AppConfig.getAvatar());
        mNickNameView.setText(AppConfig.getNickName());
        showPhone();
        showPayPasswordState();
    }

    @Override
    @OnClick({R.id.iv_avatar, R.id.tv_save_nickname, R.id.tv_get_verify_code, R.id.tv_change_phone,
            R.id.tv_change_password, R.id.tv_change_pay_password, R.id.tv_find_pay_password})
    public void onClick(View v) {
        // Handles the seven ids listed in the annotation; any other view falls through to
        // BaseActivity's handler.
        switch (v.getId()) {
            case R.id.iv_avatar:
                // ACTION_GET_CONTENT with an image MIME type lets a picker app return an image Uri
                // to onActivityResult.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
                break;
            case R.id.tv_save_nickname:
                changeNickName();
                break;
            case R.id.tv_get_verify_code:
                getVerifyCode();
                break;
            case R.id.tv_change_phone:
                changePhone();
                break;
            case R.id.tv_change_password:
                changePassword();
                break;
            case R.id.tv_change_pay_password:
                changePayPassword();
                break;
            case R.id.tv_find_pay_password:
                findPayPassword();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled picks and results without a Uri; the Uri's string form becomes the
        // avatar value sent in the request.
        if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            changeAvatar(data.getData().toString());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending countdown ticks so the Handler stops updating views after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void showPhone() {
        // Shows the stored number masked by ExtendUtil.getStarPhone; also called after a
        // successful phone change.
        mPhoneView.setText(getString(R.string.current_phone, ExtendUtil.getStarPhone(AppConfig.getPhoneNumber())));
    }

    /*未设置支付密码时只需输入新密码*/
    private void showPayPasswordState() {
        // Reads AppConfig on each call, so calling it after setHasPayPassword(true) switches the
        // form from set mode to change mode.
        mOldPayPasswordView.setVisibility(AppConfig.hasPayPassword() ? View.VISIBLE : View.GONE);
        mChangePayPasswordView.setText(AppConfig.hasPayPassword() ? R.string.change_pay_password : R.string.set_pay_password);
        // Clears both inputs so a submitted password does not stay on screen after success.
        mOldPayPasswordView.setText("");
        mNewPayPasswordView.setText("");
    }

    /*选取的图片地址即提交的头像地址*/
    private void changeAvatar(String imgUrl) {
        ChangeAvatarInput input = new ChangeAvatarInput();
        input.imgUrl = imgUrl;

        showProgressDialog();
        Call<BaseResponse<AvatarData>> call = RequestUtil.getApiService().changeAvatar(input);
        call.enqueue(new BasesCallBack<AvatarData>() {
            @Override
            protected void onSuccess(AvatarData data, boolean fromCache) {
                // A success without data goes to onError, which dismisses the dialog and toasts
                // retInfo; otherwise the returned image replaces the stored and displayed avatar.
                if (data == null) {
                    onError(null, retInfo);
                    return;
                }
                dismissProgressDialog();
                AppConfig.setAvatar(data.image);
                mAvatarView.setImageURI(data.image);
                // Posted after AppConfig is updated, so a subscriber that reads AppConfig sees the
                // new image.
                EventBus.getDefault().post(new ChangeAvatarEvent());
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                dismissProgressDialog();
                DialogUtil.showShortPromptToast(UserInfoActivity.this, errorMsg);
            }
        });
    }

    private void changeNickName() {
        // Trimmed, so a nickname of only spaces counts as empty and is rejected.
        final String nickName = mNickNameView.getText().toString().trim();
        if (TextUtils.isEmpty(nickName)) {
            DialogUtil.showShortPromptToast(this, R.string.please_input_nickname);
            return;
        }
        ChangeNickNameInput input = new ChangeNickNameInput();
        input.nickName = nickName;

        showProgressDialog();
        Call<BaseResponse<Void>> call = RequestUtil.getApiService().changeNickName(input);
        call.enqueue(new BasesCallBack<Void>() {
            @Override
            protected void onSuccess(Void data, boolean fromCache) {
                dismissProgressDialog();
                // The stored nickname changes only after the server accepts it; nickName is final
                // so the callback can capture it.
                AppConfig.setNickName(nickName);
                EventBus.getDefault().post(new ChangeNickNameEvent());
                DialogUtil.showShortPromptToast(UserInfoActivity.this, retInfo);
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                dismissProgressDialog();
                DialogUtil.showShortPromptToast(UserInfoActivity.this, errorMsg);
            }
        });
    }

    private void getVerifyCode() {
        // The button is disabled and the countdown starts before the request, so the countdown
        // runs whether or not the request succeeds.
        mSendCodeView.setEnabled(false);
        mCurrentTime = GlobalConstant.MAX_COUNT_DOWN;
        mHandler.sendEmptyMessage(0);

        // The code is sent to the stored phone, never to the number typed in the new-phone field.
        Call<BaseResponse<Void>> call = RequestUtil.getApiService().getVerifyCode(AppConfig.getPhoneNumber());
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

    private void changePhone() {
        // Not trimmed; VerfiyUtil.isValidPhoneNumber judges the raw text.
        final String newPhone = mNewPhoneView.getText().toString();
        // Only emptiness is checked here; the code text goes into the request unchanged.
        if (TextUtils.isEmpty(mCodeView.getText())) {
            DialogUtil.showShortPromptToast(this, R.string.please_input_verify_code);
            return;
        }
        if (!VerfiyUtil.isValidPhoneNumber(newPhone)) {
            DialogUtil.showShortPromptToast(this, R.string.please_input_right_phone);
            return;
        }
        ChangePhoneInput input = new ChangePhoneInput();
        // The old phone comes from AppConfig, the same number getVerifyCode sent the code to.
        input.oldPhone = AppConfig.getPhoneNumber();
        input.identifying = mCodeView.getText().toString();
        input.newPhone = newPhone;

        showProgressDialog();
        Call<BaseResponse<Void>> call = RequestUtil.getApiService().changePhone(input);
        call.enqueue(new BasesCallBack<Void>() {
            @Override
            protected void onSuccess(Void data, boolean fromCache) {
                dismissProgressDialog();
                // After success, later codes go to the new number; both inputs are cleared.
                AppConfig.setPhoneNumber(newPhone);
                showPhone();
                mNewPhoneView.setText("");
                mCodeView.setText("");
                DialogUtil.showShortPromptToast(UserInfoActivity.this, retInfo);
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                dismissProgressDialog();
                DialogUtil.showShortPromptToast(UserInfoActivity.this, errorMsg);
            }
        });
    }

    private void changePassword() {
        // Old and new passwords must both pass isValidPassword; if either fails, one shared
        // message is shown.
        if (!VerfiyUtil.isValidPassword(mOldPasswordView.getText().toString())
                || !VerfiyUtil.isValidPassword(mNewPasswordView.getText().toString())) {
            DialogUtil.showShortPromptToast(this, R.string.please_input_enough_password);
            return;
        }
        // Both passwords are sent as md5 hashes from ExtendUtil; the new hash is also what
        // AppConfig stores on success.
        final String newPassword = ExtendUtil.md5(mNewPasswordView.getText().toString());
        ChangePasswordInput input = new ChangePasswordInput();
        input.oldPassword = ExtendUtil.md5(mOldPasswordView.getText().toString());
        input.newPassword = newPassword;

        showProgressDialog();
        Call<BaseResponse<Void>> call = RequestUtil.getApiService().changePassword(input);
        call.enqueue(new BasesCallBack<Void>() {
            @Override
            protected void onSuccess(Void data, boolean fromCache) {
                dismissProgressDialog();
                AppConfig.setPassword(newPassword);
                mOldPasswordView.setText("");
                mNewPasswordView.setText("");
                DialogUtil.showShortPromptToast(UserInfoActivity.this, retInfo);
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                dismissProgressDialog();
                DialogUtil.showShortPromptToast(UserInfoActivity.this, errorMsg);
            }
        });
    }

    /*设置或修改支付密码, 支付密码为6位数字*/
    private void changePayPassword() {
        String oldPayPassword = mOldPayPasswordView.getText().toString();
        String newPayPassword = mNewPayPasswordView.getText().toString();
        // The old password is required only when one already exists. Example: with no pay
        // password, an empty old field and a new value of 123456 pass the check, and
        // oldPayPassWord is sent as null.
        if ((AppConfig.hasPayPassword() && oldPayPassword.length() != PAY_PASSWORD_LENGTH)
                || newPayPassword.length() != PAY_PASSWORD_LENGTH) {
            DialogUtil.showShortPromptToast(this, R.string.please_input_pay_password);
            return;
        }
        ChangePayPasswordInput input = new ChangePayPasswordInput();
        input.oldPayPassWord = AppConfig.hasPayPassword() ? ExtendUtil.md5(oldPayPassword) : null;
        input.newPayPassWord = ExtendUtil.md5(newPayPassword);

        showProgressDialog();
        Call<BaseResponse<Void>> call = RequestUtil.getApiService().changePayPassword(input);
        // The shared callback dismisses the dialog and updates the pay-password state.
        call.enqueue(mPayPasswordCallBack);
    }

    /*先校验验证码, 再设置新的支付密码*/
    private void findPayPassword() {
        final String newPayPassword = mNewPayPasswordView.getText().toString();
        // The code and the new length are checked locally before any request is made.
        if (TextUtils.isEmpty(mCodeView.getText())) {
            DialogUtil.showShortPromptToast(this, R.string.please_input_verify_code);
            return;
        }
        if (newPayPassword.length() != PAY_PASSWORD_LENGTH) {
            DialogUtil.showShortPromptToast(this, R.string.please_input_pay_password);
            return;
        }

        showProgressDialog();
        // Two steps: this call checks the code against the stored phone, and only its success
        // sends the new password. The progress dialog stays up across both calls and is dismissed
        // by whichever callback ends the chain.
        Call<BaseResponse<Void>> call = RequestUtil.getApiService().verifyCode(AppConfig.getPhoneNumber(), mCodeView.getText().toString());
        call.enqueue(new BasesCallBack<Void>() {
            @Override
            protected void onSuccess(Void data, boolean fromCache) {
                // The recovery request carries the phone and hashed password but not the code,
                // which the previous call already checked.
                FindPayPasswordInput input = new FindPayPasswordInput();
                input.mobile = AppConfig.getPhoneNumber();
                input.newPassword = ExtendUtil.md5(newPayPassword);
                // Cleared before the second request, so a retry after that request fails needs a
                // fresh code entry.
                mCodeView.setText("");
                Call<BaseResponse<Void>> call = RequestUtil.getApiService().findPayPassword(input);
                call.enqueue(mPayPasswordCallBack);
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                dismissProgressDialog();
                DialogUtil.showShortPromptToast(UserInfoActivity.this, errorMsg);
            }
        });
    }

    /**
     * Shared end of the set, change and recover flows. Whichever flow ran, success marks a pay
     * password as present, and showPayPasswordState then shows the old-password field and clears
     * both inputs.
     */
    private BasesCallBack<Void> mPayPasswordCallBack = new BasesCallBack<Void>() {
        @Override
        protected void onSuccess(Void data, boolean fromCache) {
            dismissProgressDialog();
            AppConfig.setHasPayPassword(true);
            showPayPasswordState();
            DialogUtil.showShortPromptToast(UserInfoActivity.this, retInfo);
        }

        @Override
        protected void onError(String errorCode, String errorMsg) {
            dismissProgressDialog();
            DialogUtil.showShortPromptToast(UserInfoActivity.this, errorMsg);
        }
    };
}
