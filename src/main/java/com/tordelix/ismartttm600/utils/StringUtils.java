package com.tordelix.ismartttm600.utils;

import android.text.TextUtils;

/**
 * String checks over android.text.TextUtils.
 */
public class StringUtils {

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    /**
     * True when the text is non-empty and all digits; "807010000003" passes, "" and "TTM_1" fail.
     */
    public static boolean isDigit(String str) {
        return !TextUtils.isEmpty(str) && TextUtils.isDigitsOnly(str);
    }
}
