// Stand-in for the JsBridge library (com.github.lzyzsd.jsbridge): receives the answer to a message. Not the vendor's code.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {

    void onCallBack(String data);
}
