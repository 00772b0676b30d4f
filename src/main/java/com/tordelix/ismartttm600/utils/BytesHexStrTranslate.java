package com.tordelix.ismartttm600.utils;

import java.nio.charset.StandardCharsets;

/**
 * Conversions between byte arrays and hex text for the Bluetooth frames. Hex output is lower case
 * with no separators, e.g. {0x0d, 0x0a} gives "0d0a"; hex input may be either case.
 */
public class BytesHexStrTranslate {
    private static final char[] HEX_CHAR = "0123456789abcdef".toCharArray();

    public static String bytesToHexFun1(byte[] bytes) {
        char[] buf = new char[bytes.length * 2];
        int index = 0;
        for (byte b : bytes) {
            buf[index++] = HEX_CHAR[(b >>> 4) & 0x0f];
            buf[index++] = HEX_CHAR[b & 0x0f];
        }
        return new String(buf);
    }

    public static String bytesToHexFun3(byte[] bytes) {
        StringBuilder buf = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            buf.append(String.format("%02x", b & 0xff));
        }
        return buf.toString();
    }

    /**
     * Two hex digits per byte; "A5A3" gives {(byte) 0xA5, (byte) 0xA3}.
     */
    public static byte[] hexStringToByte(String hex) {
        byte[] result = new byte[hex.length() / 2];
        for (int i = 0; i < result.length; i++) {
            result[i] = hexToByte(hex.substring(i * 2, i * 2 + 2));
        }
        return result;
    }

    public static byte hexToByte(String hex) {
        return (byte) DataUtil.hex2Decimal(hex);
    }

    /**
     * Each pair of hex digits is one ASCII character; "534e" gives "SN".
     */
    public static String convertHexToASC(String hex) {
        return new String(hexStringToByte(hex), StandardCharsets.US_ASCII);
    }

    /**
     * The text's own bytes (UTF-8), e.g. for a text command such as "getFWver".
     */
    public static byte[] StringtoBytes(String str) {
        return str.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Unsigned value of the byte, 0 to 255.
     */
    public static int byteToInt(byte b) {
        return b & 0xff;
    }
}
