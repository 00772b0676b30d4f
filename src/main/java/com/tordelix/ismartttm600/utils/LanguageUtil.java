package com.tordelix.ismartttm600.utils;

import java.util.Locale;

/**
 * Language and region of the device's current locale, compared with the codes in Lang.
 */
public class LanguageUtil {

    /**
     * Language code, e.g. "zh" or "en".
     */
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * Country code, e.g. "CN" or "US"; "" when the locale has none.
     */
    public static String getCountry() {
        return Locale.getDefault().getCountry();
    }

    /**
     * Any Chinese locale (zh-CN, zh-TW, zh-HK, ...).
     */
    public static boolean isChinese() {
        return "zh".equalsIgnoreCase(getLanguage());
    }

    public static boolean isZh() {
        return isChinese();
    }

    /**
     * Chinese outside Taiwan, Hong Kong and Macau, which use traditional characters.
     */
    public static boolean isSimplifiedChinese() {
        String country = getCountry();
        return isChinese() && !Lang.TW.equalsIgnoreCase(country) && !Lang.HK.equalsIgnoreCase(country)
                && !Lang.MO.equalsIgnoreCase(country);
    }

    /**
     * Region set to mainland China, whose report server differs from the one used elsewhere.
     */
    public static boolean isCNConfig() {
        return Lang.CN.equalsIgnoreCase(getCountry());
    }
}
