/*
 * Computes a 16-bit CRC over a byte array and returns it as four hex characters with the low byte
 * first; also converts hex text to an int.
 */
package com.tordelix.ismartttm600.utils;

import android.util.Log;

public class DataUtil {
    //CRC16
    public static String createCheckString(byte[] data) {
        // The register starts at 0xFFFF. For each byte, it is XORed with the byte and then shifted
        // right eight times, with 0xA001 XORed in whenever the dropped bit is 1. The register
        // never exceeds 16 bits, and empty input returns "ffff".
        int sum = 0xFFFF;
        for (int i = 0; i < data.length; i++) {
            short b = data[i];
            // Turns a negative byte into its unsigned value: -1 gives thirty-two 1s, and the last
            // eight parse to 255.
            if (b < 0) {
                String bv = Integer.toBinaryString(b);
                bv = bv.substring(bv.length() - 8);
                b = (short) Integer.parseInt(bv, 2);
            }
            Log.e("计算校验位前BBBBB", "sum:" + sum + "  byte:" + b);
            sum = sum ^ b;
            Log.e("计算校验位后AAAAA", "sum:" + sum + "  byte:" + b);
            for (short j = 0; j < 8; j++) {
                int temp = sum & 0x1;
                if (temp == 0) {
                    sum = sum >> 1;
                    Log.e("计算校验位只右移", "sum:" + sum);
                } else {
                    //右移1位
                    sum = sum >> 1;
                    Log.e("计算校验位右移1", "sum:" + sum);
                    //异或：和 0xA001(1010 0000 0000 0001)进行异或
                    sum = sum ^ 0xA001;
                    Log.e("计算校验位右移后计算", "sum:" + sum);
                }
            }
        }
        String hexStr = String.format("%04x", sum);
        Log.e("计算校验位的值为", "sum:" + sum + "  16进制：" + hexStr);
        // Swaps the two bytes: a sum of 0x1234 formats as "1234" and is returned as "3412".
        return hexStr.substring(2, 4) + hexStr.substring(0, 2);
    }

    /**
     * Throws NumberFormatException for non-hex text or for values above 0x7fffffff; "ff" gives
     * 255.
     */
    public static int hex2Decimal(String hex) {
        return Integer.parseInt(hex, 16);
    }
}
