package com.tordelix.ismartttm600.utils;

/**
 * These codes are compared by value; each field's value equals its own name. The fields are not
 * final, so a write anywhere changes the code every reader sees. Some pairs differ only in
 * spelling (JA/JP, KO/KR, SE/SV), so callers must match the exact code that was stored.
 */
public class Lang {
    public static String DA = "DA";
    public static String CZ = "CZ";
    public static String DK = "DK";
    public static String NL = "NL";
    public static String EN = "EN";
    public static String SR = "SR";
    public static String HR = "HR";
    public static String FR = "FR";
    public static String AR = "AR";
    public static String DE = "DE";
    public static String GR = "GR";
    public static String EL = "EL";
    public static String RS = "RS";
    public static String CS = "CS";
    public static String IT = "IT";
    public static String JA = "JA";
    public static String JP = "JP";
    public static String KO = "KO";
    public static String KR = "KR";
    public static String MO = "MO";
    public static String PL = "PL";
    public static String PT = "PT";
    public static String BR = "BR";
    public static String RO = "RO";
    public static String RU = "RU";
    public static String CN = "CN";
    public static String HK = "HK";
    public static String ES = "ES";
    public static String SE = "SE";
    public static String SV = "SV";
    public static String TW = "TW";
    public static String TR = "TR";
    public static String FI = "FI";
    public static String FA = "FA";
    public static String IR = "IR";
    public static String HU = "HU";
    public static String VI = "VI";
    public static String EG = "EG";
}
