package com.tordelix.ismartttm600.fragment;

import static com.tordelix.ismartttm600.AppTestSupport.click;
import static com.tordelix.ismartttm600.AppTestSupport.idle;
import static com.tordelix.ismartttm600.AppTestSupport.latestDialog;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tordelix.ismartttm600.R;
import com.tordelix.ismartttm600.activity.MainActivity;
import com.tordelix.ismartttm600.utils.Constants;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Helpers of the settings page tests: a device storage without the app's files, the app's next
 * start, opening a settings page as the user does (the settings tab, then the page button), a
 * dialog's message and the install report the About page's updates send.
 */
final class SettingsPages {
    private SettingsPages() {
    }

    /**
     * Constants keeps the storage folder of the first test that loaded it, so the device's storage
     * is pointed there again; the app's mode, shop, logo and restore files and the given folders
     * (relative to the storage root) are removed. The record database stays.
     */
    static File freshStorage(String... folders) {
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(Constants.ROOT_PATH));
        deleteTree(new File(Constants.PATH_LOCAL_FILE_MODEDATA));
        deleteTree(new File(Constants.PATH_LOCAL_FILE_SHOPDATA));
        deleteTree(new File(Constants.PATH_LOCAL_FILE_SHOP_LOGO));
        deleteTree(new File(Constants.RESTORE));
        for (String folder : folders) {
            deleteTree(new File(Constants.ROOT_PATH, folder));
        }
        return new File(Constants.ROOT_PATH);
    }

    /**
     * The app started again: a new MainActivity, whose onCreate reads the mode and shop files. The
     * process keeps its database and preferences (AppTestSupport.startMain would drop the database
     * under the application's open instance).
     */
    static MainActivity nextStart() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        latestDialog().dismiss();
        return activity;
    }

    static <T extends Fragment> T open(MainActivity activity, int pageButton, Class<T> page) {
        click(activity.findViewById(R.id.layout_setting));
        click(activity.findViewById(pageButton));
        idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return page.cast(f);
            }
        }
        throw new AssertionError(page.getSimpleName() + " not shown");
    }

    /** The fields the server gets when the About page reports an installed update. */
    static Map<String, String> install(String deviceSn, String appKey, String version) {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("deviceSn", deviceSn);
        fields.put("appkey", appKey);
        fields.put("version", version);
        return fields;
    }

    static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString();
    }

    static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }
}
