package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for MMKV (com.tencent:mmkv), whose native library no JVM here loads. It keeps the
 * members the app calls and hands the storage on to a SharedPreferences file of the context given
 * to initialize. Writes are committed at once, as MMKV's are.
 */
public class MMKV {
    private static final String PREFERENCES_NAME = "mmkv_default";
    private static Context appContext;

    private final SharedPreferences preferences;

    private MMKV(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Returns the folder the data lives in, as MMKV does (here the shared_prefs folder).
     */
    public static String initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return appContext.getDataDir() + "/shared_prefs";
    }

    public static MMKV defaultMMKV() {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(appContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE));
    }

    public SharedPreferences.Editor putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = preferences.edit().putBoolean(key, value);
        editor.commit();
        return editor;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public SharedPreferences.Editor putLong(String key, long value) {
        SharedPreferences.Editor editor = preferences.edit().putLong(key, value);
        editor.commit();
        return editor;
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public SharedPreferences.Editor putString(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit().putString(key, value);
        editor.commit();
        return editor;
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }
}
