package com.tordelix.ismartttm600.utils;

import static com.tordelix.ismartttm600.AppTestSupport.click;
import static com.tordelix.ismartttm600.AppTestSupport.latestDialog;
import static com.tordelix.ismartttm600.AppTestSupport.startMain;
import static com.tordelix.ismartttm600.AppTestSupport.waitFor;
import static com.tordelix.ismartttm600.AppTestSupport.lastToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tordelix.ismartttm600.R;
import com.tordelix.ismartttm600.TTM600Application;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tordelix.ismartttm600.activity.MainActivity;
import com.tordelix.ismartttm600.activity.ReportShowActivity;
import com.tordelix.ismartttm600.data.MeasurementRecord;
import com.tordelix.ismartttm600.server.ServerStandIn;
import com.tordelix.ismartttm600.widget.LoadingDialog;
import com.tordelix.ismartttm600.widget.QRCodeShareDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * A saved measurement goes to the (stand-in) server, the report URL it answers is
 * kept as the record's shareUrl, and the share buttons show that URL as a QR code.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportUploadTest {
    /**
     * A fresh server for each test; one test swaps in a new instance on the same port halfway
     * through.
     */
    private ServerStandIn server;

    @Before
    public void startServer() throws Exception {
        server = new ServerStandIn();
        System.setProperty("ttm600.server", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("ttm600.server");
    }

    @Test
    public void aSavedMeasurementIsUploadedAndItsReportUrlKept() throws Exception {
        MainActivity activity = startMain(true).get();
        // Dismissed so that latestDialog afterwards returns the dialog opened by the test itself.
        latestDialog().dismiss();

        MeasurementRecord record = measureWithSimulatedGauge(activity);

        // Both the report endpoint and the cloud-report endpoint must have received a post; the
        // server records them in separate lists.
        waitFor("the report upload", () -> !server.reports().isEmpty() && !server.cloudReports().isEmpty());
        waitFor("the report URL in the record", () -> !storedRecords().get(0).getShareUrl().isEmpty());
        String url = storedRecords().get(0).getShareUrl();
        // The first report the fresh server stores gets id 1.
        assertEquals(server.baseUrl() + "/report/1", url);
        String served = fetch(url);
        // In the served report, "ln" holds the record's order number and "n" its upload order
        // number.
        JsonObject detectData = JsonParser.parseString(served).getAsJsonObject().getAsJsonObject("detectData");
        assertEquals(record.getOrderNumber(), detectData.get("ln").getAsString());
        assertEquals(record.getUploadOrderNumber(), detectData.get("n").getAsString());
        assertTrue(server.cloudReports().get(0).get("detail_content").contains(record.getOrderNumber()));
    }

    @Test
    public void theDetectionScreenSharesTheReportUrlAsAQrCode() throws Exception {
        MainActivity activity = startMain(true).get();
        latestDialog().dismiss();
        measureWithSimulatedGauge(activity);
        waitFor("the report URL in the record", () -> !storedRecords().get(0).getShareUrl().isEmpty());

        pastFastClickWindow();
        click(activity.findViewById(R.id.layout_share));

        Dialog shown = latestDialog();
        assertTrue(shown instanceof QRCodeShareDialog);
        assertTrue(shown.isShowing());
        assertEquals(storedRecords().get(0).getShareUrl(), decodeQrCode(shown));
    }

    @Test
    public void theReportScreenAsksForAnUploadFirstSaysWhyOneFailedAndSharesAfterASuccess() throws Exception {
        int port = Integer.parseInt(server.baseUrl().substring(server.baseUrl().lastIndexOf(':') + 1));
        server.stop();
        MainActivity activity = startMain(true).get();
        latestDialog().dismiss();
        measureWithSimulatedGauge(activity);
        // The print button starts ReportShowActivity; the Intent it fired is taken from the shadow
        // and used to build that screen.
        click(activity.findViewById(R.id.layout_print));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        ReportShowActivity report = Robolectric.buildActivity(ReportShowActivity.class, opened).setup().get();

        pastFastClickWindow();
        // The upload made while measuring had no server to reach, so the record has no URL yet and
        // sharing asks for an upload first.
        click(report.findViewById(R.id.share_report));
        Dialog ask = latestDialog();
        assertEquals(report.getString(R.string.please_upload_before_sharing), ((TextView) ask.findViewById(R.id.tv_msg)).getText().toString());
        ask.dismiss();

        pastFastClickWindow();
        click(report.findViewById(R.id.upload_report));
        Dialog loading = latestDialog();
        assertTrue(loading instanceof LoadingDialog);
        // The toast for the failed upload must name the host and port it could not reach.
        waitFor("the failed upload's message", () -> !loading.isShowing());
        assertTrue(lastToast(), lastToast().contains("127.0.0.1:" + port));
        assertTrue(storedRecords().get(0).getShareUrl().isEmpty());

        // A new server on the old port makes the same configured base URL work again; its ids
        // start over, so the URL is again /report/1.
        server = new ServerStandIn(port);
        pastFastClickWindow();
        click(report.findViewById(R.id.upload_report));
        waitFor("the report URL in the record", () -> !storedRecords().get(0).getShareUrl().isEmpty());
        assertEquals(report.getString(R.string.upload_succeed), lastToast());
        assertEquals(server.baseUrl() + "/report/1", storedRecords().get(0).getShareUrl());

        pastFastClickWindow();
        click(report.findViewById(R.id.share_report));
        assertEquals(server.baseUrl() + "/report/1", decodeQrCode(latestDialog()));
        // Shared again, the code comes from the image kept for the same URL.
        latestDialog().dismiss();
        pastFastClickWindow();
        click(report.findViewById(R.id.share_report));
        assertEquals(server.baseUrl() + "/report/1", decodeQrCode(latestDialog()));
    }

    @Test
    public void anUploadWithLoadingStartedOffTheUiThreadClosesItsDialogAndSaysSo() throws Exception {
        MainActivity activity = startMain(true).get();
        latestDialog().dismiss();
        MeasurementRecord record = measureWithSimulatedGauge(activity);
        waitFor("the automatic upload", () -> !storedRecords().get(0).getShareUrl().isEmpty());

        // The upload runs on a plain thread and is joined before polling, so the loading dialog
        // and toast it produces must arrive by way of the main looper.
        Thread upload = new Thread(() -> CommonUtil.INSTANCE.doUploadReportTordeLix(activity, record, 2, true));
        upload.start();
        upload.join();
        // The dialog is not there right after join; it appears only once its posted work has run.
        waitFor("the loading dialog", () -> latestDialog() instanceof LoadingDialog);
        Dialog loading = latestDialog();
        waitFor("the upload's answer", () -> !loading.isShowing());
        assertEquals(activity.getString(R.string.upload_succeed), lastToast());
    }

    @Test
    public void aUrlFirstSharedWithoutLoginGetsItsOwnQrCodeWhenSharedWithLogin() throws Exception {
        MainActivity activity = startMain(true).get();
        latestDialog().dismiss();
        // /report/1 is shared with the login flag set, then /report/2 without it. Sharing
        // /report/2 with the flag set must then show a code for /report/2, not the image kept for
        // /report/1.
        QRCodeShareUtils.getInstance().share(server.baseUrl() + "/report/1", activity, true);
        latestDialog().dismiss();
        QRCodeShareUtils.getInstance().share(server.baseUrl() + "/report/2", activity, false);
        latestDialog().dismiss();

        QRCodeShareUtils.getInstance().share(server.baseUrl() + "/report/2", activity, true);
        assertEquals(server.baseUrl() + "/report/2", decodeQrCode(latestDialog()));
    }

    /** Starts the app's simulated gauge (long-press, then tap the brake-distance title) until a record is saved. */
    private static MeasurementRecord measureWithSimulatedGauge(MainActivity activity) {
        View brake = activity.findViewById(R.id.tv_brake_distance);
        brake.performLongClick();
        // A long-press followed by a tap on the brake-distance title starts the simulated gauge.
        click(brake);
        runGaugeUntil("a saved record", () -> !storedRecords().isEmpty());
        return storedRecords().get(0);
    }

    /** Lets the simulated gauge's frames (one every 5 s of looper time) run, a second at a time. */
    private static void runGaugeUntil(String what, BooleanSupplier done) {
        // At most 120 steps of one second of looper time each, which is up to 24 gauge frames at
        // one every 5 s.
        for (int second = 0; second < 120; second++) {
            if (done.getAsBoolean()) {
                return;
            }
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        throw new AssertionError("the gauge never gave " + what);
    }

    /** The share buttons ignore a tap within 500 ms of the last one (Tools.isFastClick). */
    private static void pastFastClickWindow() throws InterruptedException {
        // 510 ms lands just past the 500 ms window.
        Thread.sleep(510);
    }

    private static String decodeQrCode(Dialog dialog) throws Exception {
        ImageView code = dialog.findViewById(R.id.iv_generated_qr_code);
        // The QR image is the ImageView's background, not its source; the cast throws if the
        // background is not a BitmapDrawable.
        Bitmap bitmap = ((BitmapDrawable) code.getBackground()).getBitmap();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // ZXing reads the row-major ARGB pixels; decode throws if no QR code is found.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)))).getText();
    }

    private static List<MeasurementRecord> storedRecords() {
        // Reads straight from the app's database through its singleton application instance.
        return TTM600Application.instance.getDatabase().measurementRecordDao().getAllRestoreMeasurementRecords();
    }

    private static String fetch(String url) throws Exception {
        // A plain GET; the body is read whole and decoded as UTF-8.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
