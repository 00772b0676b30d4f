/*
 * Drives the About page's update check end to end against a local HTTP server, whose address is
 * put in the ttm600.server property before each test and cleared after it. Each test puts a
 * release on the server, opens About through openAbout, clicks the version check and waits for the
 * dialogs the app shows, then for the install intent. fileOf maps that intent's content Uri back
 * to the downloaded file, so its bytes can be compared with what the server served. The server
 * also records install reports, which are compared against SettingsPages.install.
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.tordelix.ismartttm600.R;
import com.tordelix.ismartttm600.activity.MainActivity;
import com.tordelix.ismartttm600.server.ServerStandIn;
import com.tordelix.ismartttm600.utils.MmkvUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;

/**
 * App update: Settings, About asks the (stand-in) server for the newest app, downloads it, reports the
 * install and hands the file to the package installer.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {
    /**
     * The serial that openAbout saves in MMKV; each install report must carry it.
     */
    private static final String SN = "807010000123";

    private ServerStandIn server;

    @Before
    public void startServer() throws Exception {
        server = new ServerStandIn();
        // resetProcess sets the property only when it is unset, so this address outlasts the
        // startMain inside openAbout.
        System.setProperty("ttm600.server", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        // Cleared so the next test's resetProcess falls back to its default address.
        System.clearProperty("ttm600.server");
    }

    @Test
    public void aNewerAppIsDownloadedReportedAndHandedToTheInstaller() throws Exception {
        byte[] apk = "apk of version 1.0.1".getBytes(StandardCharsets.UTF_8);
        // The second test shows that a 1.0.0 release counts as nothing newer, so 1.0.1 does count
        // as newer.
        server.putRelease("APP_LAUNCH_TTM", "1.0.1", apk);
        MainActivity activity = openAbout();

        click(activity.findViewById(R.id.app_version_check));
        // The device list dismissed in openAbout is still the latest dialog but is no longer
        // showing, so the wait ends only when the answer's dialog appears.
        waitFor("the update prompt", () -> latestDialog() != null && latestDialog().isShowing());
        assertEquals(activity.getString(R.string.settings_update_tips), message(latestDialog()));
        click(latestDialog().findViewById(R.id.tv_confirm));

        // peek leaves the intent queued, so the next line's get still finds it.
        waitFor("the installer", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        Uri uri = install.getData();
        assertEquals("content", uri.getScheme());
        // The authority of the app's FileProvider. The read grant lets the installer open the
        // content Uri.
        assertEquals("com.tordelix.ismartttm600.TTM600Application.provider", uri.getAuthority());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertArrayEquals(apk, Files.readAllBytes(fileOf(uri).toPath()));
        // One report per confirmed download, carrying the serial, the app name and the version
        // that was installed.
        assertEquals(1, server.installs().size());
        assertEquals(install(SN, "APP_LAUNCH_TTM", "1.0.1"), server.installs().get(0));
    }

    @Test
    public void noNewerVersionIsSaidSoAndEachPromptDownloadsTheVersionItOffered() throws Exception {
        server.putRelease("APP_LAUNCH_TTM", "1.0.0", "apk of version 1.0.0".getBytes(StandardCharsets.UTF_8));
        MainActivity activity = openAbout();

        click(activity.findViewById(R.id.app_version_check));
        waitFor("the answer", () -> latestDialog() != null && latestDialog().isShowing());
        // Same version as on the server, so the app says there is nothing newer.
        assertEquals(activity.getString(R.string.settings_version_tips), message(latestDialog()));
        Dialog sameVersion = latestDialog();
        click(sameVersion.findViewById(R.id.tv_confirm));

        server.putRelease("APP_LAUNCH_TTM", "1.0.1", "apk of version 1.0.1".getBytes(StandardCharsets.UTF_8));
        click(activity.findViewById(R.id.app_version_check));
        // Waits for a dialog other than the same-version one, since that one stays the latest
        // until another is shown.
        waitFor("the first prompt", () -> latestDialog() != sameVersion && latestDialog().isShowing());
        Dialog first = latestDialog();
        // Cancel on the 1.0.1 prompt starts no download and sends no report.
        click(first.findViewById(R.id.tv_cancel));

        byte[] apk = "apk of version 1.0.2".getBytes(StandardCharsets.UTF_8);
        server.putRelease("APP_LAUNCH_TTM", "1.0.2", apk);
        click(activity.findViewById(R.id.app_version_check));
        waitFor("the second prompt", () -> latestDialog().isShowing());
        click(latestDialog().findViewById(R.id.tv_confirm));

        waitFor("the installer", () -> shadowOf(activity).peekNextStartedActivity() != null);
        // Only the 1.0.2 bytes reach the installer, and the first report names 1.0.2, so the
        // confirmed prompt fetched the version it offered.
        assertArrayEquals(apk, Files.readAllBytes(fileOf(shadowOf(activity).getNextStartedActivity().getData()).toPath()));
        assertEquals(install(SN, "APP_LAUNCH_TTM", "1.0.2"), server.installs().get(0));
    }

    @Test
    public void version1Point10IsNewerThanAnInstalled1Point9() {
        server.putRelease("APP_LAUNCH_TTM", "1.10", "apk of version 1.10".getBytes(StandardCharsets.UTF_8));
        MainActivity activity = openAbout();
        // The installed version is set to 1.9 after start but before the check. Compared as text,
        // 1.10 sorts before 1.9; compared part by part, 10 > 9, so an update must be offered.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionName = "1.9";

        click(activity.findViewById(R.id.app_version_check));
        waitFor("the answer", () -> latestDialog() != null && latestDialog().isShowing());
        assertEquals(activity.getString(R.string.settings_update_tips), message(latestDialog()));
    }

    private static MainActivity openAbout() {
        MainActivity activity = startMain(true).get();
        latestDialog().dismiss();
        // The serial is saved before About opens, so the update check can report it.
        MmkvUtils.getInstance().saveSn(SN);
        click(activity.findViewById(R.id.layout_setting));
        click(activity.findViewById(R.id.set_about));
        return activity;
    }

    /** The file behind the FileProvider's uri (its external-path root is the storage root). */
    private static File fileOf(Uri uri) {
        // The path has the form /external/<path under the storage root>; for example,
        // /external/a/b.apk maps to <storage root>/a/b.apk.
        assertEquals("external", uri.getPathSegments().get(0));
        return new File(Environment.getExternalStorageDirectory(), uri.getPath().substring("/external/".length()));
    }
}
