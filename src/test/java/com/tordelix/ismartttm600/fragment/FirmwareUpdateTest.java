/*
 * Robolectric tests for the gauge-firmware check on Settings, About, run against a ServerStandIn
 * HTTP server and a GaugeStandIn BLE gauge. setUp points the app at the server through the
 * ttm600.server system property, resets the static link flags in Constants and deletes the
 * downloaded-firmware file, so each test starts disconnected with no cached image. Every test
 * first calls connectAndOpenAbout, which starts MainActivity, keeps the start-up dialog as the
 * device list, connects the gauge from it and opens the About page. Tests then wait on dialog
 * messages and on the image the gauge reports as installed; tearDown stops the server.
 */
package com.tordelix.ismartttm600.fragment;

import static com.tordelix.ismartttm600.AppTestSupport.click;
import static com.tordelix.ismartttm600.AppTestSupport.latestDialog;
import static com.tordelix.ismartttm600.AppTestSupport.startMain;
import static com.tordelix.ismartttm600.AppTestSupport.waitFor;
import static com.tordelix.ismartttm600.fragment.SettingsPages.install;
import static com.tordelix.ismartttm600.fragment.SettingsPages.message;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordelix.ismartttm600.R;
import com.tordelix.ismartttm600.activity.MainActivity;
import com.tordelix.ismartttm600.gauge.GaugeStandIn;
import com.tordelix.ismartttm600.server.ServerStandIn;
import com.tordelix.ismartttm600.utils.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Random;

/**
 * Gauge firmware: Settings, About shows the version the gauge reports over BLE, asks the
 * (stand-in) server for newer firmware, downloads it and flashes it to the (stand-in) gauge frame
 * by frame.
 */
@RunWith(RobolectricTestRunner.class)
public class FirmwareUpdateTest {
    /**
     * The name the gauge advertises, matched against each device row's name; the digits after the
     * underscore appear as the device id in the install record.
     */
    private static final String GAUGE = "FSC-BT_80701234";
    /**
     * Key under which releases are published on the server and reported back on install.
     */
    private static final String FIRMWARE_KEY = "DOWNLOADBIN_SS_TTM";

    private ServerStandIn server;
    private MainActivity activity;
    /**
     * The start-up dialog; waits compare against it to tell a newly opened dialog apart.
     */
    private Dialog deviceList;

    @Before
    public void setUp() throws Exception {
        server = new ServerStandIn();
        // Set before MainActivity starts, which happens only in connectAndOpenAbout.
        System.setProperty("ttm600.server", server.baseUrl());
        // A fresh process: no link yet.
        Constants.BLUETOOTH_CONNECT_STATE = Constants.BLUETOOTH_CONNECT_STATE_DISCONNECT;
        Constants.isHandDetectionDevice = true;
        // Without this, a file left by an earlier test could match the byte comparison after the
        // download.
        new File(Constants.BLUETOOTH_FIRMWARE_VERSION_FILE_PATH).delete();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("ttm600.server");
    }

    @Test
    public void newerFirmwareIsDownloadedAndFlashedFrameByFrameToTheGauge() throws Exception {
        // 1000 bytes: seven full frames and a last one the app pads with FF.
        byte[] image = new byte[1000];
        // A fixed seed makes the image the same on every run.
        new Random(20).nextBytes(image);
        // 1.0.4 is newer than the 1.0.3 the gauge reports, so the check offers an update.
        server.putRelease(FIRMWARE_KEY, "1.0.4", image);
        GaugeStandIn gauge = connectAndOpenAbout();
        assertEquals(activity.getString(R.string.setings_about_download_version) + "1.0.3",
                ((TextView) activity.findViewById(R.id.firmware_version)).getText().toString());

        click(activity.findViewById(R.id.firmware_version_check));
        // Any dialog other than the device list that is showing is the check's answer.
        waitFor("the update prompt", () -> latestDialog() != deviceList && latestDialog().isShowing());
        assertEquals(activity.getString(R.string.settings_update_tips), message(latestDialog()));
        click(latestDialog().findViewById(R.id.tv_confirm));

        // Flashing runs asynchronously, so the test waits for both the installed image and the
        // done message.
        waitFor("the end of the update", () -> gauge.installedFirmware() != null
                && activity.getString(R.string.bluetooth_firmware_update_done).equals(message(latestDialog())));
        Dialog end = latestDialog();
        assertTrue(end.isShowing());
        assertEquals(View.VISIBLE, end.findViewById(R.id.tv_confirm).getVisibility());
        // The downloaded file holds the release bytes unchanged.
        assertArrayEquals(image, Files.readAllBytes(new File(Constants.BLUETOOTH_FIRMWARE_VERSION_FILE_PATH).toPath()));
        byte[] flashed = gauge.installedFirmware();
        // 1000 bytes make seven full 128-byte frames (896) plus 104 bytes, padded to an eighth
        // frame: 8 × 128 = 1024.
        assertEquals(8 * 128, flashed.length);
        assertArrayEquals(image, Arrays.copyOf(flashed, image.length));
        for (int i = image.length; i < flashed.length; i++) {
            // Padding byte FF reads as -1 in Java's signed byte.
            assertEquals(-1, flashed[i]);
        }
        // After flashing, the app reports the install to the server with the device id, key and
        // version.
        assertEquals(install("80701234", FIRMWARE_KEY, "1.0.4"), server.installs().get(0));
        click(end.findViewById(R.id.tv_confirm));
        assertFalse(end.isShowing());
    }

    @Test
    public void withoutNewerFirmwareItSaysSoAndWithoutTheGaugeItAsksForIt() {
        // Same version as the gauge, so no update is offered.
        server.putRelease(FIRMWARE_KEY, "1.0.3", new byte[] {1, 2, 3});
        GaugeStandIn gauge = connectAndOpenAbout();

        click(activity.findViewById(R.id.firmware_version_check));
        waitFor("the answer", () -> latestDialog() != deviceList && latestDialog().isShowing());
        assertEquals(activity.getString(R.string.settings_version_tips), message(latestDialog()));
        click(latestDialog().findViewById(R.id.tv_confirm));

        click(activity.findViewById(R.id.layout_bluetooth));
        // The state button on the connected row, then the confirmation, drops the link.
        click(deviceRow(GAUGE).findViewById(R.id.tv_state));
        click(latestDialog().findViewById(R.id.tv_confirm));
        assertFalse(gauge.isConnected());
        // With no link the check asks for a connection and neither contacts the install endpoint
        // nor flashes.
        click(activity.findViewById(R.id.firmware_version_check));
        assertTrue(latestDialog().isShowing());
        assertEquals(activity.getString(R.string.please_connect_bluetooth_and_retry), message(latestDialog()));
        assertEquals(0, server.installs().size());
        assertNull(gauge.installedFirmware());
    }

    @Test
    public void aSecondUpdateShowsItsProgressAndEndAgain() {
        GaugeStandIn gauge = connectAndOpenAbout();
        // Each pass uses a one-frame image with a different fill byte, so the second flash is
        // distinguishable from the first.
        for (byte fill = 1; fill <= 2; fill++) {
            byte[] image = new byte[128];
            Arrays.fill(image, fill);
            server.putRelease(FIRMWARE_KEY, "1.0.4", image);
            click(activity.findViewById(R.id.firmware_version_check));
            // Matching on the message, not only on a new dialog, keeps the previous pass's done
            // dialog from satisfying this wait.
            waitFor("the update prompt", () -> latestDialog().isShowing()
                    && activity.getString(R.string.settings_update_tips).equals(message(latestDialog())));
            click(latestDialog().findViewById(R.id.tv_confirm));
            waitFor("the end of update " + fill, () -> Arrays.equals(image, gauge.installedFirmware()) && latestDialog().isShowing()
                    && activity.getString(R.string.bluetooth_firmware_update_done).equals(message(latestDialog())));
            click(latestDialog().findViewById(R.id.tv_confirm));
        }
    }

    /** Connects the vehicle-mounted gauge (it reports App_FW_v1.0.3) and opens Settings, About. */
    private GaugeStandIn connectAndOpenAbout() {
        activity = startMain(true).get();
        deviceList = latestDialog();
        GaugeStandIn gauge = GaugeStandIn.vehicleMounted(GAUGE, "00:11:22:33:44:55");
        gauge.switchOn();
        // Runs 1.5 s of main-looper time so the scan finds the switched-on gauge and fills the
        // device list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        click(deviceRow(GAUGE));
        // Connection completes within the click, before Settings is opened.
        assertTrue(gauge.isConnected());
        click(activity.findViewById(R.id.layout_setting));
        click(activity.findViewById(R.id.set_about));
        return gauge;
    }

    private View deviceRow(String name) {
        RecyclerView rows = deviceList.findViewById(R.id.rv_bluetooth_list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                return row;
            }
        }
        // A missing row fails as an assertion naming the device.
        throw new AssertionError("no row for " + name);
    }
}
