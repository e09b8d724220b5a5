/*
 * Contact details for the union: phone, address, info text and a coordinate pair. The fields are
 * private with getters only, so nothing in this class sets them.
 */
package com.elrenor.ghej.model.home;

/**
 * 关于工会
 */
public class AboutUnion {

    private String phone;
    private String addr;
    private String info;
    // 经度
    private String lang;
    // 纬度
    private String lat;

    public String getPhone() {
        return phone;
    }

    public String getAddr() {
        return addr;
    }

    public String getInfo() {
        return info;
    }

    public String getLang() {
        return lang;
    }

    public String getLat() {
        return lat;
    }
}
