// Stand-in for the JsBridge library (com.github.lzyzsd.jsbridge): a handler that a page calls by name. Not the vendor's code.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {

    /** data is what the page sent; answer through function. */
    void handler(String data, CallBackFunction function);
}
