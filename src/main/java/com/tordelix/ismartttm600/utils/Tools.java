/*
 * Debounces clicks using one timestamp shared by all callers.
 */
package com.tordelix.ismartttm600.utils;

/**
 * @ClassName: Tools
 * @Description:工具
 */
public class Tools {

  private static final String TAG = Tools.class.getSimpleName();

  private static long lastClickTime;
  private static int lastClickId = -1;

  public synchronized static boolean isFastClick() {
    long time = System.currentTimeMillis();
    // Only accepted clicks update the timestamp; a zero or negative gap counts as accepted.
    if (time - lastClickTime > 0 && time - lastClickTime < 500) {
      return true;
    } else {
      lastClickId = -1;
      lastClickTime = time;
      return false;
    }
  }
}
