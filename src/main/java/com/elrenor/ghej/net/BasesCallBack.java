/*
 * Turns Retrofit's callback into two hooks, onSuccess and onError, by checking the response
 * envelope. retInfo is set before either hook runs, so subclasses can read it inside them. When
 * the code means not logged in, the stored user data is cleared and the login page is opened
 * first, and onError is still called afterwards.
 */
package com.elrenor.ghej.net;

import com.elrenor.ghej.R;
import com.elrenor.ghej.RushApplication;
import com.elrenor.ghej.common.constants.GlobalConstant;
import com.elrenor.ghej.common.log.LogUtils;
import com.elrenor.ghej.model.BaseResponse;
import com.elrenor.ghej.utils.ExtendUtil;
import com.elrenor.ghej.utils.JumpUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 解析BaseResponse：成功调用onSuccess，未登录清除用户信息并跳转登录，其他情况调用onError。
 * retInfo保存服务器返回的提示信息。
 */
public abstract class BasesCallBack<T> implements Callback<BaseResponse<T>> {

    private static final String TAG = BasesCallBack.class.getSimpleName();

    protected String retInfo;

    /**
     * This class only ever passes false for fromCache.
     */
    protected abstract void onSuccess(T data, boolean fromCache);

    protected abstract void onError(String errorCode, String errorMsg);

    @Override
    public void onResponse(Call<BaseResponse<T>> call, Response<BaseResponse<T>> response) {
        BaseResponse<T> body = response.body();
        // A missing body, for example after an HTTP error status, reports the HTTP status code as
        // the error code along with a generic load-failure message.
        if (body == null) {
            retInfo = RushApplication.getInstance().getString(R.string.load_fail_message);
            onError(String.valueOf(response.code()), retInfo);
            return;
        }

        retInfo = body.retInfo;
        if (GlobalConstant.HttpResultCode.CODE_SUCCESS.equals(body.retCode)) {
            onSuccess(body.data, false);
        } else {
            if (GlobalConstant.HttpResultCode.CODE_NOT_LOGIN.equals(body.retCode)) {
                ExtendUtil.clearUserData();
                JumpUtil.jumpToLogin();
            }
            onError(body.retCode, body.retInfo);
        }
    }

    @Override
    public void onFailure(Call<BaseResponse<T>> call, Throwable t) {
        LogUtils.e(TAG, t);
        retInfo = RushApplication.getInstance().getString(R.string.load_fail_message);
        // A network or parsing failure has no server code, so errorCode is null here, and onError
        // implementations must accept null.
        onError(null, retInfo);
    }
}
