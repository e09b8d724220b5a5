/*
 * Static helpers for an Android app: dp/px conversion, status bar and screen metrics written into
 * AppConfig, device ID lookup, permission-gated calling, text masking and number formatting,
 * reflective field access, login checks and map navigation. The class keeps no state of its own;
 * lasting values live in AppConfig, which setScreenSize, getDistanceDesc, checkLogin,
 * clearUserData and navigate read or write. setScreenSize builds on dip2px and getStatusBarHeight,
 * getDeviceID picks one of two lookup orders by API level, and checkLogin hands off to JumpUtil
 * when the user is logged out.
 */
package com.elrenor.ghej.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.RequiresPermission;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.elrenor.ghej.R;
import com.elrenor.ghej.RushApplication;
import com.elrenor.ghej.common.config.AppConfig;
import com.elrenor.ghej.common.constants.GlobalConstant;
import com.elrenor.ghej.common.log.LogUtils;
import com.elrenor.ghej.common.permission.PermissionMediator;

import java.lang.reflect.Field;
import java.net.URISyntaxException;
import java.security.MessageDigest;
import java.text.DecimalFormat;

public class ExtendUtil {

    private static final String TAG = ExtendUtil.class.getSimpleName();

    /**
     * Converts dp to pixels with the display density, adding 0.5 before the int cast so
     * non-negative input rounds to nearest; e.g. 10dp at density 2.75 gives 27.5 + 0.5 = 28. For
     * negative input the cast truncates toward zero, so -10dp gives -27.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Inverse of dip2px with the same half-up step; e.g. 28px at density 2.75 gives 10.18 + 0.5,
     * cast to 10.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(final Context context) {
        // Stays 0 for any context that is not an Activity, because only an Activity gives access
        // to a window here.
        int statusBarHeight = 0;
        if (context instanceof Activity) {
            Rect frame = new Rect();
            ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            // The top of the visible display frame is taken as the bar height; when it comes back
            // as 0 or less, the two fallbacks below are tried.
            statusBarHeight = frame.top;
            if (statusBarHeight <= 0) {
                try {
                    // Reads the system's internal status_bar_height dimension resource ID by
                    // reflection and resolves it to pixels for this device.
                    Class<?> c = Class.forName("com.android.internal.R$dimen");
                    Object o = c.newInstance();
                    Field field = c.getField("status_bar_height");
                    int x = Integer.parseInt(field.get(o).toString());
                    statusBarHeight = context.getResources().getDimensionPixelSize(x);
                } catch (Exception e) {
                    LogUtils.e(TAG, e);
                    // Last resort assumes a 25dp bar, rounded up; at density 3.0 this gives 75px.
                    statusBarHeight = (int) Math.ceil(25 * context.getResources().getDisplayMetrics().density);
                }
            }
        }

        return statusBarHeight;
    }

    /**
     * 设置当前屏幕分辨率及尺寸
     */
    public static void setScreenSize(final Context context, final Configuration newConfig) {
        // A null context or configuration leaves the stored AppConfig values untouched.
        if (context != null && newConfig != null) {
            // Width and height are stored in pixels, then the diagonal in inches is derived as
            // sqrt(w² + h²) / densityDpi; e.g. 1080 x 1920 at 480 dpi gives about 2202.9 / 480 ≈
            // 4.59.
            AppConfig.setScreenWidth(dip2px(context, newConfig.screenWidthDp));
            // The status bar height is added to the converted height; for a non-Activity context
            // getStatusBarHeight returns 0, so nothing is added.
            AppConfig.setScreenHeight(dip2px(context, newConfig.screenHeightDp) + getStatusBarHeight(context));

            //计算屏幕尺寸
            AppConfig.setScreenSize((float) (Math.sqrt(Math.pow(AppConfig.getScreenWidth(), 2) + Math.pow(AppConfig.getScreenHeight(), 2)) / newConfig.densityDpi));
            LogUtils.i(TAG, "screen [width, height] = [{}, {}]", AppConfig.getScreenWidth(), AppConfig.getScreenHeight());
        }
    }

    /**
     * 调整字体大小
     */
    public static void configFontScale(Resources resource, float fontScale) {
        // The Configuration object of these resources is changed in place and then reapplied, so
        // later lookups through the same Resources use the new font scale.
        Configuration conf = resource.getConfiguration();
        conf.fontScale = fontScale;
        resource.updateConfiguration(conf, resource.getDisplayMetrics());
    }

    /**
     * @return : app的VersionName
     */
    public static String getAppVersion(Context context) {
        // Stays null when the package manager cannot find this app's own package, since that
        // exception is swallowed.
        String versionName = null;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }

        return versionName;
    }

    /**
     * 设置沉浸式状态栏
     */
    public static void setStatusBarTransparent(Activity activity) {
        // Below Lollipop nothing happens. setSystemUiVisibility replaces the whole flag set, so
        // only layout-fullscreen remains and content is laid out behind the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * 恢复普通状态栏
     */
    public static void setStatusBarNormal(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // SYSTEM_UI_FLAG_VISIBLE is zero, so this clears every system UI flag, undoing
            // setStatusBarTransparent along with any other flags set earlier.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    /**
     * Uses the application instance rather than a caller context; a package the package manager
     * does not know gives false.
     */
    public static boolean isAppInstalled(String packageName) {
        // Other apps' data folders are hidden from this app, so the package manager is asked.
        try {
            RushApplication.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 获取设备ID
     */
    public static String getDeviceID(Context context) {
        // From Marshmallow on, ANDROID_ID comes first and the telephony ID is only a fallback;
        // before that the telephony ID is tried first. The result can be empty or null when both
        // sources give nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getMDeviceID(context);
        }

        return getBeforeMDeviceID(context);
    }

    /**
     * Android 6.0以前
     */
    private static String getBeforeMDeviceID(Context context) {
        // If every lookup fails, the outer catch lets the method return whatever value was last
        // assigned.
        String device_id = "";
        try {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(
                        Context.TELEPHONY_SERVICE);
                // The telephony ID is read only when the service exists and READ_PHONE_STATE is
                // granted; otherwise device_id stays empty and the ANDROID_ID fallback below runs.
                if (tm != null && hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                    device_id = tm.getDeviceId();
                }
                if (TextUtils.isEmpty(device_id)) {
                    device_id = Settings.Secure.getString(context.getContentResolver(),
                            Settings.Secure.ANDROID_ID);
                }
            } catch (Exception e) {
                // Any exception from the telephony path, such as a SecurityException, falls back
                // to ANDROID_ID; a failure here is swallowed by the outer Throwable catch.
                device_id = Settings.Secure.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            }
        } catch (Throwable t) {
        }
        return device_id;
    }

    /**
     * Android 6.0及以上获取设备ID
     */
    private static String getMDeviceID(Context context) {
        String device_id = "";
        try {
            try {
                // ANDROID_ID is preferred here; the telephony ID is tried only when it comes back
                // null or empty and READ_PHONE_STATE is granted.
                device_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                if (TextUtils.isEmpty(device_id)) {
                    TelephonyManager tm = (TelephonyManager) context.getSystemService(
                            Context.TELEPHONY_SERVICE);
                    if (tm != null && hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                        device_id = tm.getDeviceId();
                    }
                }
            } catch (Exception e) {
                // Exceptions are logged and the value assigned so far is returned, which may still
                // be the initial one.
                LogUtils.e(TAG, e);
            }
        } catch (Throwable t) {
        }
        return device_id;
    }

    /**
     * 判断是否有权限
     */
    public static boolean hasPermission(Context context, String permission) {
        // Returns false without calling the permission check when the context is null or the
        // permission name is empty.
        return context != null && !TextUtils.isEmpty(permission) &&
                PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, permission);
    }

    /**
     * 拨打电话
     */
    public static void makePhoneCall(final Activity activity, final String phoneNum) {
        // The call is placed inside the callback, only after PermissionMediator reports the
        // permission result; this method returns nothing about the outcome.
        PermissionMediator.checkPermission(activity, Manifest.permission.CALL_PHONE, new PermissionMediator.DefaultPermissionRequest() {
            @RequiresPermission(Manifest.permission.CALL_PHONE)
            @Override
            public void onPermissionRequest(boolean granted, String permission) {
                super.onPermissionRequest(granted, permission);
                if (granted) {
                    try {
                        // ACTION_CALL dials the number directly rather than opening the dialer; a
                        // missing handler or any other failure is only logged.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
                        activity.startActivity(intent);
                    } catch (Exception e){
                        LogUtils.e(TAG, e);
                    }
                }
            }

        });
    }

    /**
     * 获取商家经/纬度与自己位置之间的距离
     * */
    public static String getDistanceDesc(Context context, String lng, String lat) {
        // Unparseable coordinates fall back to 0 through the default passed to
        // NumberUtil.getDouble. Both points are given longitude first, then latitude, and the
        // distance is treated as metres.
        double distance = MapUtil.getDistance(AppConfig.getLng(), AppConfig.getLat(), NumberUtil.getDouble(lng, 0), NumberUtil.getDouble(lat, 0));
        DecimalFormat df = new DecimalFormat("0.0");
        String distanceDesc;
        // Example: 1234.56 becomes 1.23456 and is formatted as "1.2" with the kilometre string;
        // 850.27 stays in metres as "850.3". The pattern always keeps one decimal, so 5 becomes
        // "5.0".
        if (distance >= 1000) {
            distance = distance / 1000;
            distanceDesc = context.getString(R.string.distance_above_kil, df.format(distance));
        } else {
            distanceDesc = context.getString(R.string.distance_meter, df.format(distance));
        }
        return distanceDesc;
    }

    /**
     * 小数点格式化
     */
    public static String getFormatPrice(float price) {
        // Always two decimals, e.g. 3.5 becomes "3.50"; the decimal separator follows the default
        // locale because no locale is given.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(price);
    }

    /**
     * 下载文件
     * */
    public static boolean downloadFile(Context context, String url) {
        boolean isSucess = false;
        // An empty or null URL returns false without any toast.
        if (!TextUtils.isEmpty(url)) {
            // The URL is handed to whichever activity handles ACTION_VIEW, so the download itself
            // happens outside the app; NEW_TASK lets a non-Activity context start it.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                // true only means an activity was started, not that the file arrived.
                isSucess = true;
            } catch (Exception e) {
                DialogUtil.showShortPromptToast(context, context.getResources().getString(R.string.file_download_failed));
            }
        }
        return isSucess;
    }

    /**
     * 显示软键盘
     * */
    public static void showSoftInput(View view) {
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_FORCED keeps the keyboard up until it is explicitly hidden, e.g. by
            // hideSoftInput.
            inputManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        }
    }

    /**
     * 隐藏软键盘
     * */
    public static void hideSoftInput(View view) {
        if (view != null) {
            InputMethodManager m = (InputMethodManager) view.getContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            // Uses the view's window token, so the view has to be attached to a window for the
            // keyboard to close.
            m.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 重置PullToRefreshAdatpterView的emptyView
     * */
    public static <T extends AbsListView> void resetEmptyView(final PullToRefreshAdapterViewBase<T> pullToRefreshListView, boolean isReload) {
        if (pullToRefreshListView != null) {
            Context context = pullToRefreshListView.getContext();
            // A new empty view is inflated on every call and replaces the list's current one; with
            // a null parent, layout params from the layout's root are not applied.
            View emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty, null);
            pullToRefreshListView.getRefreshableView().setEmptyView(emptyView);

            // The tag holds the isReload flag, so the mode this empty view was set up in can be
            // read back from it later.
            if (emptyView != null && emptyView.getTag() != null) {
                if (((boolean)emptyView.getTag()) != isReload) {
                    emptyView.setTag(isReload);
                }
            } else {
                emptyView.setTag(isReload);
            }

            emptyView.setVisibility(View.VISIBLE);
            // In reload mode the reload button is shown and the failure drawable is used;
            // otherwise the button is gone and the no-data drawable is shown.
            emptyView.findViewById(R.id.bt_reload).setVisibility(isReload ? View.VISIBLE : View.GONE);
            ImageView imageView = emptyView.findViewById(R.id.iv_empty);
            imageView.setImageResource(isReload ? R.drawable.jiazaishibai_z : R.drawable.zanwushuju);
            if (isReload) {
                // The listener is attached only in reload mode; tapping the button puts the
                // pull-to-refresh widget into its refreshing state via setRefreshing(false).
                emptyView.findViewById(R.id.bt_reload).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pullToRefreshListView.setRefreshing(false);
                    }
                });
            }
        }
    }

    /**
     * 判断TextView是否为null或者为空
     * */
    public static boolean hasNullOrEmpty(TextView ... views) {
        // Null entries are skipped rather than counted, so the result is true only when some
        // non-null view has empty text; a null array or no arguments gives false.
        if (views != null) {
            for (TextView view : views) {
                if (view != null && TextUtils.isEmpty(view.getText().toString())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * MD5加密
     * */
    public static final String md5(final String s) {
        // Lower-case hex digit for each 4-bit value.
        final char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a',
            'b', 'c', 'd', 'e', 'f' };
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the hash of non-ASCII input depends
            // on it. A null s throws inside the try and ends in a null result from the catch.
            md.update(s.getBytes());
            byte[] digest = md.digest();
            int len = digest.length;
            char[] res = new char[len * 2];
            int k = 0;
            for (int i = 0; i < len; i++) {
                byte value = digest[i];
                // The byte is sign-extended to int before the shift, and the mask keeps only the
                // high nibble: 0xAB (-85) becomes 0xFFFFFFAB, >>> 4 gives 0x0FFFFFFA, & 0x0f gives
                // 0xA, so 'a' and then 'b' are written. The 16-byte digest yields 32 characters.
                res[k++] = hexDigits[value >>> 4 & 0x0f];
                res[k++] = hexDigits[value & 0x0f];
            }
            return new String(res);
        } catch (Exception e) {
            LogUtils.e(TAG, e);
            return null;
        }
    }

    /**
     * 电话号码星号
     */
    public static String getStarPhone(String phone) {
        String phoneDesc = phone;
        // Only input of exactly 11 characters is masked, e.g. "12345678901" becomes "123****8901";
        // null, empty or other lengths come back unchanged.
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            StringBuilder starPhone = new StringBuilder(phone.substring(0, 3));
            starPhone.append("****");
            starPhone.append(phone.substring(7, 11));
            phoneDesc = starPhone.toString();
        }
        return phoneDesc;
    }

    /**
     * 每4位插入一个空格
     * */
    public static String getSpaceNumber(String cardNumber) {
        if (!TextUtils.isEmpty(cardNumber) && cardNumber.length() > 4) {
            StringBuilder cardNumberDesc = new StringBuilder(cardNumber.substring(0, 4));
            // Appends each following block of up to four characters after a space, so the last
            // block may be shorter: "1234567890" becomes "1234 5678 90". Four or fewer characters
            // come back unchanged.
            for (int i = 4; i < cardNumber.length(); i += 4) {
                cardNumberDesc.append(" ").append(cardNumber.substring(i, Math.min(i + 4, cardNumber.length())));
            }
            cardNumber = cardNumberDesc.toString();
        }
        return cardNumber;
    }

    /**
     * 卡号星号
     */
    public static String getStarCardNumber(String cardNumber) {
        String cardNumberDesc = cardNumber;
        // Input of 8 or more characters keeps its first and last four, e.g. "1234567812345678"
        // becomes "1234 **** **** 5678"; exactly 8 characters keep all of them around the stars.
        // Shorter input comes back unchanged.
        if (!TextUtils.isEmpty(cardNumber) && cardNumber.length() >= 8) {
            StringBuilder starCardNumber = new StringBuilder(cardNumber.substring(0, 4));
            starCardNumber.append(" **** **** ");
            starCardNumber.append(cardNumber.substring(cardNumber.length() - 4, cardNumber.length()));
            cardNumberDesc = starCardNumber.toString();
        }
        return cardNumberDesc;
    }

    /**
     * 获取FileProvider名称
     */
    public static String getFileProviderName(Context context) {
        // Package name plus a fixed suffix, e.g. com.example.app gives
        // com.example.app.fileprovider.
        return context.getPackageName() + ".fileprovider";
    }

    /**
     * 设置RectF
     * */
    public static void setRectF(RectF rectF, float left, float top, float right, float bottom) {
        // A null rect is ignored; values are stored as given, with no check that left ≤ right or
        // top ≤ bottom.
        if (rectF != null) {
            rectF.left = left;
            rectF.top = top;
            rectF.bottom = bottom;
            rectF.right = right;
        }
    }

    /**
     * 判断是否已经登录
     */
    public static boolean checkLogin(Context context) {
        boolean isLogin = AppConfig.isLogin();
        // When logged out this also opens the login screen, so callers can treat false as meaning
        // the login flow has already been started.
        if (!isLogin) {
            JumpUtil.jumpToLogin(context);
        }

        return isLogin;
    }

    /**
     * 获取城一节H5地址
     */
    public static String getGhyjH5Url(Context context, int urlId) {
        // urlId must name a format string with two placeholders, filled in order with the h5_host
        // and h5_host_second strings.
        return context.getString(urlId, context.getString(R.string.h5_host),
                context.getString(R.string.h5_host_second));
    }

    /**
     * 获取H5地址
     */
    public static String getH5Url(Context context, int urlId) {
        // urlId must name a format string whose first placeholder takes server_ip.
        return context.getString(urlId, context.getString(R.string.server_ip));
    }

    public static String getH5Url(Context context, int urlId, String orderId) {
        // As above, with orderId filling the second placeholder.
        return context.getString(urlId, context.getString(R.string.server_ip),
                orderId);
    }

    /**
     * 获取本地订单类型
     */
    public static int getOrderType(int tabPosition) {
        // Other positions give TYPE_ALL. Position 4 maps to TYPE_DONE, and no position maps to 3.
        int orderType = GlobalConstant.OrderType.TYPE_ALL;
        // Positions 1 to 4 each select their own order type; 0, negative and higher positions keep
        // TYPE_ALL.
        switch (tabPosition) {
            case 1:
                orderType = GlobalConstant.OrderType.TYPE_NOT_PAY;
                break;
            case 2:
                orderType = GlobalConstant.OrderType.TYPE_NOT_USE;
                break;
            case 3:
                orderType = GlobalConstant.OrderType.TYPE_NOT_REMARK;
                break;
            case 4:
                orderType = GlobalConstant.OrderType.TYPE_DONE;
                break;
            default:
                break;
        }

        return orderType;
    }

    /**
     * 利用反射获取实例的某个Field的值
     */
    public static Object getObject(Object processor, String fieldName) throws NoSuchFieldException, IllegalAccessException {
        if (processor != null) {
            // Starts at the runtime class and walks up the superclasses, so a subclass field
            // shadows a parent field of the same name, and private parent fields are reachable.
            Class<?> clazz = processor.getClass();
            // 当父类为null的时候说明到达了最上层的父类(Object类).
            while (clazz != null) {
                try {
                    Field field = clazz.getDeclaredField(fieldName);
                    // setAccessible opens private or protected fields for reading; an
                    // IllegalAccessException is not caught here and goes to the caller.
                    if (!field.isAccessible()) {
                        field.setAccessible(true);
                    }
                    return field.get(processor);
                } catch (NoSuchFieldException e) {
                    // Each class that lacks the field logs one error before the search moves to
                    // its parent.
                    LogUtils.e(TAG, e);
                    clazz = clazz.getSuperclass();
                }
            }

            // Reached only after Object has been searched without a match.
            throw new NoSuchFieldException("field " + fieldName + " not found in " + processor.getClass());
        }

        // A null instance gives null instead of throwing, so null can mean either no instance or a
        // field whose value is null.
        return null;
    }

    /**
     * 利用反射设置Field
     */
    public static boolean setField(Object target, String fieldName, Object fieldValue) {
        boolean flag = true;
        if (target != null && !TextUtils.isEmpty(fieldName)) {
            Field field;
            // Same upward search as getObject, but any exception, including a type mismatch from
            // set, is logged and the search goes on to the superclass instead of stopping.
            for (Class<?> clazz = target.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
                try {
                    field = clazz.getDeclaredField(fieldName);
                    if (field != null) {
                        field.setAccessible(true);
                        field.set(target, fieldValue);
                        LogUtils.i(TAG, "success to set {}'s field {} to {}.", target, fieldName, fieldValue);
                        // Returns true at the first class where the set succeeds.
                        return flag;
                    }
                } catch (Exception e) {
                    LogUtils.e(TAG, e);
                }
            }

            LogUtils.e(TAG, "failed to set {}'s field {} to {}.", target, fieldName, fieldValue);
            flag = false;
        } else {
            // A null target or empty field name fails without logging.
            flag = false;
        }

        return flag;
    }

    /**
     * 清除用户信息
     */
    public static void clearUserData() {
        // Resets the login flag and each stored user field in AppConfig; no screen is opened.
        AppConfig.setIsLogin(false);
        AppConfig.setUserInfo(null);
        AppConfig.setToken(null);
        AppConfig.setUserId(null);
        AppConfig.setHasPayPassword(false);
        AppConfig.setPassword(null);
        AppConfig.setAvatar(null);
        AppConfig.setNickName(null);
        AppConfig.setInviteCode(null);
    }

    /**
     * 导航
     *
     * @param context 上下文
     * @param lat     纬度
     * @param lng     经度
     */
    public static void navigate(Context context, final double lat, final double lng) {
        // Builds an Android intent URI: the part before #Intent becomes the data with scheme
        // bdapp, and package limits it to the Baidu Map app. The origin is the stored position as
        // latitude,longitude, and the destination uses the arguments in the same order; this
        // method takes lat before lng, unlike getDistanceDesc.
        StringBuffer stringBuffer = new StringBuffer("intent://map/direction?");
        stringBuffer.append("origin=" + AppConfig.getLat() + "," + AppConfig.getLng());
        stringBuffer.append("&destination=" + lat + "," + lng);
        stringBuffer.append("&mode=driving");
        stringBuffer.append("#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
        LogUtils.i(TAG, "baidu map navigation param: {}", stringBuffer.toString());

        Intent intent = null;
        try {
            // A malformed URI ends the method after logging, and neither the app nor the SDK
            // fallback is tried.
            intent = Intent.parseUri(stringBuffer.toString(), Intent.URI_ANDROID_APP_SCHEME);
        } catch (URISyntaxException e) {
            LogUtils.e(TAG, e);
            return;
        }

        if (ExtendUtil.isAppInstalled("com.baidu.BaiduMap")) {//如果安装了百度地图
            // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            DialogUtil.showShortPromptToast(context, context.getString(R.string.navigation_baidu_map));
        } else {//没有安装使用百度sdk导航
            // Without the app installed, the Baidu map SDK navigation call is used with the same
            // start and end points; if it reports that navigation is not supported, the error is
            // only logged.
            LatLng myLocation = new LatLng(AppConfig.getLat(), AppConfig.getLng());
            LatLng endLocation = new LatLng(lat, lng);
            NaviParaOption naviPara = new NaviParaOption()
                    .startPoint(myLocation)
                    .endPoint(endLocation);

            try {
                BaiduMapNavigation.openBaiduMapNavi(naviPara, context);
            } catch (BaiduMapAppNotSupportNaviException e) {
                LogUtils.e(TAG, e);
            }
        }
    }
}
