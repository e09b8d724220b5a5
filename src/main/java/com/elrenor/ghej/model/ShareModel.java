/*
 * Link, title, description and image address of shared content, all given together in the
 * constructor.
 */
package com.elrenor.ghej.model;

/**
 * 分享内容
 */
public class ShareModel {
    public String url;
    public String title;
    public String desc;
    public String imgUrl;

    public ShareModel(String url, String title, String desc, String imgUrl) {
        this.url = url;
        this.title = title;
        this.desc = desc;
        this.imgUrl = imgUrl;
    }
}
