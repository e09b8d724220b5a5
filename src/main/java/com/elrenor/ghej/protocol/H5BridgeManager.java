/*
 * Registers two named handlers on the activity's bridge WebView: getToken answers with the login
 * token, and closePage finishes the activity. Both handlers capture the activity passed in, so its
 * mWebView must exist before this method is called.
 */
package com.elrenor.ghej.protocol;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.elrenor.ghej.common.config.AppConfig;
import com.elrenor.ghej.ui.activity.H5Activity;

/**
 * 注册H5页面可调用的原生方法
 */
public class H5BridgeManager {

    public void registerFuncForJs(final H5Activity activity) {
        // 获取用户token，未登录时为空
        activity.mWebView.registerHandler("getToken", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                function.onCallBack(AppConfig.isLogin() ? AppConfig.getToken() : "");
            }
        });
        // 关闭当前页面
        activity.mWebView.registerHandler("closePage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // closePage ignores its data and never calls the callback, so the page gets no
                // reply.
                activity.finish();
            }
        });
    }
}
