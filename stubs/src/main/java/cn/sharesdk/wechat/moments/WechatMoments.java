// Stand-in for ShareSDK (cn.sharesdk): the WeChat moments platform. Not the vendor's code.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
