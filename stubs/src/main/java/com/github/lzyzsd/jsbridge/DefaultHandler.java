// Stand-in for the JsBridge library (com.github.lzyzsd.jsbridge): takes the page's messages that name no registered
// handler, and answers them with no data so that the page's callback still runs. Not the vendor's code.
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
        function.onCallBack(null);
    }
}
