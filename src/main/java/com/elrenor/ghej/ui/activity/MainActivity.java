/*
 * Main tabbed screen: binds the bottom radio group, restores the selected tab from saved state,
 * and lets FragmentTabController swap fragments as the checked radio button changes. Creation also
 * starts an upgrade check, a location request and a city-list fetch; their results go to AppConfig
 * or to an upgrade dialog. It supplies shared loading and progress dialogs, passes permission
 * results to PermissionMediator, and finishes when a FinishApp event arrives. onDestroy releases
 * the EventBus registration, the location listener and the upgrade call set up during onCreate.
 */
package com.elrenor.ghej.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.elrenor.ghej.R;
import com.elrenor.ghej.common.config.AppConfig;
import com.elrenor.ghej.common.constants.GlobalConstant;
import com.elrenor.ghej.common.event.FinishApp;
import com.elrenor.ghej.common.location.LocationListener;
import com.elrenor.ghej.common.location.LocationManager;
import com.elrenor.ghej.common.location.LocationManagerBaidu;
import com.elrenor.ghej.common.location.LocationModel;
import com.elrenor.ghej.common.location.LocationType;
import com.elrenor.ghej.common.log.LogUtils;
import com.elrenor.ghej.common.permission.PermissionMediator;
import com.elrenor.ghej.common.update.AppUpdateManager;
import com.elrenor.ghej.model.BaseResponse;
import com.elrenor.ghej.model.home.UpgradeData;
import com.elrenor.ghej.model.usercenter.ProCityUnionList;
import com.elrenor.ghej.net.BasesCallBack;
import com.elrenor.ghej.net.RequestUtil;
import com.elrenor.ghej.ui.common.dialog.LoadingDialog;
import com.elrenor.ghej.ui.common.listener.IProgressDialog;
import com.elrenor.ghej.ui.fragment.FragmentTabController;
import com.elrenor.ghej.utils.DialogUtil;
import com.elrenor.ghej.utils.NumberUtil;

import de.greenrobot.event.EventBus;

import retrofit2.Call;

public class MainActivity extends FragmentActivity implements IProgressDialog {

    private static final String TAG = MainActivity.class.getSimpleName();
    @BindView(R.id.rg_bottom)
    RadioGroup mBottomGroup;
    @BindView(R.id.rb_category)
    RadioButton mCategoryButton;
    @BindView(R.id.rb_home)
    RadioButton mHomeButton;
    @BindView(R.id.rb_info)
    RadioButton mInfoButton;
    @BindView(R.id.rb_user)
    RadioButton mUserCenterButton;

    private LocationManager mLocationManager;
    /**
     * Both dialogs are created on first use and reused by later show calls.
     */
    private volatile LoadingDialog mLoadingDialog;
    private volatile ProgressDialog mProgressDialog;
    private FragmentTabController mTabController;
    // 升级检查请求，页面销毁时取消
    private Call<BaseResponse<UpgradeData>> mUpgradeCall;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // This registration lets onEvent receive FinishApp, and it must be matched by the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);


        // 检查更新
        checkUpgrade();
        locate();
        loadCityList();

        // A fresh launch opens tab 0. After recreation, the index that onSaveInstanceState stored
        // under "tab_item" is used.
        int currentTab = 0;
        if (savedInstanceState != null) {
            currentTab = savedInstanceState.getInt("tab_item", 0);
        }
        // The controller must exist before initBottom, because the radio listener calls
        // switchFragment on it.
        mTabController = new FragmentTabController(this, R.id.fl_frame, currentTab);

        initBottom();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.hasExtra("tab_item")) {
            // The current tab is used only if the "tab_item" value is not an int.
            int tabIndex = intent.getExtras().getInt("tab_item", mTabController.getCurrentTab());
            mTabController.switchFragment(tabIndex);
            // Checking the matching button fires onCheckedChanged, which switches the fragment
            // again and updates the icons. An unknown index switches the fragment but leaves the
            // buttons unchanged.
            switch (tabIndex) {
                case GlobalConstant.MainTabConstant.TAB_HOME:// 首页
                    mHomeButton.setChecked(true);
                    break;
                case GlobalConstant.MainTabConstant.TAB_INFO: // 理财情报
                    mInfoButton.setChecked(true);
                    break;
                case GlobalConstant.MainTabConstant.TAB_CATEGORY:// 产品分类
                    mCategoryButton.setChecked(true);
                    break;
                case GlobalConstant.MainTabConstant.TAB_USER: // 个人中心
                    mUserCenterButton.setChecked(true);
                    break;
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate under the same key, so the user returns to the same tab after
        // recreation.
        outState.putInt("tab_item", mTabController.getCurrentTab());
    }

    @Override
    protected void onResume() {
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPause(this);
        super.onPause();
    }

    @Override
    public void showLoadingDialog() {
        // The loading dialog cannot be dismissed with back or an outside touch; only
        // dismissProgressDialog closes it.
        if (mLoadingDialog == null) {
            LoadingDialog dialog = new LoadingDialog(this, R.style.loading_dialog);
            dialog.setCancelable(false);
            mLoadingDialog = dialog;
        }

        mLoadingDialog.setCanceledOnTouchOutside(false);
        // Showing is skipped when the dialog is already visible or the activity is finishing. A
        // BadTokenException from a dead window is logged instead of crashing the app.
        if (!mLoadingDialog.isShowing() && !this.isFinishing()) {
            try {
                mLoadingDialog.show();
            } catch (WindowManager.BadTokenException e) {
                LogUtils.e(TAG, e);
            }
        }
    }

    @Override
    public void showProgressDialog() {
        // Unlike the loading dialog, this one can be cancelled with back or an outside touch.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setCancelable(true);
            mProgressDialog.setMessage(getString(R.string.loading));
        }

        mProgressDialog.setCanceledOnTouchOutside(true);
        if (!mProgressDialog.isShowing() && !this.isFinishing()) {
            try {
                mProgressDialog.show();
            } catch (WindowManager.BadTokenException e) {
                LogUtils.e(TAG, e);
            }
        }
    }

    @Override
    public void dismissProgressDialog() {
        // Closes whichever of the two dialogs is showing, and does nothing for a dialog that was
        // never created.
        if (mLoadingDialog != null) {
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        }

        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }
    }

    private void initBottom() {

        mBottomGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {

                // All four icons go back to their unselected image, then the chosen one gets its
                // selected image. An unknown id falls back to the home tab without highlighting
                // any icon.
                resetBottomImage();

                int index;
                switch (checkId) {
                    case R.id.rb_home:
                        index = GlobalConstant.MainTabConstant.TAB_HOME;
                        mHomeButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.shouye_r, 0, 0);
                        break;
                    case R.id.rb_info:
                        index = GlobalConstant.MainTabConstant.TAB_INFO;
                        mInfoButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.zixun_r, 0, 0);
                        break;
                    case R.id.rb_category:
                        index = GlobalConstant.MainTabConstant.TAB_CATEGORY;
                        mCategoryButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.puhui_r, 0, 0);
                        break;
                    case R.id.rb_user:
                        index = GlobalConstant.MainTabConstant.TAB_USER;
                        mUserCenterButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.wode_r, 0, 0);
                        break;
                    default:
                        index = GlobalConstant.MainTabConstant.TAB_HOME;
                        break;
                }
                mTabController.switchFragment(index);
            }
        });
    }

    private void resetBottomImage() {
        mHomeButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.shouye_h, 0, 0);
        mInfoButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.zixun_h, 0, 0);
        mCategoryButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.puhui_h, 0, 0);
        mUserCenterButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.wode_h, 0, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so that PermissionMediator.checkPermission callbacks, such as the one in
        // locate, get their results.
        PermissionMediator.dispatchPermissionResult(this, requestCode, permissions, grantResults);
    }

    /**
     * 检查App升级信息
     */
    private void checkUpgrade() {

        // The call is kept in a field so onDestroy can cancel it.
        mUpgradeCall = RequestUtil.getApiService().checkUpgradeInfo(String.valueOf(2));
        mUpgradeCall.enqueue(new BasesCallBack<UpgradeData>() {

            @Override
            protected void onSuccess(UpgradeData data, boolean isCache) {
                // 是否有新版本，1有更新
                if (data != null && NumberUtil.getInteger(data.isUpdate) == 1 && data.updateInfo != null) {
                    data.updateInfo = data.updateInfo.replace("\\n", "\n");
                    showUpgradeDialog(data);
                }
            }

            @Override
            protected void onError(String errorCode, String message) {

            }
        });

    }

    /**
     * 定位，结果保存到AppConfig
     */
    private void locate() {
        // The manager gets the application context rather than the activity.
        mLocationManager = new LocationManagerBaidu(getApplicationContext());
        mLocationManager.register(new LocationListener() {

            @Override
            public void onLocationFinished(boolean isSuccess, LocationModel location) {
                if (isSuccess) {
                    // Only successful fixes are written, so a failed attempt leaves any earlier
                    // location in AppConfig.
                    AppConfig.setLocation(location.latitude, location.longitude);
                }
            }
        }, true);
        // Location is requested only after coarse-location permission is granted; a denial leaves
        // AppConfig's location untouched.
        PermissionMediator.checkPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION,
                new PermissionMediator.DefaultPermissionRequest() {

                    @Override
                    public void onPermissionRequest(boolean granted, String permission) {
                        if (granted) {
                            mLocationManager.locate(LocationType.MULTY);
                        }
                    }
                });
    }

    /**
     * 获取省份-城市-工会列表，保存到AppConfig
     */
    private void loadCityList() {
        Call<BaseResponse<ProCityUnionList>> call = RequestUtil.getApiService().getCityList();
        call.enqueue(new BasesCallBack<ProCityUnionList>() {

            @Override
            protected void onSuccess(ProCityUnionList data, boolean isCache) {
                if (data != null) {
                    // Null data keeps whatever city list AppConfig already holds.
                    AppConfig.setCityList(data);
                }
            }

            @Override
            protected void onError(String errorCode, String message) {

            }
        });
    }

    /**
     * 显示升级对话框
     */
    private void showUpgradeDialog(UpgradeData data) {
        // 是否强制更新，1强制更新
        if (NumberUtil.getInteger(data.isCompel) != 1) {
            Dialog dialog = DialogUtil.createAlertDialog(MainActivity.this, getString(R.string.upgrade_title), data.updateInfo,
                    getString(R.string.upgrade), getString(R.string.cancel_update),
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            new AppUpdateManager(MainActivity.this).download();
                        }
                    }, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {
            // When isCompel is 1, the update is forced: only the upgrade button is offered.
            Dialog dialog = DialogUtil.createAlertDialog(MainActivity.this, getString(R.string.upgrade_title), data.updateInfo,
                    getString(R.string.upgrade), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            new AppUpdateManager(MainActivity.this).download();
                        }
                    });

            // Cancelling the forced dialog, for example with the back key, ends the whole process.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {
                    System.exit(0);
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        // Releases what onCreate set up. mUpgradeCall is always assigned there by checkUpgrade
        // before this runs.
        EventBus.getDefault().unregister(this);
        mLocationManager.unregister();
        mUpgradeCall.cancel();
        super.onDestroy();
    }

    /**
     * EventBus delivers FinishApp posts to this method by its onEvent name.
     */
    public void onEvent(FinishApp event) {
        finish();
    }

    /**
     * Checking the category button fires the group listener, which switches to the category tab
     * and updates the icons.
     */
    public void onCategoryClick() {
        mCategoryButton.setChecked(true);
    }
}
