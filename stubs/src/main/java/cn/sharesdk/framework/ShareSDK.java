// Stand-in for ShareSDK (cn.sharesdk): sharing to outside social services is not rebuilt here. Not the vendor's code.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    /** Nothing to set up: no platform client is reachable from this stand-in. */
    public static void initSDK(Context context) {
    }

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
