/*
 * Holds two-letter codes as public static strings, each set in the static block to text equal to
 * its own field name. Because the fields are not final, their values are assigned when the class
 * is initialized rather than inlined as compile-time constants, and any code can reassign them.
 */
package com.tordelix.ismartttm600.utils;

public class Lang {
    public static String DA;
    public static String CZ;
    public static String DK;
    public static String NL;
    public static String EN;
    public static String SR;
    public static String HR;
    public static String FR;
    public static String AR;
    public static String DE;
    public static String GR;
    public static String EL;
    public static String RS;
    public static String CS;
    public static String IT;
    public static String JA;
    public static String JP;
    public static String KO;
    public static String KR;
    public static String MO;
    public static String PL;
    public static String PT;
    public static String BR;
    public static String RO;
    public static String RU;
    public static String CN;
    public static String HK;
    public static String ES;
    public static String SE;
    public static String SV;
    public static String TW;
    public static String TR;
    public static String FI;
    public static String FA;
    public static String IR;
    public static String HU;
    public static String VI;
    public static String EG;

    /**
     * Creating an instance gives nothing useful, since every member is static and is read through
     * the class name.
     */
    public Lang() {
    }

    static {
        // Runs once when the class is first initialized, before any other code can read a field,
        // so a read from outside sees the code text rather than null.
        DA = "DA";
        CZ = "CZ";
        DK = "DK";
        NL = "NL";
        EN = "EN";
        SR = "SR";
        HR = "HR";
        FR = "FR";
        AR = "AR";
        DE = "DE";
        GR = "GR";
        EL = "EL";
        RS = "RS";
        CS = "CS";
        IT = "IT";
        JA = "JA";
        JP = "JP";
        KO = "KO";
        KR = "KR";
        MO = "MO";
        PL = "PL";
        PT = "PT";
        BR = "BR";
        RO = "RO";
        RU = "RU";
        CN = "CN";
        HK = "HK";
        ES = "ES";
        SE = "SE";
        SV = "SV";
        TW = "TW";
        TR = "TR";
        FI = "FI";
        FA = "FA";
        IR = "IR";
        HU = "HU";
        VI = "VI";
        EG = "EG";
    }
}
