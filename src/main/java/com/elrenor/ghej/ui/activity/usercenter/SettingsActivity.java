/*
 * Runs the settings screen: a push toggle, the image disk cache size, the app version and, for
 * logged-in users, a logout entry. initData reads the push flag and the cache size. A single
 * onClick handler routes taps by view id to toggling push, clearing the cache, opening web pages,
 * the store listing, feedback, about or logout, and passes unknown ids to BaseActivity. Logout
 * asks for confirmation, then clears the local session at once and sends a logout request whose
 * success opens the login screen.
 */
package com.elrenor.ghej.ui.activity.usercenter;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.elrenor.ghej.R;
import com.elrenor.ghej.common.config.AppConfig;
import com.elrenor.ghej.common.event.LogoutEvent;
import com.elrenor.ghej.model.BaseResponse;
import com.elrenor.ghej.net.BasesCallBack;
import com.elrenor.ghej.net.RequestUtil;
import com.elrenor.ghej.ui.activity.BaseActivity;
import com.elrenor.ghej.utils.DialogUtil;
import com.elrenor.ghej.utils.ExtendUtil;
import com.elrenor.ghej.utils.JumpUtil;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;

import retrofit2.Call;

/**
 * 设置页面
 */
public class SettingsActivity extends BaseActivity {

    @BindView(R.id.iv_push_switch)
    ImageView mPushSwitchView;

    @BindView(R.id.tv_cache_size)
    TextView mCacheSizeView;

    @BindView(R.id.tv_logout)
    View mLogoutView;

    @BindView(R.id.tv_version)
    TextView mTvVersion;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);

        setActivityTitle(R.string.settings);

        // The logout entry is hidden, not removed, when no user is logged in; this is read once,
        // when the view is built.
        if (!AppConfig.isLogin()) {
            mLogoutView.setVisibility(View.GONE);
        }

        mTvVersion.setText("v" + AppConfig.getAppVersion());
    }

    @Override
    protected void initData() {
        super.initData();

        mPushSwitchView.setImageResource(AppConfig.isPushSwitchOn() ? R.drawable.on : R.drawable.off);

        // Converts bytes to decimal megabytes, e.g. 1,234,567 bytes becomes 1.234567.
        double imageCacheSize = (double) Fresco.getImagePipelineFactory().getMainDiskStorageCache().getSize() / (1000 * 1000);
        double cacheSize = 0;

        // A negative size is shown as zero. Otherwise the value is rounded up to two decimals, so
        // 1.234567 shows as 1.24 and any tiny non-empty cache shows as at least 0.01.
        if (imageCacheSize < 0) {
            cacheSize = 0;
        } else {
            BigDecimal b = new BigDecimal(imageCacheSize);
            cacheSize = b.setScale(2, BigDecimal.ROUND_UP).doubleValue();
        }
        mCacheSizeView.setText(getString(R.string.cache_size, String.valueOf(cacheSize)));
    }

    @Override
    @OnClick({R.id.iv_push_switch, R.id.rl_clear_cache, R.id.rl_want_corporation,R.id.rl_shop_in, R.id.rl_want_remark, R.id.rl_feedback, R.id.rl_about_us, R.id.tv_logout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_push_switch:
                // The stored flag and the icon change together, so the icon keeps matching
                // AppConfig.
                if (AppConfig.isPushSwitchOn()) {
                    AppConfig.setPushSwitch(false);
                    mPushSwitchView.setImageResource(R.drawable.off);
                } else {
                    AppConfig.setPushSwitch(true);
                    mPushSwitchView.setImageResource(R.drawable.on);
                }
                break;
            case R.id.rl_clear_cache:
                Fresco.getImagePipelineFactory().getMainDiskStorageCache().clearAll();
                // After clearing, the size text is set to 0 directly instead of reading the cache
                // again.
                mCacheSizeView.setText(getString(R.string.cache_size, String.valueOf(0)));
                DialogUtil.showShortPromptToast(this, R.string.clear_cache_success);
                break;
            case R.id.rl_want_corporation:
                JumpUtil.jumpToH5(this, null, ExtendUtil.getH5Url(this,R.string.cooperation_url));
                break;
            case R.id.rl_shop_in:
                JumpUtil.jumpToH5(this, null, ExtendUtil.getH5Url(this,R.string.shop_in_url));
                break;
            case R.id.rl_want_remark:
                remarkForApp(this);
                break;
            case R.id.rl_feedback:
                // Feedback opens only when ExtendUtil.checkLogin returns true.
                if (ExtendUtil.checkLogin(this)) {
                    Intent intent = new Intent(this, FeedbackActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_about_us:
                Intent intent = new Intent(this, AboutUsActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_logout:
                showConfirmDialog();
                break;
            default:
                // Ids not handled here go to BaseActivity's own click handling.
                super.onClick(v);
                break;
        }
    }

    /**
     * Opens the app's store listing by package name through the market URI; if no app handles that
     * URI, the ActivityNotFoundException is caught and the Play Store web page for the same
     * package opens instead.
     */
    private void remarkForApp(Context context) {
        String appName = context.getPackageName();
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + appName));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + appName));
            context.startActivity(intent);
        }
    }

    private void showConfirmDialog() {
        Dialog dialog = DialogUtil.createAlertDialog(
                this,
                getString(R.string.logout),
                getString(R.string.logout_confirm),
                getString(R.string.logout),
                getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The server logout is only enqueued; the local login flag, user data and
                        // LogoutEvent are handled at once, and the screen closes without waiting
                        // for the response.
                        logout();

                        AppConfig.setIsLogin(false);

                        ExtendUtil.clearUserData();

                        EventBus.getDefault().post(new LogoutEvent());

                        finish();
                    }
                },
                null
        );
        // Touching outside the dialog does not dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void logout() {
        Call<BaseResponse<Void>> call = RequestUtil.getApiService().logout();
        call.enqueue(new BasesCallBack<Void>() {
            @Override
            protected void onSuccess(Void data, boolean fromCache) {
                // The login screen opens only after the server confirms logout; on error nothing
                // happens.
                Intent intent = new Intent(SettingsActivity.this, LoginActivity.class);
                startActivity(intent);
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {

            }
        });
    }
}
