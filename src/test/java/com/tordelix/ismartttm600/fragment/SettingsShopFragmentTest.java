/*
 * Tests the shop settings page by driving the started MainActivity as a user would. A test fills
 * the four fields, picks a logo through a gallery result and taps confirm, then checks the dialog
 * message, the saved logo file and the preferences. SettingsPages.nextStart then checks that the
 * values show again after a restart. The first test also checks that a record built from the app's
 * simulated gauge data carries the shop. The refusal test feeds bad fields one at a time, then a
 * logo that is too large. freshStorage clears the Pictures folder and the app's files before and
 * after each test, so no test sees another's shop data.
 */
package com.tordelix.ismartttm600.fragment;

import static com.tordelix.ismartttm600.AppTestSupport.click;
import static com.tordelix.ismartttm600.AppTestSupport.idle;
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

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.tordelix.ismartttm600.R;
import com.tordelix.ismartttm600.TTM600Application;
import com.tordelix.ismartttm600.activity.MainActivity;
import com.tordelix.ismartttm600.data.MeasurementRecord;
import com.tordelix.ismartttm600.data.MeasurementRecordDao;
import com.tordelix.ismartttm600.utils.Constants;
import com.tordelix.ismartttm600.utils.PreferencesManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.Random;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class SettingsShopFragmentTest {

    /**
     * Storage root returned by freshStorage; pictures are written below it, so the gallery result
     * points at a file inside device storage.
     */
    private File root;

    @Before
    public void setUp() {
        // Emptying Pictures here means picture() always writes into a folder with no leftovers.
        root = freshStorage("Pictures");
    }

    /** Later tests in this JVM find the same storage folder: leave no modes, shop data or folders. */
    @After
    public void tearDown() {
        freshStorage("Pictures");
    }

    @Test
    public void shopInfoAndLogoAreSavedAndComeBackOnTheNextStart() throws Exception {
        // A 400 by 300 solid-colour PNG compresses to a small file, so the page accepts it.
        File picture = picture(new File(root, "Pictures/shop.png"), 400, 300, false);
        // The dialog the start opens is closed before the settings tab is tapped.
        MainActivity activity = startMain(true).get();
        latestDialog().dismiss();
        // open taps the settings tab and then the shop button, and fails if no
        // SettingsShopFragment is among the fragments afterwards.
        SettingsShopFragment page = open(activity, R.id.set_shop, SettingsShopFragment.class);
        fill(page, "Tread Shop", "1 Main Street", "13812345678", "shop@example.org");
        pickLogo(activity, page, picture);

        click(page.requireView().findViewById(R.id.confirm));

        // message reads the dialog's tv_msg text, so this compares against the localized save
        // text.
        assertEquals(activity.getString(R.string.save_success), message(latestDialog()));
        // The saved logo is expected 200 pixels wide although the picked picture is 400, so the
        // page stores a reduced copy rather than the picked file.
        Bitmap logo = BitmapFactory.decodeFile(Constants.PATH_LOCAL_FILE_SHOP_LOGO + "/logo.jpg");
        assertEquals(200, logo.getWidth());

        // The picked logo stays shown and can be saved again.
        click(latestDialog().findViewById(R.id.tv_confirm));
        // Drawing a recycled bitmap throws on Android, so the shown logo must survive the first
        // save for the second confirm to work.
        ImageView shownLogo = page.requireView().findViewById(R.id.select_logo);
        assertFalse(((BitmapDrawable) shownLogo.getDrawable()).getBitmap().isRecycled());
        click(page.requireView().findViewById(R.id.confirm));
        assertEquals(activity.getString(R.string.save_success), message(latestDialog()));
        assertEquals(200, BitmapFactory.decodeFile(Constants.PATH_LOCAL_FILE_SHOP_LOGO + "/logo.jpg").getWidth());

        // nextStart builds a new activity in the same process, so the values below come from
        // stored data, not from the old page's views.
        MainActivity next = nextStart();
        assertEquals("Tread Shop", PreferencesManager.getInstance(next).get(Constants.KEY_SHOP_NAME, ""));
        SettingsShopFragment shown = open(next, R.id.set_shop, SettingsShopFragment.class);
        assertEquals("Tread Shop", text(shown, R.id.shop_name));
        assertEquals("1 Main Street", text(shown, R.id.shop_address));
        assertEquals("13812345678", text(shown, R.id.shop_tel));
        assertEquals("shop@example.org", text(shown, R.id.shop_email));

        // A new record, from the app's own simulated gauge data, carries the shop.
        click(next.findViewById(R.id.layout_detection));
        View brakeDistance = next.findViewById(R.id.tv_brake_distance);
        brakeDistance.performLongClick();
        click(brakeDistance);
        // The simulated data sends a frame after 4 s and then one every 5 s, and the vehicle is
        // complete at 44 s, so 45 s of main looper time covers the first record.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(45));
        MeasurementRecordDao records = TTM600Application.instance.getDatabase().measurementRecordDao();
        // Room writes on its own threads, so the record is polled for rather than read at once.
        waitFor("a new record", () -> !records.getAllRestoreMeasurementRecords().isEmpty());
        MeasurementRecord record = records.getAllRestoreMeasurementRecords().get(0);
        assertEquals("Tread Shop", record.getShopName());
        assertEquals("1 Main Street", record.getShopAddress());
        assertEquals("13812345678", record.getShopTel());
        assertEquals("shop@example.org", record.getShopEmail());
    }

    @Test
    public void theChecksRefuseFieldsInTheirOrderAndATooLargeLogo() throws Exception {
        // Random noise per pixel keeps the 600 by 600 PNG from compressing, which makes it large
        // enough to be refused.
        File big = picture(new File(root, "Pictures/big.png"), 600, 600, true);
        MainActivity activity = startMain(true).get();
        latestDialog().dismiss();
        SettingsShopFragment page = open(activity, R.id.set_shop, SettingsShopFragment.class);

        // A name of only a space counts as empty. Each later call fixes the field refused before
        // it, so the checks are seen in order: name, then phone, then email.
        refused(page, " ", "1 Main Street", "13812345678", "shop@example.org", R.string.name_no_empty);
        // Five digits fail the phone check while the name before it passes.
        refused(page, "Tread Shop", "1 Main Street", "12345", "shop@example.org", R.string.phone_format_error);
        // The fixed-line form 021-1234567 passes the phone check, so "shop@" reaches the email
        // check.
        refused(page, "Tread Shop", "1 Main Street", "021-1234567", "shop@", R.string.email_format_error);
        // After three refusals neither the shop file nor the name preference has been written.
        assertFalse(new File(Constants.PATH_LOCAL_FILE_SHOPDATA).exists());
        assertEquals("", PreferencesManager.getInstance(activity).get(Constants.KEY_SHOP_NAME, ""));

        pickLogo(activity, page, big);
        assertEquals(activity.getString(R.string.image_too_big), message(latestDialog()));
        latestDialog().dismiss();
        // The refused logo does not block saving the text fields.
        fill(page, "Tread Shop", "1 Main Street", "021-1234567", "shop@example.org");
        click(page.requireView().findViewById(R.id.confirm));
        assertEquals(activity.getString(R.string.save_success), message(latestDialog()));
        assertTrue(new File(Constants.PATH_LOCAL_FILE_SHOPDATA).exists());
        // No logo file appears, since the too-large picture was never taken.
        assertFalse(new File(Constants.PATH_LOCAL_FILE_SHOP_LOGO, "logo.jpg").exists());
    }

    @Test
    public void aFixedLineNumberWithAZeroInItsAreaCodeIsTaken() {
        MainActivity activity = startMain(true).get();
        latestDialog().dismiss();
        SettingsShopFragment page = open(activity, R.id.set_shop, SettingsShopFragment.class);
        // An area code starting with 0 and an eight-digit number pass the phone check.
        fill(page, "Tread Shop", "1 Main Street", "010-62345678", "shop@example.org");
        click(page.requireView().findViewById(R.id.confirm));
        assertEquals(activity.getString(R.string.save_success), message(latestDialog()));
    }

    /**
     * Only sets the texts; the caller taps confirm.
     */
    private static void fill(SettingsShopFragment page, String name, String address, String tel, String email) {
        ((EditText) page.requireView().findViewById(R.id.shop_name)).setText(name);
        ((EditText) page.requireView().findViewById(R.id.shop_address)).setText(address);
        ((EditText) page.requireView().findViewById(R.id.shop_tel)).setText(tel);
        ((EditText) page.requireView().findViewById(R.id.shop_email)).setText(email);
    }

    private static String text(SettingsShopFragment page, int id) {
        return ((EditText) page.requireView().findViewById(id)).getText().toString();
    }

    /**
     * Expects the refusal tip as the dialog message, then taps the dialog's confirm button to
     * close it, so the next call starts from the page again.
     */
    private static void refused(SettingsShopFragment page, String name, String address, String tel, String email, int tip) {
        fill(page, name, address, tel, email);
        click(page.requireView().findViewById(R.id.confirm));
        Dialog dialog = latestDialog();
        assertEquals(page.getString(tip), message(dialog));
        click(dialog.findViewById(R.id.tv_confirm));
    }

    /** The user taps the logo, the gallery opens and hands back the picked picture's uri. */
    private static void pickLogo(MainActivity activity, SettingsShopFragment page, File picture) {
        click(page.requireView().findViewById(R.id.select_logo));
        // The logo tap must start an activity for result; getNextStartedActivityForResult takes
        // that request from the shadow.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, request.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, request.intent.getData());
        // The result carries a file uri of the picture, delivered back through the activity so the
        // page handles it as a gallery pick.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Runs the main looper so the page loads the picture and shows any dialog before the
        // caller checks.
        idle();

    }

    /** A picture file as a camera or the gallery keeps it (noise makes a large one). */
    private static File picture(File file, int width, int height, boolean noise) throws IOException {
        // The parent is created first; ImageIO.write cannot create folders.
        file.getParentFile().mkdirs();
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        // Seed 7 gives the same pixels, and so the same file size, on every run.
        Random random = new Random(7);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // With noise each pixel takes a random colour below 0xffffff; without it the whole
                // image is one colour.
                image.setRGB(x, y, noise ? random.nextInt(0xffffff) : 0x3366cc);
            }
        }
        ImageIO.write(image, "png", file);
        return file;
    }
}
