/*
 * Holds one shared string key; it is not final, so it can be reassigned.
 */
package com.tordelix.ismartttm600.utils;

/**
 * Describe: 关键key
 */
public class VariableKey {

  public static String KEY_APP_CLIENT = "APP_LAUNCH_TTM";
}
