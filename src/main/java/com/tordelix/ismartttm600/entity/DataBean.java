/*
 * Wraps a single AppVersionInfo behind a getter and setter; it stays null until set.
 */
package com.tordelix.ismartttm600.entity;

public class DataBean {
    private AppVersionInfo clientInfo;

    public AppVersionInfo getClientInfo() {
        return clientInfo;
    }

    public void setClientInfo(AppVersionInfo clientInfo) {
        this.clientInfo = clientInfo;
    }
}
