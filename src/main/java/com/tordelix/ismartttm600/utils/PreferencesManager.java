/*
 * Keeps a single shared wrapper around the private SharedPreferences file "SHARE_DATA". The
 * generic put and get lowercase their keys, while setUrl/getUrl and setQrCode/getQrCode use fixed
 * keys. QRCodeShareUtils uses the url and qrCode pair as its cache. Every write uses commit, so it
 * finishes on the calling thread.
 */
package com.tordelix.ismartttm600.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class PreferencesManager {

    private PreferencesManager(Context context, String name) {
        mContext = context;
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private PreferencesManager(Context context) {
        this(context, shareName);
    }

    private static PreferencesManager instance = null;

    private SharedPreferences preferences;

    private Context mContext;

    private static String shareName = "SHARE_DATA";

    private final String tag = PreferencesManager.class.getSimpleName();


    private String DATA_URL = "/data/data/";
    private String SHARED_PREFS = "/shared_prefs";


    public static PreferencesManager getInstance(Context context) {
        return getInstance(context, shareName);
    }


    /**
     * Double-checked locking creates the instance only once. The context and dataName given on
     * that first call are kept, and any later arguments are ignored.
     */
    private static PreferencesManager getInstance(Context context, String dataName) {
        if (instance == null) {
            synchronized (PreferencesManager.class) {
                if (instance == null) {
                    instance = new PreferencesManager(context, dataName);
                }
            }
        }
        return instance;
    }

    public void put(String kdy, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (editor != null) {
            // put and get both lowercase a non-empty key, so "Key" and "key" share one entry. A
            // null or empty key is passed through unchanged. Because of the lowercasing, get
            // cannot reach the camel-case key that setQrCode writes.
            editor.putString(!TextUtils.isEmpty(kdy) ? kdy.toLowerCase() : kdy, value);
            editor.commit();
        }
    }

    public String get(String kdy, String defaultValue) {

        String k = (!TextUtils.isEmpty(kdy)) ? kdy.toLowerCase() : kdy;
        return preferences.getString(k, defaultValue);
    }

    public void setUrl(String url) {
        // commit writes to disk synchronously before returning.
        preferences.edit().putString("url", url).commit();
    }

    public String getUrl() {
        return preferences.getString("url", "");
    }

    public void setQrCode(String qrCode) {
        preferences.edit().putString("qrCode", qrCode).commit();
    }

    public String getQrCode() {
        return preferences.getString("qrCode", "");
    }

}
