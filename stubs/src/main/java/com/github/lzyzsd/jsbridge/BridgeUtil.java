// Stand-in for the JsBridge library (com.github.lzyzsd.jsbridge): loads the page side of the bridge (an asset
// script) into a WebView. Not the vendor's code.
package com.github.lzyzsd.jsbridge;

import android.os.Build;
import android.webkit.WebView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BridgeUtil {

    public static void webViewLoadLocalJs(WebView view, String path) {
        try {
            InputStream in = view.getContext().getAssets().open(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            runJs(view, out.toString("UTF-8"));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the bridge script " + path, e);
        }
    }

    static void runJs(WebView view, String js) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            view.evaluateJavascript(js, null);
        } else {
            view.loadUrl("javascript:" + js);
        }
    }
}
