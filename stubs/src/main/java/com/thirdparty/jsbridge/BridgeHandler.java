// Stand-in for the JsBridge library (com.thirdparty.jsbridge): a handler that a page calls by name. Not the vendor's code.
package com.thirdparty.jsbridge;

public interface BridgeHandler {

    /** data is what the page sent; answer through function. */
    void handler(String data, CallBackFunction function);
}
