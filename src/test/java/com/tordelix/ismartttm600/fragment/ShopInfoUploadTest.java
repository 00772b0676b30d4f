/*
 * Checks that confirming the shop page sends the shop details and the stored logo to the server.
 * Each test points the app at a ServerStandIn through the ttm600.server system property and clears
 * that property afterwards. The one test writes a serial and a logo file first, fills and confirms
 * the page, then waits for the server to record a shop info call and compares its fields. It also
 * checks that the request log in shared storage does not hold the email address.
 */
package com.tordelix.ismartttm600.fragment;

import static com.tordelix.ismartttm600.AppTestSupport.click;
import static com.tordelix.ismartttm600.AppTestSupport.latestDialog;
import static com.tordelix.ismartttm600.AppTestSupport.startMain;
import static com.tordelix.ismartttm600.AppTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.EditText;

import com.tordelix.ismartttm600.R;
import com.tordelix.ismartttm600.activity.MainActivity;
import com.tordelix.ismartttm600.server.ServerStandIn;
import com.tordelix.ismartttm600.utils.Constants;
import com.tordelix.ismartttm600.utils.MmkvUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Map;

/** Shop info, its server part: the shop info and logo confirmed in Settings, Shop reach the (stand-in) server. */
@RunWith(RobolectricTestRunner.class)
public class ShopInfoUploadTest {
    private ServerStandIn server;

    @Before
    public void startServer() throws Exception {
        server = new ServerStandIn();
        // The app reads its server address from this property, so uploads reach the server object
        // started above.
        System.setProperty("ttm600.server", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        // Clearing the property keeps later tests in this JVM from sending to the stopped server.
        System.clearProperty("ttm600.server");
    }

    @Test
    public void confirmedShopInfoAndLogoReachTheServer() throws Exception {
        MainActivity activity = startMain(true).get();
        latestDialog().dismiss();
        // The serial saved here is expected back as productSn.
        MmkvUtils.getInstance().saveSn("807010000123");
        // The logo an earlier save left.
        File logo = new File(Constants.PATH_LOCAL_FILE_SHOP_LOGO, "logo.jpg");
        // The logo folder may not exist yet on fresh storage.
        logo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(logo)) {
            // A small 20 by 10 JPEG, written where a saved logo lives, lets the upload send its
            // bytes without a logo being picked.
            Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        // The tab and the page button are tapped directly, so the shop page's fields are found
        // through the activity's view tree.
        click(activity.findViewById(R.id.layout_setting));
        click(activity.findViewById(R.id.set_shop));
        ((EditText) activity.findViewById(R.id.shop_name)).setText("Tread Shop");
        ((EditText) activity.findViewById(R.id.shop_address)).setText("1 Ring Road");
        ((EditText) activity.findViewById(R.id.shop_tel)).setText("13812345678");
        ((EditText) activity.findViewById(R.id.shop_email)).setText("shop@example.com");

        click(activity.findViewById(R.id.confirm));

        // The upload runs off the main thread, so the test polls until the server lists a call.
        waitFor("the shop info at the server", () -> !server.shopInfos().isEmpty());
        Map<String, Object> sent = server.shopInfos().get(0);
        assertEquals("807010000123", sent.get("productSn"));
        assertEquals("1 Ring Road", sent.get("address"));
        assertEquals("13812345678", sent.get("contactNumber"));
        assertEquals("shop@example.com", sent.get("email"));
        // The file's bytes are sent unchanged as picFile.
        assertArrayEquals(Files.readAllBytes(logo.toPath()), (byte[]) sent.get("picFile"));
        // The app's request log, which holds these details, is kept out of shared storage.
        File sharedLog = new File(Environment.getExternalStorageDirectory(), "TTM600/OkHttpLog.log");
        // Passes when the log is absent or does not contain the email address.
        assertFalse(sharedLog.exists() && new String(Files.readAllBytes(sharedLog.toPath())).contains("shop@example.com"));
    }
}
