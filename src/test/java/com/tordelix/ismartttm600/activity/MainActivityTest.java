/*
 * Tests MainActivity's start-up and navigation under Robolectric, each test starting through
 * AppTestSupport so singletons, settings and storage from an earlier test do not leak in. The
 * tests follow the user's path: the agreement on a first start, the device list for a returning
 * user, closing when BLE is missing, tab switching and the exit prompt on back, the About links
 * opening WebViewActivity, and the crash handler writing a log file. Dialogs are found through the
 * latest dialog Robolectric recorded, so each check reads the one shown most recently.
 */
package com.tordelix.ismartttm600.activity;

import static com.tordelix.ismartttm600.AppTestSupport.click;
import static com.tordelix.ismartttm600.AppTestSupport.latestDialog;
import static com.tordelix.ismartttm600.AppTestSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.tordelix.ismartttm600.AppTestSupport;
import com.tordelix.ismartttm600.R;
import com.tordelix.ismartttm600.utils.MmkvUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void firstStartAsksForTheAgreementThenOpensTheDeviceList() {
        // With agreed false, the agreement dialog must be the latest dialog right after start.
        MainActivity activity = startMain(false).get();
        Dialog agreement = latestDialog();
        assertTrue(agreement.isShowing());
        WebView page = agreement.findViewById(R.id.wv);
        assertEquals("file:///android_asset/agreement/service-agreement_en.html", shadowOf(page).getLastLoadedUrl());
        TextView confirm = agreement.findViewById(R.id.tv_confirm);
        // Confirm stays disabled until the checkbox is ticked, and ticking it enables the button
        // at once, without a click.
        assertFalse(confirm.isEnabled());
        ((CheckBox) agreement.findViewById(R.id.cb)).setChecked(true);
        assertTrue(confirm.isEnabled());

        // Confirming stores the agreement in MMKV, closes the agreement and opens a different
        // dialog, the Bluetooth device list, which is recognised by its title text.
        click(confirm);

        assertTrue(MmkvUtils.getInstance().getAgreementIsAgree());
        assertFalse(agreement.isShowing());
        Dialog devices = latestDialog();
        assertNotSame(agreement, devices);
        assertTrue(devices.isShowing());
        assertEquals(activity.getString(R.string.bluetooth_list), ((TextView) devices.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void cancellingTheAgreementClosesTheApp() {
        MainActivity activity = startMain(false).get();
        // Cancel on the agreement finishes the activity and leaves the stored agreement false.
        click(latestDialog().findViewById(R.id.tv_cancel));
        assertTrue(activity.isFinishing());
        assertFalse(MmkvUtils.getInstance().getAgreementIsAgree());
    }

    @Test
    public void aReturningUserGoesStraightToTheDeviceList() {
        // With agreed true, no agreement is shown; the device list is the first dialog.
        startMain(true);
        Dialog shown = latestDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.bluetooth_list),
                ((TextView) shown.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void withoutBluetoothLeTheAppSaysSoAndCloses() {
        // Built by hand instead of through startMain, so BLE can be switched off after grantDevice
        // turned it on.
        AppTestSupport.resetProcess();
        AppTestSupport.grantDevice();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = latestDialog();
        assertEquals(activity.getString(R.string.not_support_because_not_exist_bluetooth),
                ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
        // Confirming the message finishes the activity, so the app cannot go on without BLE.
        click(dialog.findViewById(R.id.tv_confirm));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tabsSwitchPagesAndBackAsksBeforeExit() {
        MainActivity activity = startMain(true).get();
        latestDialog().dismiss();
        ViewPager2 pages = activity.findViewById(R.id.vp2);
        // Tabs map to pages in this order: detection 0, record 1, setting 2. The chosen tab's
        // label is marked selected and the other labels are cleared.
        click(activity.findViewById(R.id.layout_record));
        assertEquals(1, pages.getCurrentItem());
        assertTrue(activity.findViewById(R.id.tv_record).isSelected());
        click(activity.findViewById(R.id.layout_setting));
        assertEquals(2, pages.getCurrentItem());
        click(activity.findViewById(R.id.layout_detection));
        assertEquals(0, pages.getCurrentItem());
        assertTrue(activity.findViewById(R.id.tv_detection).isSelected());
        assertFalse(activity.findViewById(R.id.tv_setting).isSelected());

        // Back does not finish the activity at once. It shows a confirm dialog, and only that
        // dialog's confirm finishes.
        activity.onBackPressed();
        Dialog exit = latestDialog();
        assertEquals(activity.getString(R.string.are_u_sure_exit), ((TextView) exit.findViewById(R.id.tv_msg)).getText().toString());
        assertFalse(activity.isFinishing());
        click(exit.findViewById(R.id.tv_confirm));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aboutOpensThePolicyAndAgreementPages() {
        MainActivity activity = startMain(true).get();
        latestDialog().dismiss();
        click(activity.findViewById(R.id.layout_setting));
        click(activity.findViewById(R.id.setting_policy));
        // getNextStartedActivity removes the intent it returns, so the next call yields the
        // agreement's intent rather than the policy's again.
        Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals("file:///android_asset/policy/policy_en.html", policy.getStringExtra("url"));
        click(activity.findViewById(R.id.setting_agreement));
        Intent agreement = shadowOf(activity).getNextStartedActivity();
        assertEquals("file:///android_asset/agreement/service-agreement_en.html", agreement.getStringExtra("url"));

        // Replays the recorded policy intent to start WebViewActivity, checking that it loads the
        // url extra with JavaScript and built-in zoom turned on.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, policy).setup().get();
        WebView view = web.findViewById(R.id.web_content);
        assertEquals("file:///android_asset/policy/policy_en.html", shadowOf(view).getLastLoadedUrl());
        assertTrue(view.getSettings().getJavaScriptEnabled());
        assertTrue(view.getSettings().getBuiltInZoomControls());
    }

    @Test
    public void anUncaughtExceptionWritesACrashLog() {
        startMain(true);
        // Crash logs go under external storage, which grantDevice mounted during startMain.
        File folder = new File(Environment.getExternalStorageDirectory(), "tordelix/CrashLog/TTM600");
        // Calls the default handler directly instead of throwing, so the test thread lives on. The
        // wait that follows allows for the log being written on another thread.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("gauge test crash"));
        // A one-element array lets the lambda pass the file text back out, since a lambda can
        // capture only effectively final locals.
        String[] text = {""};
        AppTestSupport.waitFor("the crash log", () -> {
            File[] logs = folder.listFiles();
            // Exactly one file whose name begins with crash_ is expected. Until it exists and
            // holds the message, the check returns false and waitFor polls again.
            if (logs == null || logs.length != 1 || !logs[0].getName().startsWith("crash_")) {
                return false;
            }
            try {
                text[0] = new String(java.nio.file.Files.readAllBytes(logs[0].toPath()));
            } catch (java.io.IOException e) {
                return false;
            }
            return text[0].contains("gauge test crash");
        });
        // The log also records the app's package name, not only the exception text.
        assertTrue(text[0].contains("Software Package Name: com.tordelix.ismartttm600"));
    }
}
