/*
 * Result of an update check; both flags are strings and must be compared as text.
 */
package com.elrenor.ghej.model.home;

/**
 * 版本更新信息
 */
public class UpgradeData {

    // 1有更新
    public String isUpdate;
    // 1强制更新
    public String isCompel;
    public String updateInfo;
}
