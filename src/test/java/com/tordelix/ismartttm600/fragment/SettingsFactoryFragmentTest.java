/*
 * Tests the factory settings page's backup and restore, driven through its buttons and folder
 * chooser. Each test starts from and leaves behind the storage folder freshStorage prepares.
 * choose picks a folder by name in the chooser dialog. backUp writes the database, plus any modes,
 * shop data and logo, into the Backup folder. restoreIntoEmptiedApp clears the database, storage
 * and shared preferences, starts the activity again and restores from Backup. Records are inserted
 * and cleared through the DAO's suspend functions using runBlocking, and modes and shop data are
 * checked after a further start.
 */
package com.tordelix.ismartttm600.fragment;

import static com.tordelix.ismartttm600.AppTestSupport.click;
import static com.tordelix.ismartttm600.AppTestSupport.lastToast;
import static com.tordelix.ismartttm600.AppTestSupport.latestDialog;
import static com.tordelix.ismartttm600.AppTestSupport.startMain;
import static com.tordelix.ismartttm600.AppTestSupport.waitFor;
import static com.tordelix.ismartttm600.fragment.SettingsPages.freshStorage;
import static com.tordelix.ismartttm600.fragment.SettingsPages.message;
import static com.tordelix.ismartttm600.fragment.SettingsPages.nextStart;
import static com.tordelix.ismartttm600.fragment.SettingsPages.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.MotionEvent;
import android.widget.TextView;

import com.tordelix.ismartttm600.R;
import com.tordelix.ismartttm600.TTM600Application;
import com.tordelix.ismartttm600.activity.MainActivity;
import com.tordelix.ismartttm600.data.MeasurementRecord;
import com.tordelix.ismartttm600.data.MeasurementRecordDao;
import com.tordelix.ismartttm600.entity.ModeEntity;
import com.tordelix.ismartttm600.entity.TreadPatternDetectionEntity;
import com.tordelix.ismartttm600.utils.Constants;
import com.tordelix.ismartttm600.utils.FileUtil;
import com.tordelix.ismartttm600.utils.PreferencesManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
public class SettingsFactoryFragmentTest {

    /**
     * Storage folder that freshStorage returns; the tests create their Backup and Empty folders
     * inside it.
     */
    private File root;

    @Before
    public void setUp() {
        root = freshStorage("Backup", "Empty");
    }

    /** Later tests in this JVM find the same storage folder: leave no modes, shop data or folders. */
    @After
    public void tearDown() {
        freshStorage("Backup", "Empty");
    }

    @Test
    public void aBackupIsRestoredIntoAnEmptiedApp() throws Exception {
        // The Backup folder must exist before the activity starts, or the chooser cannot list it.
        new File(root, "Backup").mkdirs();
        MainActivity activity = startMain(true).get();
        latestDialog().dismiss();
        storeRecord("TTM2026010101", "B-11111");
        storeRecord("TTM2026010102", "B-22222");
        // Adds a second mode after the default one and saves it to the local file. After the
        // restore the names read "Default mode", "Truck".
        MainActivity.modeList.add(new ModeEntity("Truck", 3.0f, 1.5f, 0));
        FileUtil.saveModeDataToLocal();
        PreferencesManager.getInstance(activity).put(Constants.KEY_SHOP_NAME, "Tread Shop");
        PreferencesManager.getInstance(activity).put(Constants.KEY_SHOP_EMAIL, "shop@example.org");
        FileUtil.saveShopDataToLocal(activity);
        // A 200 by 100 JPEG logo gives the backup a logo to carry; it must exist again after the
        // restore.
        File logo = new File(Constants.PATH_LOCAL_FILE_SHOP_LOGO, "logo.jpg");
        logo.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB), "jpg", logo);

        backUp(activity);

        MainActivity emptied = restoreIntoEmptiedApp();
        MeasurementRecordDao dao = TTM600Application.instance.getDatabase().measurementRecordDao();
        assertEquals("B-22222", dao.getMeasurementRecordByOrderNumber("TTM2026010102").get(0).getLicensePlate());
        // The RESTORE path must be gone once the restore has finished.
        assertFalse(new File(Constants.RESTORE).exists());
        assertTrue(logo.exists());

        // The restored modes and shop settings are checked only after one more start.
        nextStart();
        assertEquals(Arrays.asList("Default mode", "Truck"), modeNames());
        assertEquals("Tread Shop", PreferencesManager.getInstance(emptied).get(Constants.KEY_SHOP_NAME, ""));
        assertEquals("shop@example.org", PreferencesManager.getInstance(emptied).get(Constants.KEY_SHOP_EMAIL, ""));
    }

    @Test
    public void aBackupWithoutLogoModesOrShopDataIsRestoredToo() throws Exception {
        new File(root, "Backup").mkdirs();
        MainActivity activity = startMain(true).get();
        latestDialog().dismiss();
        storeRecord("TTM2026010101", "B-11111");
        storeRecord("TTM2026010102", "B-22222");
        backUp(activity);
        // With no modes saved, the backup has no modedata folder. The restore below must still
        // succeed with only the database.
        assertFalse(new File(root, "Backup/iSmartTTM600/modedata").exists());

        restoreIntoEmptiedApp();
    }

    @Test
    public void theAppsFolderIsRefusedAndBackupAndRestoreNeedAFolderRecordsAndABackup() throws Exception {
        new File(root, "Empty").mkdirs();
        // Creating the app's own folder makes it appear in the chooser, so the test can check that
        // choosing it is refused.
        new File(Constants.PATH_LOCAL_FILE_TTM600).mkdirs();
        MainActivity activity = startMain(true).get();
        latestDialog().dismiss();
        SettingsFactoryFragment page = open(activity, R.id.set_factory, SettingsFactoryFragment.class);

        // With no folder chosen, Backup only shows the tips dialog.
        click(page.requireView().findViewById(R.id.backup));
        assertEquals(page.getString(R.string.settings_backup_tips), message(latestDialog()));
        latestDialog().dismiss();

        choose(page, Constants.iSmartTTM600);
        assertEquals(page.getString(R.string.toast_not_readable), lastToast());
        assertEquals("", folderPath(page));
        assertEquals("", PreferencesManager.getInstance(activity).get(Constants.KEY_BACKUP_PATH, ""));

        choose(page, "Empty");
        Dialog before = latestDialog();
        // A folder with no records to back up gives the no_data toast. No new dialog appears (the
        // same dialog instance is still latest), and nothing is written into Empty.
        click(page.requireView().findViewById(R.id.backup));
        assertEquals(page.getString(R.string.no_data_tip), lastToast());
        assertTrue(before == latestDialog());
        assertEquals(0, new File(root, "Empty").list().length);

        // A folder without a backup restores nothing.
        click(page.requireView().findViewById(R.id.restore));
        // No records reach the database and no mode data file is created.
        assertEquals(0, TTM600Application.instance.getDatabase().measurementRecordDao().getAllRestoreMeasurementRecords().size());
        assertFalse(new File(Constants.PATH_LOCAL_FILE_MODEDATA).exists());

        // Touching the clear icon at the field's right end forgets the folder.
        TextView path = page.requireView().findViewById(R.id.folder_path);
        // An ACTION_UP at width minus right padding minus 2 pixels, at half the height, lands
        // inside the clear icon at the field's right end.
        path.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, path.getWidth() - path.getPaddingRight() - 2, path.getHeight() / 2f, 0));
        assertEquals("", folderPath(page));
        assertEquals("", PreferencesManager.getInstance(activity).get(Constants.KEY_BACKUP_PATH, ""));
        // With the folder forgotten, Backup shows the tips dialog again, just as it did before any
        // folder was chosen.
        click(page.requireView().findViewById(R.id.backup));
        assertEquals(page.getString(R.string.settings_backup_tips), message(latestDialog()));
    }

    /** The user backs the app up into the storage's Backup folder. */
    private void backUp(MainActivity activity) {
        SettingsFactoryFragment page = open(activity, R.id.set_factory, SettingsFactoryFragment.class);
        choose(page, "Backup");
        assertEquals(new File(root, "Backup").getPath(), folderPath(page));
        // The page learns of the records from the database on its own thread.
        waitFor("the backup's confirm dialog", () -> {
            click(page.requireView().findViewById(R.id.backup));
            return latestDialog().isShowing() && page.getString(R.string.cover_database_tip).equals(message(latestDialog()));
        });
        // Confirming the overwrite runs the backup. The database file must then sit under
        // Backup/iSmartTTM600/DB/database.
        click(latestDialog().findViewById(R.id.tv_confirm));
        assertEquals(page.getString(R.string.backup_success), lastToast());
        assertTrue(new File(root, "Backup/iSmartTTM600/DB/database/measurementRecord_database.db").exists());
    }

    /**
     * An emptied app (no records, modes, shop data, logo or settings) restores the Backup folder;
     * the success toast shows and the records are back.
     */
    private static MainActivity restoreIntoEmptiedApp() throws Exception {
        MeasurementRecordDao dao = TTM600Application.instance.getDatabase().measurementRecordDao();
        // Calls the suspend clear from Java by passing the continuation that runBlocking supplies,
        // so every record is gone before the restart.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> dao.clear(continuation));
        freshStorage();
        // Clears the SHARE_DATA preferences. After the restart the test expects the folder field
        // to be empty and the mode list to hold only the default mode.
        RuntimeEnvironment.getApplication().getSharedPreferences("SHARE_DATA", 0).edit().clear().commit();
        MainActivity emptied = nextStart();
        assertEquals(1, MainActivity.modeList.size());
        SettingsFactoryFragment restorePage = open(emptied, R.id.set_factory, SettingsFactoryFragment.class);
        assertEquals("", folderPath(restorePage));
        choose(restorePage, "Backup");
        click(restorePage.requireView().findViewById(R.id.restore));

        assertEquals(restorePage.getString(R.string.restore_success), lastToast());
        // The restore finishes on another thread, so the test waits until both records are back.
        waitFor("the restored records", () -> dao.getAllRestoreMeasurementRecords().size() == 2);
        return emptied;
    }

    /** The user opens the folder chooser and taps the folder of this name. */
    private static void choose(SettingsFactoryFragment page, String folder) {
        click(page.requireView().findViewById(R.id.selectFolder));
        // The chooser is read as the latest AlertDialog, and its item labels are collected so a
        // missing folder's assertion message lists what was offered.
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        List<String> names = new ArrayList<>();
        for (CharSequence item : shadowOf(chooser).getItems()) {
            names.add(item.toString());
        }
        assertTrue(folder + " in " + names, names.contains(folder));
        shadowOf(chooser).clickOnItem(names.indexOf(folder));
        click(page.requireView());
    }

    private static String folderPath(SettingsFactoryFragment page) {
        return ((TextView) page.requireView().findViewById(R.id.folder_path)).getText().toString();
    }

    private static List<String> modeNames() {
        List<String> names = new ArrayList<>();
        for (ModeEntity mode : MainActivity.modeList) {
            names.add(mode.getName());
        }
        return names;
    }

    private static void storeRecord(String orderNumber, String plate) throws InterruptedException {
        // One wheel at position 1 with two pattern values. Only the order number and plate vary
        // between records; every other field is fixed.
        TreadPatternDetectionEntity wheel = new TreadPatternDetectionEntity(false);
        wheel.position = 1;
        wheel.patternData = new float[]{3.5f, 2.1f};
        ArrayList<TreadPatternDetectionEntity> wheels = new ArrayList<>();
        wheels.add(wheel);
        MeasurementRecord record = new MeasurementRecord(0, "Default mode", 1765000000000L, 1.6f, 2.5f, "", "",
                orderNumber, plate, "Brand", "2020", "Model", wheels, false, "", "", "", "", 40,
                "1.0.0", "A0123", "807010000003", "Tread Shop", "", "", "shop@example.org", 1, "");
        MeasurementRecordDao dao = TTM600Application.instance.getDatabase().measurementRecordDao();
        // Inserts through the suspend DAO method and blocks until the row is written.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> dao.insert(record, continuation));
    }
}
