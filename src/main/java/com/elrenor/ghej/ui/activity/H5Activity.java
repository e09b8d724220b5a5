package com.elrenor.ghej.ui.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.github.lzyzsd.jsbridge.BridgeUtil;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.github.lzyzsd.jsbridge.Message;
import com.elrenor.ghej.R;
import com.elrenor.ghej.common.config.AppConfig;
import com.elrenor.ghej.common.log.LogUtils;
import com.elrenor.ghej.protocol.H5BridgeManager;
import com.elrenor.ghej.protocol.ProtocolManager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class H5Activity extends BaseActivity {

    private static final String TAG = H5Activity.class.getSimpleName();

    /**
     * WebView reports load progress from 0 to 100; at this value the page counts as loaded and the
     * bar is hidden.
     */
    private static final int MAX_PROGRESS = 100;
    public BridgeWebView mWebView;

    private String mTitle;
    private String mUrl;

    private PullToRefreshWebView mPullToRefreshWebView;
    private TextView mTitleView;
    private ProgressBar mProgressBar;

    /**
     * Whether the page's own title may replace the title passed in the Intent; it defaults to true
     * when the extra is absent.
     */
    private boolean mResetTitle;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_h5;
    }

    @Override
    protected void getIntentData() {

        mTitle = getIntent().getStringExtra("h_title");
        mUrl = getIntent().getStringExtra("url");
        Log.i("H5Activity", "H5Activity mUrl=" + mUrl);
        mResetTitle = getIntent().getBooleanExtra("h5_reset_title", true);
    }


    @Override
    protected void initHeaderView() {
        mTitleView = findViewById(R.id.tv_title);
        mTitleView.setText(mTitle);
    }

    @Override
    protected void initContentView() {
        mProgressBar = findViewById(R.id.pb_loading);
        mPullToRefreshWebView = findViewById(R.id.pull_refresh_webview);
        // The layout must supply a BridgeWebView as the refreshable view, or this cast throws.
        mWebView = (BridgeWebView) mPullToRefreshWebView.getRefreshableView();

        findViewById(R.id.tv_back).setOnClickListener(this);

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        // The app cache lives in a private app directory named "webview_cache".
        settings.setAppCachePath(getDir("webview_cache", Context.MODE_PRIVATE).getPath());
        settings.setUseWideViewPort(true);
        settings.setSavePassword(false);
        enableWebContentDebugging();
        enableMixedContentMode();
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setWebViewClient(new RushWebViewClient());
        mWebView.setWebChromeClient(new RushChromeClient());

        //js call back
        mWebView.setDefaultHandler(new DefaultHandler());
        // Handlers are registered here, before initData loads the URL, so the page can call them
        // from its first load.
        new H5BridgeManager().registerFuncForJs(this);

        mPullToRefreshWebView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<WebView>() {
            @Override
            public void onRefresh(PullToRefreshBase<WebView> refreshView) {

                WebView webView = refreshView.getRefreshableView();
                // With no web view, the refresh is ended at once so the spinner does not stay.
                // Otherwise the reload's onPageFinished or onReceivedError ends it.
                if (webView == null) {
                    mPullToRefreshWebView.onRefreshComplete();
                } else {
                    LogUtils.i(TAG, "refresh url: {}", webView.getUrl());
                    webView.reload();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Relies on initContentView having already set mWebView.
        mWebView.loadUrl(mUrl);
        LogUtils.i(TAG, "loadUrl:{}", mUrl);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void enableWebContentDebugging() {
        // Turns remote debugging on only in debug builds running API 19 or later.
        if (AppConfig.isDebug() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void enableMixedContentMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The mixed-content setting exists only from API 21, so older devices keep their
            // default.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            default:
                // Any other clicked view is passed to the base class.
                super.onClick(v);
                break;
        }
    }

    private class RushWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.d(TAG, "The override url: {}", url);

            boolean override;
            // ProtocolManager gets the first chance; when it resolves the URL, the WebView does
            // not load it.
            if (ProtocolManager.resolve(H5Activity.this, url, false)) {
                override = true;
            } else {

                //url decode
                try {
                    // If decoding fails, url keeps its encoded form. UTF-8 is always supported, so
                    // this catch is not expected to run.
                    url = URLDecoder.decode(url, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    LogUtils.e(TAG, e.toString());
                }

                if (url.startsWith("yy://return/")) {
                    mWebView.handlerReturnData(url);
                    override = true;
                } else if (url.startsWith("yy://")) {
                    mWebView.flushMessageQueue();
                    override = true;
                } else {
                    // Anything else gets the default handling, which returns false and lets the
                    // WebView load the URL itself.
                    override = super.shouldOverrideUrlLoading(view, url);
                }
            }

            return override;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Ends any pull-to-refresh started in onRefresh.
            mPullToRefreshWebView.onRefreshComplete();
            // The bridge script must be injected after every page load. Messages queued before it
            // existed are then dispatched, and the list is cleared so they are sent only once.
            BridgeUtil.webViewLoadLocalJs(view, "WebViewJavascriptBridge.js");
            if (mWebView.getStartupMessage() != null) {
                for (Message m : mWebView.getStartupMessage()) {
                    mWebView.dispatchMessage(m);
                }
                mWebView.setStartupMessage(null);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // A failed load also ends the refresh; otherwise the spinner would keep spinning.
            mPullToRefreshWebView.onRefreshComplete();
        }
    }

    private class RushChromeClient extends WebChromeClient {

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            LogUtils.d(TAG, "{} -- From line {}", consoleMessage.message(), consoleMessage.lineNumber());
            // Returning true marks the console message as handled once it has been logged.
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            LogUtils.i(TAG, "RushChromeClient onReceivedTitle: {}", title);
            super.onReceivedTitle(view, title);
            // The page title replaces the header only when the Intent allowed it and the title is
            // non-empty.
            if (mResetTitle && !TextUtils.isEmpty(title)) {
                mTitleView.setText(title);
            }

        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (mProgressBar != null) {
                // For example, progress 40 shows the bar at 40, and progress 100 hides it.
                mProgressBar.setVisibility(newProgress >= MAX_PROGRESS ? View.GONE : View.VISIBLE);
                mProgressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

}
