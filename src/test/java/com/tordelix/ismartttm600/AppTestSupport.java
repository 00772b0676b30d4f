package com.tordelix.ismartttm600;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tordelix.ismartttm600.activity.MainActivity;
import com.tordelix.ismartttm600.utils.MmkvUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;

/**
 * Test helpers: a device with BLE whose user has granted the manifest's permissions, the app's
 * process-wide singletons dropped between tests (Robolectric keeps static fields), and reading
 * what the app shows (its toasts use a custom view).
 */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** Drops the singletons that hold a context of an earlier test's application. */
    public static void resetProcess() {
        setStatic("com.tordelix.ismartttm600.utils.MmkvUtils", "mMmkvUtils", null);
        setStatic("com.tordelix.ismartttm600.utils.PreferencesManager", "instance", null);
        setStatic("com.tordelix.ismartttm600.utils.QRCodeShareUtils", "instance", null);
        setStatic("com.tordelix.ismartttm600.data.MeasurementRecordDatabase", "INSTANCE", null);
        setStatic("com.tordelix.ismartttm600.net.HttpService", "httpService", null);
        MainActivity.modeList.clear();
        // No test reaches the hosts the app names: without a server stand-in its calls go nowhere.
        if (System.getProperty("ttm600.server") == null) {
            System.setProperty("ttm600.server", "http://127.0.0.1:9");
        }
        // The database sits in a folder fixed once per JVM (TTM600Application.privateTempDir), so
        // records would outlive the test while MMKV's order numbers start again: drop it.
        deleteTree(new File(TTM600Application.Companion.getPrivateTempDir(), "database"));
        // FileProvider keeps each authority's roots in a static cache, i.e. an earlier test's storage folder.
        try {
            Field cache = Class.forName("androidx.core.content.FileProvider").getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    /** A device with Bluetooth LE and mounted storage on which the user granted every permission the manifest asks for. */
    public static void grantDevice() {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        shadowOf(pm).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        try {
            PackageInfo info = pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
            shadowOf(app).grantPermissions(info.requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Starts MainActivity as a returning user who has already agreed (agreed true) or as a first
     * start (false), on a device with BLE and the permissions granted.
     */
    public static ActivityController<MainActivity> startMain(boolean agreed) {
        resetProcess();
        grantDevice();
        MmkvUtils.getInstance().setAgreementIsAgree(agreed);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    public static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Text of the latest toast the app showed (ToastUtil puts it in a custom view). */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null) {
            TextView text = toast.getView().findViewById(R.id.toast_message);
            if (text != null) {
                return text.getText().toString();
            }
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Waits (at most 30 s) for work on other threads (OkHttp, Rx io, Room, plain threads) whose
     * results the main looper takes in, running the main looper's due tasks meanwhile.
     */
    public static void waitFor(String what, java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    public static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void setStatic(String className, String field, Object value) {
        try {
            Field f = Class.forName(className).getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
