/*
 * Checks small helpers against fixed expected values: the CRC helper's hex string, the image
 * scaler, toast gravity and how a depth in millimetres is written in each gauge unit. The toast
 * test alone needs a running MainActivity, used as the toast's context.
 */
package com.tordelix.ismartttm600.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;

import com.tordelix.ismartttm600.AppTestSupport;
import com.tordelix.ismartttm600.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
public class DataUtilTest {

    @Test
    public void crcIsLowByteFirstAndMatchesTheFirmwareCommands() {
        // The common check input "123456789" must give "374b": a CRC value of 0x4b37 written low
        // byte first.
        assertEquals("374b", DataUtil.createCheckString("123456789".getBytes()));
        // The gauge's firmware-update commands end in the CRC of their first eight bytes.
        assertEquals("dcec", DataUtil.createCheckString(BytesHexStrTranslate.hexStringToByte("A6A4A822446688AA")));
        assertEquals("648e", DataUtil.createCheckString(BytesHexStrTranslate.hexStringToByte("5A3A7A5544332211")));
    }

    @Test
    public void crcCoversAFirmwareImageLongerThan32767Bytes() {
        // 32768 zero bytes is one more than the largest short value, so the whole buffer must be
        // covered to give the pinned result.
        assertEquals("bf40", DataUtil.createCheckString(new byte[32768]));
    }

    @Test
    public void aLogoAlreadyAtTheTargetWidthComesBackUsable() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The PNG round trip yields a decoded bitmap, like a logo read from storage.
        Bitmap logo = BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size());
        // The target width 200 equals the bitmap's own width, so nothing needs resizing; the
        // returned bitmap must still be unrecycled.
        assertFalse(CommonUtil.INSTANCE.imageScale(logo, 200, 0).isRecycled());
    }

    @Test
    public void aToastAskedForAtTheTopIsShownThere() {
        MainActivity activity = AppTestSupport.startMain(true).get();
        ToastUtil.shortToast(activity, "Saved", Gravity.TOP);
        assertEquals(Gravity.TOP, ShadowToast.getLatestToast().getGravity());
    }

    @Test
    public void depthIsShownInTheGaugeUnit() {
        // 3.175 mm is one eighth of an inch: unit 0 shows millimetres to one decimal (3.2), unit 1
        // shows 64ths (3.175 / 25.4 × 64 = 8), unit 3 shows 16ths (2), and unit 4 shows decimal
        // inches (0.125).
        assertEquals("3.2", UnitTranslationUtil.INSTANCE.getDeepString(0, 3.175f));
        assertEquals("8/64", UnitTranslationUtil.INSTANCE.getDeepString(1, 3.175f));
        assertEquals("2/16", UnitTranslationUtil.INSTANCE.getDeepString(3, 3.175f));
        // A whole inch in unit 1 (64/64) is shown as "1", not as a fraction.
        assertEquals("1", UnitTranslationUtil.INSTANCE.getDeepString(1, 25.4f));
        assertEquals("0.125", UnitTranslationUtil.INSTANCE.getDeepString(4, 3.175f));
    }
}
