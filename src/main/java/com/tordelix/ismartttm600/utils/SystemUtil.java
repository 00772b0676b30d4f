package com.tordelix.ismartttm600.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Random;

/**
 * Screen, keyboard, number and app-info helpers. The size helpers read the system resources, so
 * they work without an Activity, also from static initialisers such as Constants.TREAD_ITEM_OFFSET.
 */
public class SystemUtil {

    /**
     * Rounds to the nearest pixel; 50 dp at density 2.0 gives 100.
     */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight() {
        return getSystemDimension("status_bar_height");
    }

    public static int getNavigationBarHeight() {
        return getSystemDimension("navigation_bar_height");
    }

    /**
     * A framework dimension in pixels, or 0 when the framework has none by that name.
     */
    private static int getSystemDimension(String name) {
        Resources resources = Resources.getSystem();
        int resourceId = resources.getIdentifier(name, "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Millimetres as an inch fraction in 64ths, as UnitTranslationUtil shows depths.
     */
    public static String translateToFraction(float mm) {
        return UnitTranslationUtil.INSTANCE.mmToInchFraction(mm, 64, false);
    }

    public static float formatFloat(float value, int places) {
        return CommonUtil.INSTANCE.formatFloat(value, places);
    }

    /**
     * 获取应用版本号
     */
    public static String getAppVersion(Context context) {
        String version;
        //获取包管理器
        PackageManager pm = context.getPackageManager();
        //获取包信息
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        //获取版本号
        version = packageInfo.versionName;
        return version;
    }

    /**
     * The Wi-Fi MAC address as 12 hex digits followed by 6 random digits, e.g.
     * "020000000000123456". Where the system hides the address, Android's placeholder
     * 02:00:00:00:00:00 is used.
     */
    public static String getMacAndRandom() {
        String mac = "020000000000";
        try {
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            byte[] address = wlan == null ? null : wlan.getHardwareAddress();
            if (address != null && address.length > 0) {
                mac = BytesHexStrTranslate.bytesToHexFun1(address).toUpperCase();
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return mac + String.format("%06d", new Random().nextInt(1000000));
    }
}
