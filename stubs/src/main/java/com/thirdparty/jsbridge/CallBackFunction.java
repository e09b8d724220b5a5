// Stand-in for the JsBridge library (com.thirdparty.jsbridge): receives the answer to a message. Not the vendor's code.
package com.thirdparty.jsbridge;

public interface CallBackFunction {

    void onCallBack(String data);
}
