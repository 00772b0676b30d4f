package com.tordelix.ismartttm600.entity;

/**
 * App version offered by the server, with the URL to download it from.
 */
public class AppVersionInfo {
    private String version;
    private String url;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
