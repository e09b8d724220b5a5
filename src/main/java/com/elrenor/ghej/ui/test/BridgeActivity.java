/*
 * A test screen that loads a local HTML page into a BridgeWebView and answers the page's
 * submitFromWeb calls.
 */
package com.elrenor.ghej.ui.test;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.elrenor.ghej.R;
import com.elrenor.ghej.ui.activity.BaseActivity;
import com.elrenor.ghej.utils.DialogUtil;

/**
 * JS桥测试：本地页面调用原生注册的submitFromWeb，并显示原生的应答
 */
public class BridgeActivity extends BaseActivity {

    private BridgeWebView mWebView;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_bridge;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        setActivityTitle(R.string.bridge_title);
        mWebView = findViewById(R.id.web_view);
        // The handler shows the page's data as a short toast. It then sends back the bridge_answer
        // string, formatted with that data, through the callback.
        mWebView.registerHandler("submitFromWeb", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                DialogUtil.showShortPromptToast(BridgeActivity.this, data);
                function.onCallBack(getString(R.string.bridge_answer, data));
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // mWebView must already be set by initContentView. The page loads after the handler is
        // registered, so its first call can be answered.
        mWebView.loadUrl("file:///android_asset/bridge_test.html");
    }
}
