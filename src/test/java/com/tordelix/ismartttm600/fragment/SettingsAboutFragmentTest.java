/*
 * Seeds a serial number and a firmware string in MMKV, starts the main activity, opens the About
 * settings page and checks its three text lines. It then stores new values and checks that the
 * open page follows them once the main looper has run.
 */
package com.tordelix.ismartttm600.fragment;

import static com.tordelix.ismartttm600.AppTestSupport.idle;
import static com.tordelix.ismartttm600.AppTestSupport.latestDialog;
import static com.tordelix.ismartttm600.AppTestSupport.startMain;
import static com.tordelix.ismartttm600.fragment.SettingsPages.open;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.tordelix.ismartttm600.AppTestSupport;
import com.tordelix.ismartttm600.R;
import com.tordelix.ismartttm600.activity.MainActivity;
import com.tordelix.ismartttm600.utils.MmkvUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsAboutFragmentTest {

    @Test
    public void aboutShowsTheAppVersionSnAndFirmwareVersionAndFollowsTheirChanges() {
        AppTestSupport.resetProcess();
        MmkvUtils.getInstance().saveSn("807010000123");
        MmkvUtils.getInstance().saveBluetoothFirmwareVersion("App_FW_v1.2");
        MainActivity activity = startMain(true).get();
        latestDialog().dismiss();
        SettingsAboutFragment page = open(activity, R.id.set_about, SettingsAboutFragment.class);

        // The test expects the version to be shown as "1.2" from the stored string "App_FW_v1.2",
        // not as the raw stored text.
        assertEquals("App version: 1.0.0", text(page, R.id.app_version));
        assertEquals("SN: 807010000123", text(page, R.id.text_sn));
        assertEquals("Firmware version: 1.2", text(page, R.id.firmware_version));

        // What the gauge's replies store (BluetoothViewModel.handleSn and the SN from its name).
        MmkvUtils.getInstance().saveSn("807010000456");
        MmkvUtils.getInstance().saveBluetoothFirmwareVersion("App_FW_v1.3");
        // Runs the queued main-thread work, so the page shows the new values without being
        // reopened.
        idle();
        assertEquals("SN: 807010000456", text(page, R.id.text_sn));
        assertEquals("Firmware version: 1.3", text(page, R.id.firmware_version));
    }

    /**
     * Reads the text of the TextView with this id from the page's view; requireView throws if the
     * page has no view.
     */
    private static String text(SettingsAboutFragment page, int id) {
        return ((TextView) page.requireView().findViewById(id)).getText().toString();
    }
}
