/*
 * Gives static access to app settings. Login state, token, user id, profile fields, city and push
 * switch are read and written one key at a time through SharedPreferenceUtil with the application
 * instance as context, so they persist between runs. User info and the city list are stored as
 * JSON strings. Screen size and location are plain static fields that stay zero after each process
 * start until they are set again. Getters cast the stored object, so each key must be written with
 * the same type it is read as.
 */
package com.elrenor.ghej.common.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.elrenor.ghej.RushApplication;
import com.elrenor.ghej.common.constants.GlobalConstant;
import com.elrenor.ghej.common.constants.GlobalConstant.SharedPreferenceConstant;
import com.elrenor.ghej.common.parse.JsonUtil;
import com.elrenor.ghej.model.usercenter.ProCityUnionList;
import com.elrenor.ghej.model.usercenter.UserData;
import com.elrenor.ghej.utils.ExtendUtil;
import com.elrenor.ghej.utils.SharedPreferenceUtil;

/**
 * 应用配置：用户信息、城市等保存在SharedPreferences（RushAndroid），
 * 屏幕尺寸和定位经纬度只保存在内存中
 */
public class AppConfig {

    /**
     * The static fields below live only in memory and read 0 until their setters run.
     */
    private static int sScreenWidth;
    private static int sScreenHeight;
    private static float sScreenSize;
    private static double sLat;
    private static double sLng;

    /**
     * Uses the application instance, so callers do not pass a Context.
     */
    private static Context getContext() {
        return RushApplication.getInstance();
    }

    /**
     * Returns the stored value or defaultValue; each caller casts the result to the type it
     * expects.
     */
    private static Object get(String key, Object defaultValue) {
        return SharedPreferenceUtil.getSharedPreferences(getContext(), key, defaultValue);
    }

    private static void set(String key, Object value) {
        SharedPreferenceUtil.setSharedPreferences(getContext(), key, value);
    }

    /**
     * Reads the debuggable flag of the installed app's ApplicationInfo, so the answer follows the
     * build that was installed.
     */
    public static boolean isDebug() {
        return (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static String getAppVersion() {
        return ExtendUtil.getAppVersion(getContext());
    }

    /**
     * Unboxes the stored Boolean; it is false until setIsLogin(true) has been written.
     */
    public static boolean isLogin() {
        return (Boolean) get(SharedPreferenceConstant.IS_LOGIN, false);
    }

    public static void setIsLogin(boolean isLogin) {
        set(SharedPreferenceConstant.IS_LOGIN, isLogin);
    }

    /**
     * 以JSON保存登录返回的用户信息，null清除
     */
    public static void setUserInfo(UserData userData) {
        set(SharedPreferenceConstant.USER_INFO, userData == null ? null : JsonUtil.encode(userData));
    }

    /**
     * Null until setToken has stored a value.
     */
    public static String getToken() {
        return (String) get(SharedPreferenceConstant.TOKEN, null);
    }

    public static void setToken(String token) {
        set(SharedPreferenceConstant.TOKEN, token);
    }

    public static String getUserId() {
        return (String) get(SharedPreferenceConstant.USER_ID, null);
    }

    public static void setUserId(String userId) {
        set(SharedPreferenceConstant.USER_ID, userId);
    }

    public static boolean hasPayPassword() {
        return (Boolean) get(SharedPreferenceConstant.HAS_PAY_PASSWORD, false);
    }

    public static void setHasPayPassword(boolean hasPayPassword) {
        set(SharedPreferenceConstant.HAS_PAY_PASSWORD, hasPayPassword);
    }

    public static String getPhoneNumber() {
        return (String) get(SharedPreferenceConstant.PHONE_NUMBER, null);
    }

    public static void setPhoneNumber(String phoneNumber) {
        set(SharedPreferenceConstant.PHONE_NUMBER, phoneNumber);
    }

    public static String getPassword() {
        return (String) get(SharedPreferenceConstant.PASSWORD, null);
    }

    public static void setPassword(String password) {
        set(SharedPreferenceConstant.PASSWORD, password);
    }

    public static String getAvatar() {
        return (String) get(SharedPreferenceConstant.AVATAR, null);
    }

    public static void setAvatar(String avatar) {
        set(SharedPreferenceConstant.AVATAR, avatar);
    }

    public static String getNickName() {
        return (String) get(SharedPreferenceConstant.NICK_NAME, null);
    }

    public static void setNickName(String nickName) {
        set(SharedPreferenceConstant.NICK_NAME, nickName);
    }

    public static String getInviteCode() {
        return (String) get(SharedPreferenceConstant.INVITE_CODE, null);
    }

    public static void setInviteCode(String inviteCode) {
        set(SharedPreferenceConstant.INVITE_CODE, inviteCode);
    }

    public static String getUnionId() {
        return (String) get(SharedPreferenceConstant.UNION_ID, null);
    }

    public static void setUnionId(String unionId) {
        set(SharedPreferenceConstant.UNION_ID, unionId);
    }

    /**
     * DEFAULT_CITY_CODE is converted with String.valueOf, so the default has the same type as the
     * stored value and the String cast holds.
     */
    public static String getCityCode() {
        return (String) get(SharedPreferenceConstant.PROPERTY_CITY_CODE, String.valueOf(GlobalConstant.DEFAULT_CITY_CODE));
    }

    public static void setCityCode(String cityCode) {
        set(SharedPreferenceConstant.PROPERTY_CITY_CODE, cityCode);
    }

    public static String getCityName() {
        return (String) get(SharedPreferenceConstant.PROPERTY_CITY_NAME, GlobalConstant.DEFAULT_CITY_NAME);
    }

    public static void setCityName(String cityName) {
        set(SharedPreferenceConstant.PROPERTY_CITY_NAME, cityName);
    }

    /**
     * 省份-城市-工会列表，启动时从服务器获取（MainActivity）
     */
    public static ProCityUnionList getCityList() {
        // Reads the JSON string written by setCityList and decodes it into a ProCityUnionList;
        // before any save, the string passed to decode is null.
        return JsonUtil.decode((String) get(SharedPreferenceConstant.CITY_LIST, null), ProCityUnionList.class);
    }

    public static void setCityList(ProCityUnionList cityList) {
        set(SharedPreferenceConstant.CITY_LIST, cityList == null ? null : JsonUtil.encode(cityList));
    }

    /**
     * Push counts as on until setPushSwitch(false) is stored.
     */
    public static boolean isPushSwitchOn() {
        return (Boolean) get(SharedPreferenceConstant.PUSH_SWITCH, true);
    }

    public static void setPushSwitch(boolean isOn) {
        set(SharedPreferenceConstant.PUSH_SWITCH, isOn);
    }

    /**
     * Both coordinates are 0 until setLocation runs, so an unset location reads as the point 0,0.
     */
    public static double getLat() {
        return sLat;
    }

    public static double getLng() {
        return sLng;
    }

    /**
     * 定位结果
     */
    public static void setLocation(double lat, double lng) {
        // Both values are written in one call, so latitude and longitude come from the same fix.
        sLat = lat;
        sLng = lng;
    }

    public static int getScreenWidth() {
        return sScreenWidth;
    }

    public static void setScreenWidth(int screenWidth) {
        sScreenWidth = screenWidth;
    }

    public static int getScreenHeight() {
        return sScreenHeight;
    }

    public static void setScreenHeight(int screenHeight) {
        sScreenHeight = screenHeight;
    }

    /**
     * 屏幕对角线尺寸（英寸）
     */
    public static void setScreenSize(float screenSize) {
        sScreenSize = screenSize;
    }
}
