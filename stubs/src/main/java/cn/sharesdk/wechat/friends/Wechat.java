// Stand-in for ShareSDK (cn.sharesdk): the WeChat friends platform. Not the vendor's code.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat {
    public static final String NAME = "Wechat";

    public static class ShareParams extends Platform.ShareParams {
    }
}
