// Stand-in for the JsBridge library (com.github.lzyzsd.jsbridge): a WebView that exchanges messages with its page.
// Not the vendor's code. The protocol (the page side is assets/WebViewJavascriptBridge.js):
// - the page queues its messages and navigates a hidden frame to yy://__QUEUE_MESSAGE__/; the WebViewClient sees
//   a yy:// url and calls flushMessageQueue, which asks the page for its queue (WebViewJavascriptBridge._fetchQueue);
// - the page answers by navigating to yy://return/_fetchQueue/<url-encoded JSON array of messages>; the client
//   decodes the url and calls handlerReturnData, which runs each call through its handler (the default handler
//   for unknown names);
// - the handlers' answers reach the page as WebViewJavascriptBridge._handleMessageFromNative(json), carrying the
//   call's callbackId as responseId; until the first page has finished loading they wait in the startup messages.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {
    static final String SCHEME = "yy://";
    static final String RETURN_DATA = "yy://return/";
    static final String FETCH_QUEUE = "_fetchQueue";
    static final String JS_FILE = "WebViewJavascriptBridge.js";

    private final Map<String, BridgeHandler> mHandlers = new HashMap<>();
    private final Map<String, CallBackFunction> mCallbacks = new HashMap<>();
    private BridgeHandler mDefaultHandler = new DefaultHandler();
    private List<Message> mStartupMessage = new ArrayList<>();

    public BridgeWebView(Context context) {
        this(context, null);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new BridgeWebViewClient());
    }

    public List<Message> getStartupMessage() {
        return mStartupMessage;
    }

    public void setStartupMessage(List<Message> startupMessage) {
        mStartupMessage = startupMessage;
    }

    public void setDefaultHandler(BridgeHandler handler) {
        mDefaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        mHandlers.put(handlerName, handler);
    }

    private void queueMessage(Message m) {
        if (mStartupMessage != null) {
            mStartupMessage.add(m);
        } else {
            dispatchMessage(m);
        }
    }

    public void dispatchMessage(Message m) {
        BridgeUtil.runJs(this, "WebViewJavascriptBridge._handleMessageFromNative(" + m.toJson() + ");");
    }

    /** Asks the page for the messages it has queued; they come back through handlerReturnData. */
    public void flushMessageQueue() {
        mCallbacks.put(FETCH_QUEUE, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                for (Message m : Message.listFromJson(data)) {
                    BridgeHandler handler = mHandlers.get(m.handlerName);
                    (handler != null ? handler : mDefaultHandler).handler(m.data, answer(m.callbackId));
                }
            }
        });
        BridgeUtil.runJs(this, "WebViewJavascriptBridge._fetchQueue();");
    }

    /** Sends a handler's answer back to the page, when the page waits for one. */
    private CallBackFunction answer(final String callbackId) {
        return new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                if (callbackId != null) {
                    Message response = new Message();
                    response.responseId = callbackId;
                    response.responseData = data;
                    queueMessage(response);
                }
            }
        };
    }

    /** url (already url-decoded): yy://return/&lt;function&gt;/&lt;data&gt;. */
    public void handlerReturnData(String url) {
        String rest = url.substring(RETURN_DATA.length());
        int slash = rest.indexOf('/');
        String function = slash < 0 ? rest : rest.substring(0, slash);
        CallBackFunction callback = mCallbacks.remove(function);
        if (callback != null) {
            callback.onCallBack(slash < 0 ? "" : rest.substring(slash + 1));
        }
    }

    /** Routes the bridge's urls and loads the page side of the bridge; a screen with its own client does the same. */
    private class BridgeWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith(SCHEME)) {
                try {
                    url = URLDecoder.decode(url, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
                if (url.startsWith(RETURN_DATA)) {
                    handlerReturnData(url);
                } else {
                    flushMessageQueue();
                }
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            BridgeUtil.webViewLoadLocalJs(view, JS_FILE);
            if (mStartupMessage != null) {
                for (Message m : mStartupMessage) {
                    dispatchMessage(m);
                }
                mStartupMessage = null;
            }
        }
    }
}
