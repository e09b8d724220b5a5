/*
 * Decides whether a link is handled natively. Only http and https links are handled, by opening an
 * H5 page with an empty title. Every other link returns false, leaving it to the caller.
 */
package com.elrenor.ghej.protocol;

import android.content.Context;

import com.elrenor.ghej.utils.JumpUtil;

/**
 * 链接分发：网页链接在H5Activity中打开
 */
public class ProtocolManager {

    public static boolean resolve(Context context, String url) {
        return resolve(context, url, true);
    }

    /**
     * @param openWebLink 是否在新的H5页面打开网页链接；H5Activity传false，让WebView自己加载
     * @return true表示链接已处理
     */
    public static boolean resolve(Context context, String url, boolean openWebLink) {
        if (openWebLink && (url.startsWith("http://") || url.startsWith("https://"))) {
            JumpUtil.jumpToH5(context, "", url);
            return true;
        }
        return false;
    }
}
