/*
 * A pull-to-refresh WebView whose inner view is a BridgeWebView built with the same attributes, so
 * JS bridge calls work on getRefreshableView().
 */
package com.elrenor.ghej.ui.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * 下拉刷新的WebView，内部是BridgeWebView（H5Activity把getRefreshableView()当BridgeWebView用）
 */
public class PullToRefreshBridgeWebView extends PullToRefreshWebView {

    public PullToRefreshBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected WebView createRefreshableView(Context context, AttributeSet attrs) {
        WebView webView = new BridgeWebView(context, attrs);
        // Gives the view the id that the library's resources define for its web view, so any
        // lookup by that id finds this view.
        webView.setId(com.handmark.pulltorefresh.library.R.id.webview);
        return webView;
    }
}
