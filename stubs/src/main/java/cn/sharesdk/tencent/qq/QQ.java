// Stand-in for ShareSDK (cn.sharesdk): the QQ platform. Not the vendor's code.
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
