/*
 * Robolectric tests for ReportShowActivity and its ReportShowFragment. Most tests save a record
 * through StoredRecords, call start() to launch MainActivity with shop details in preferences,
 * then openFromRecords() taps the single row on the Records tab and builds the report activity
 * from the intent that tap started. Assertions read the report's views for vehicle, wheel, wear,
 * legend and shop data, or follow printing, editing, recreation, curve drawing and upload.
 * PrintServiceStandIn and PdfDocumentStandIn are installed as shadows; setUp clears the static
 * report entity and print jobs and deletes saved PDFs, so each test starts without an old report,
 * job or file.
 */
package com.tordelix.ismartttm600.fragment;

import static com.tordelix.ismartttm600.AppTestSupport.click;
import static com.tordelix.ismartttm600.AppTestSupport.lastToast;
import static com.tordelix.ismartttm600.AppTestSupport.latestDialog;
import static com.tordelix.ismartttm600.AppTestSupport.startMain;
import static com.tordelix.ismartttm600.AppTestSupport.waitFor;
import static com.tordelix.ismartttm600.fragment.StoredRecords.day;
import static com.tordelix.ismartttm600.fragment.StoredRecords.save;
import static com.tordelix.ismartttm600.fragment.StoredRecords.tyre;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.print.PrintDocumentInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tordelix.ismartttm600.R;
import com.tordelix.ismartttm600.activity.MainActivity;
import com.tordelix.ismartttm600.activity.ReportShowActivity;
import com.tordelix.ismartttm600.data.MeasurementRecord;
import com.tordelix.ismartttm600.entity.TreadPatternDetectionEntity;
import com.tordelix.ismartttm600.gauge.GaugeStandIn;
import com.tordelix.ismartttm600.print.PdfDocumentStandIn;
import com.tordelix.ismartttm600.print.PrintServiceStandIn;
import com.tordelix.ismartttm600.server.ServerStandIn;
import com.tordelix.ismartttm600.utils.Constants;
import com.tordelix.ismartttm600.utils.PreferencesManager;
import com.tordelix.ismartttm600.utils.WReportPDFTool;
import com.tordelix.ismartttm600.widget.EditDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLegacyCanvas;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The report screen (ReportShowActivity with ReportShowFragment) opened from the records list and
 * from the detection screen: viewing it, printing its PDF and editing the stored record. PDFs are
 * made by a stand-in PDF engine and printed by a stand-in print service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PrintServiceStandIn.class, PdfDocumentStandIn.class})
public class ReportShowFragmentTest {
    private MainActivity main;
    // Set by each test that saves a record, then used for its id and detection time.
    private MeasurementRecord record;

    @Before
    public void setUp() {
        // The record the report screen opens with is kept in a static field.
        ReportShowActivity.Companion.setEntity(null);
        // Jobs are kept statically, so they are cleared for job counts to start at zero.
        PrintServiceStandIn.reset();
        // Print tests rely on the PDF not existing before the first print.
        deletePdfs();
    }

    @After
    public void tearDown() {
        deletePdfs();
        new File(Constants.PATH_LOCAL_FILE_MODEDATA).delete();
        // Two tests set the server property, so it is cleared after every test.
        System.clearProperty("ttm600.server");
    }

    // ---------------------------------------------------------------------------- main flows

    @Test
    public void aRecordsRowOpensItsReportWithVehicleWheelsWearBrakeLegendAndShop() {
        start();
        TreadPatternDetectionEntity leftFront = tyre(0, 0, 5.0f, 4.0f, 5.2f);
        // Outside wear on the left front and inside wear on the left rear drive the wear marks
        // checked below.
        leftFront.wornOutside = true;
        TreadPatternDetectionEntity leftRear = tyre(2, 0, 1.0f, 3.0f);
        leftRear.wornInside = true;
        record = save("TTM0001", "AB-100", day(2024, 6, 1), leftFront, tyre(1, 0, 2.0f, 2.5f), leftRear, tyre(3, 0, 6.0f));
        ReportShowActivity report = openFromRecords();

        assertEquals("AB-100", text(report, R.id.tv_plate_text));
        assertEquals("Volvo", text(report, R.id.tv_bran_text));
        assertEquals("V70", text(report, R.id.tv_model_text));
        assertEquals("2019", text(report, R.id.tv_year_text));
        assertEquals("TTM0001", text(report, R.id.tv_sn_text));
        assertEquals("2024-06-01 10:00:00", text(report, R.id.tv_d_time));
        assertEquals("Kerb Tyres", text(report, R.id.tv_shop_text));
        assertEquals("1 Ring Road", text(report, R.id.tv_address_text));
        assertEquals("555-0100", text(report, R.id.tv_phone_text));
        assertEquals("desk@kerb.example", text(report, R.id.tv_email_text));

        View leftFrontWheel = report.findViewById(R.id.wd_lt);
        assertEquals("5.0", text(leftFrontWheel, R.id.tv_text_01));
        assertEquals("4.0", text(leftFrontWheel, R.id.tv_text_02));
        assertEquals("5.2", text(leftFrontWheel, R.id.tv_text_03));
        // The large figure is the shallowest reading: 4.0 of 5.0, 4.0 and 5.2.
        assertEquals("4.0MM", text(leftFrontWheel, R.id.tv_big_size));
        // Levels follow status: LF min 4.0 is Normal (0), RF min 2.0 Warning (1), LR min 1.0
        // Danger (2).
        assertEquals(0, ((ImageView) report.findViewById(R.id.iv_wheel_lt)).getDrawable().getLevel());
        assertEquals(1, ((ImageView) report.findViewById(R.id.iv_wheel_rt)).getDrawable().getLevel());
        assertEquals(2, ((ImageView) report.findViewById(R.id.iv_wheel_lb)).getDrawable().getLevel());
        assertEquals(View.VISIBLE, report.findViewById(R.id.wd_lb).findViewById(R.id.iv_01).getVisibility());
        assertEquals("1.0MM", text(report.findViewById(R.id.wd_lb), R.id.tv_big_size));

        // Outside wear on LF shows fl_mark_left1 and lf_outside_worn; inside wear on LR shows
        // fl_mark_right3 and lr_inside_worn.
        assertEquals(View.VISIBLE, report.findViewById(R.id.fl_mark_left1).getVisibility());
        assertEquals(View.VISIBLE, report.findViewById(R.id.lf_outside_worn).getVisibility());
        assertEquals(View.VISIBLE, report.findViewById(R.id.fl_mark_right3).getVisibility());
        assertEquals(View.VISIBLE, report.findViewById(R.id.lr_inside_worn).getVisibility());
        // The extra wheel row stays hidden on a four-tyre record.
        assertEquals(View.INVISIBLE, report.findViewById(R.id.ll_wheel_02).getVisibility());
        assertEquals(View.VISIBLE, report.findViewById(R.id.iv_four_wheel_alignment).getVisibility());

        assertEquals(40, ((SeekBar) report.findViewById(R.id.sb_your_vehicle)).getProgress());
        // Millimetre legend: Normal from 3.0 mm, Warning from 1.6 mm to below 3.0 mm, Danger below
        // 1.6 mm.
        assertEquals("Normal: depth \u2265 3.0mm", text(report, R.id.tv_mode_normal));
        assertEquals("Warning: 3.0mm > depth \u2265 1.6mm", text(report, R.id.tv_mode_warning));
        assertEquals("Danger: depth < 1.6mm", text(report, R.id.tv_mode_danger));
        assertEquals("Check the tyres", text(report, R.id.suggest));
        assertEquals("Suggest replacing tyres: RR", text(report, R.id.change_wheel));

        click(report.findViewById(R.id.close_report));
        assertTrue(report.isFinishing());
    }

    @Test
    public void printMakesTheReportPdfHandsItToThePrintServiceAndPrintsItAgainFromTheFile() throws Exception {
        start();
        record = save("TTM0001", "AB-100", day(2024, 6, 1), tyre(0, 0, 5.0f), tyre(1, 0, 5.0f), tyre(2, 0, 5.0f), tyre(3, 0, 5.0f));
        ReportShowActivity report = openFromRecords();
        // The PDF is named from the serial, the plate and the detection time, inside the report
        // folder.
        File pdf = WReportPDFTool.INSTANCE.getSavePath("TTM0001", "AB-100", String.valueOf(record.getDetectionData()));
        assertEquals(new File(Constants.PATH_REPORT_PDF_TTM600, "TTM0001_AB-100_" + record.getDetectionData() + ".pdf"), pdf);
        assertFalse(pdf.exists());

        click(report.findViewById(R.id.print_report));
        // The first print writes the file before the click returns.
        assertTrue(pdf.exists());
        byte[] saved = Files.readAllBytes(pdf.toPath());
        // ISO-8859-1 maps each byte to one char, so PDF operators can be searched as text.
        String page = new String(saved, StandardCharsets.ISO_8859_1);
        assertTrue(page.startsWith("%PDF-1.4"));
        View drawn = report.findViewById(R.id.flt_out_container);
        // The page's media box matches the drawn container's size.
        assertTrue(page.contains("/MediaBox [0 0 " + drawn.getWidth() + " " + drawn.getHeight() + "]"));
        assertTrue(page.contains("(AB-100) Tj"));
        assertTrue(page.contains("(Kerb Tyres) Tj"));
        Dialog wait = latestDialog();
        assertEquals("Please wait\u2026", text(wait, R.id.tv_msg));
        // The wait dialog was shown and is already dismissed once the job is handed over.
        assertFalse(wait.isShowing());
        assertEquals(1, PrintServiceStandIn.jobs().size());
        PrintServiceStandIn.Job job = PrintServiceStandIn.jobs().get(0);
        // The job's failure text is the message if it did not complete.
        assertTrue(job.failure, job.isComplete());
        assertEquals(pdf.getName(), job.name);
        assertEquals(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT, job.info.getContentType());
        assertArrayEquals(saved, job.document);
        long written = pdf.lastModified();
        // Backdating by 60 s makes any rewrite show up as a changed modification time.
        pdf.setLastModified(written - 60_000);

        // The second print takes the saved file: no "please wait" dialog, the file not rewritten.
        click(report.findViewById(R.id.print_report));
        assertEquals(2, PrintServiceStandIn.jobs().size());
        assertArrayEquals(saved, PrintServiceStandIn.jobs().get(1).document);
        // The latest dialog is still the first one, so no new wait dialog opened.
        assertSame(wait, latestDialog());
        assertEquals(written - 60_000, pdf.lastModified());
    }

    @Test
    public void editRefusesABadTyreSizeThenUpdatesTheRowTheScreenAndMakesThePdfAgain() {
        start();
        record = save("TTM0001", "AB-100", day(2024, 6, 1), tyre(0, 0, 5.0f), tyre(1, 0, 5.0f), tyre(2, 0, 5.0f), tyre(3, 0, 5.0f));
        ReportShowActivity report = openFromRecords();
        click(report.findViewById(R.id.edit_report));
        // The edit dialog opens filled from the stored record.
        EditDialog edit = (EditDialog) latestDialog();
        assertTrue(edit.isShowing());
        assertEquals("Edit", text(edit, R.id.tv_title));
        assertEquals("AB-100", text(edit, R.id.license_plate));
        assertEquals("Volvo", text(edit, R.id.car_brand));
        assertEquals("V70", text(edit, R.id.carModel));
        assertEquals("2019", text(edit, R.id.yearly));
        assertEquals("205/55/16", text(edit, R.id.lf_tireinfo));
        assertEquals("Brand3", text(edit, R.id.rr_tirebrand));

        // "205/55R16" has a letter where a slash is needed, so it is refused, the dialog stays
        // open and the store is unchanged.
        type(edit, R.id.lf_tireinfo, "205/55R16");
        click(edit.findViewById(R.id.tv_confirm));
        assertEquals("Tyre size must look like 205/55/16", lastToast());
        assertTrue(edit.isShowing());
        assertEquals("AB-100", StoredRecords.all().get(0).getLicensePlate());

        type(edit, R.id.license_plate, "EF-300");
        type(edit, R.id.car_brand, "Saab");
        type(edit, R.id.carModel, "9-5");
        type(edit, R.id.yearly, "2021");
        type(edit, R.id.lf_tireinfo, "215/60/17");
        type(edit, R.id.lf_tirebrand, "Nokian");
        click(edit.findViewById(R.id.tv_confirm));
        assertFalse(edit.isShowing());
        // Saving runs asynchronously, so the test waits for the new plate in the store.
        waitFor("the row updated", () -> "EF-300".equals(StoredRecords.all().get(0).getLicensePlate()));
        MeasurementRecord edited = StoredRecords.all().get(0);
        assertEquals(1, StoredRecords.all().size());
        // The same row is updated in place: one record with the original id.
        assertEquals(record.getId(), edited.getId());
        assertEquals("Saab", edited.getCarBrand());
        assertEquals("9-5", edited.getCarModel());
        assertEquals("2021", edited.getYearly());
        TreadPatternDetectionEntity leftFront = edited.getTreadPatternDetectionEntityList().get(0);
        // "215/60/17" is split into width 215, ratio 60 and rim 17.
        assertEquals(215, leftFront.width);
        assertEquals(60, leftFront.flatnessRatio);
        assertEquals(17, leftFront.dimension);
        assertEquals("Nokian", leftFront.brand);
        // Only the edited tyre changes; RF keeps its 205 width.
        assertEquals(205, edited.getTreadPatternDetectionEntityList().get(1).width);
        // Editing leaves the depth readings untouched.
        assertArrayEquals(new float[] {5.0f}, leftFront.patternData, 0f);

        assertEquals("EF-300", text(report, R.id.tv_plate_text));
        assertEquals("Saab", text(report, R.id.tv_bran_text));
        assertEquals("9-5", text(report, R.id.tv_model_text));
        assertEquals("2021", text(report, R.id.tv_year_text));
        // The PDF is made again, for the new plate.
        assertEquals("Saved successfully", lastToast());
        // The regenerated PDF is named with the new plate.
        assertTrue(WReportPDFTool.INSTANCE.getSavePath("TTM0001", "EF-300", String.valueOf(record.getDetectionData())).exists());
    }

    // ------------------------------------------------------------------------- rules and errors

    @Test
    public void anInchRecordShowsItsLegendAndDepthsInInches() {
        start();
        // Unit flag 1 makes this an inch record.
        record = save("TTM0001", "AB-100", day(2024, 6, 1), tyre(0, 1, 5.0f, 4.0f), tyre(1, 1, 5.0f), tyre(2, 1, 5.0f), tyre(3, 1, 5.0f));
        ReportShowActivity report = openFromRecords();
        // Inch legend: Normal from 8/64, Warning from 4/64 to below 8/64, Danger below 4/64.
        assertEquals("Normal: depth \u2265 8/64 inch", text(report, R.id.tv_mode_normal));
        assertEquals("Warning: 8/64 inch > depth \u2265 4/64 inch", text(report, R.id.tv_mode_warning));
        assertEquals("Danger: depth < 4/64 inch", text(report, R.id.tv_mode_danger));
        View leftFront = report.findViewById(R.id.wd_lt);
        // 5.0 mm is 12.6/64 inch, shown as 13/64; the shallowest 4.0 mm is 10.08/64, shown as
        // 10/64.
        assertEquals("13/64", text(leftFront, R.id.tv_text_01));
        assertEquals("10/64inch", text(leftFront, R.id.tv_big_size));
    }

    @Test
    public void aLeftFrontWornInsideIsMarkedOnTheLeftFrontWheel() {
        start();
        // Inside wear on the left front.
        TreadPatternDetectionEntity leftFront = tyre(0, 0, 5.0f);
        leftFront.wornInside = true;
        record = save("TTM0001", "AB-100", day(2024, 6, 1), leftFront, tyre(1, 0, 5.0f), tyre(2, 0, 5.0f), tyre(3, 0, 5.0f));
        ReportShowActivity report = openFromRecords();
        // Inside wear on LF shows lf_inside_worn and fl_mark_right1 but not RF's inside mark.
        assertEquals(View.VISIBLE, report.findViewById(R.id.lf_inside_worn).getVisibility());
        assertEquals(View.VISIBLE, report.findViewById(R.id.fl_mark_right1).getVisibility());
        assertEquals(View.INVISIBLE, report.findViewById(R.id.rf_inside_worn).getVisibility());
        assertEquals(View.INVISIBLE, report.findViewById(R.id.ll_wheel_02).getVisibility());
    }

    @Test
    public void aRecreatedReportScreenShowsTheReportOnce() {
        start();
        record = save("TTM0001", "AB-100", day(2024, 6, 1), tyre(0, 0, 5.0f), tyre(1, 0, 5.0f), tyre(2, 0, 5.0f), tyre(3, 0, 5.0f));
        Intent opened = openFromRecords().getIntent();
        // setup() then recreate() destroys and rebuilds the activity from the same intent.
        ReportShowActivity report = Robolectric.buildActivity(ReportShowActivity.class, opened).setup().recreate().get();
        int shown = 0;
        for (Fragment fragment : report.getSupportFragmentManager().getFragments()) {
            shown += fragment instanceof ReportShowFragment ? 1 : 0;
        }
        // Exactly one fragment after recreation, so the report is not added a second time.
        assertEquals(1, shown);
        assertEquals("AB-100", text(report, R.id.tv_plate_text));
    }

    @Test
    public void eachWheelsCurvePointSitsOverItsGroovesCentre() {
        start();
        // LF has three readings (2, 8, 2), so its drawing has three grooves.
        record = save("TTM0001", "AB-100", day(2024, 6, 1), tyre(0, 0, 2.0f, 8.0f, 2.0f), tyre(1, 0, 5.0f), tyre(2, 0, 5.0f), tyre(3, 0, 5.0f));
        View curve = openFromRecords().findViewById(R.id.wd_lt).findViewById(R.id.v_view_redT);
        Canvas canvas = new Canvas(Bitmap.createBitmap(curve.getWidth(), curve.getHeight(), Bitmap.Config.ARGB_8888));
        curve.draw(canvas);
        // The paths drawn: the plate, the red curve, the white arc and the grooves, whose bottoms lie at 36% of the height.
        ShadowLegacyCanvas drawn = (ShadowLegacyCanvas) shadowOf(canvas);
        // Path.approximate returns triples of (fraction, x, y), so x sits at offset 1 and y at
        // offset 2 of each triple.
        float[] red = drawn.getDrawnPath(1).approximate(0.1f);
        float[] grooves = drawn.getDrawnPath(3).approximate(0.1f);
        List<Float> centres = new ArrayList<>();
        for (int i = 0; i + 3 < grooves.length; i += 3) {
            // A groove bottom is a horizontal segment at 36% of the height between two points with
            // different x; its centre is the mean of those x values.
            if (grooves[i + 2] == curve.getHeight() * 0.36f && grooves[i + 5] == grooves[i + 2] && grooves[i + 4] != grooves[i + 1]) {
                centres.add((grooves[i + 1] + grooves[i + 4]) / 2);
            }
        }
        // One centre per reading.
        assertEquals(3, centres.size());
        for (float centre : centres) {
            boolean met = false;
            for (int i = 0; i < red.length; i += 3) {
                // Some red-curve point must lie within 0.01 px of each groove centre in x.
                met |= Math.abs(red[i + 1] - centre) < 0.01f;
            }
            assertTrue("no curve point over the groove centre " + centre, met);
        }
    }

    @Test
    public void editRefusesLettersInTheSizeAndTakes000AsNoSize() {
        start();
        record = save("TTM0001", "AB-100", day(2024, 6, 1), tyre(0, 0, 5.0f), tyre(1, 0, 5.0f), tyre(2, 0, 5.0f), tyre(3, 0, 5.0f));
        ReportShowActivity report = openFromRecords();
        click(report.findViewById(R.id.edit_report));
        EditDialog edit = (EditDialog) latestDialog();
        // A letter O in place of a zero is refused just like any other letter.
        type(edit, R.id.rf_tireinfo, "2O5/55/16");
        click(edit.findViewById(R.id.tv_confirm));
        assertEquals("Tyre size must look like 205/55/16", lastToast());
        assertTrue(edit.isShowing());

        // "0/0/0" passes, and the record stores zero width, ratio and rim for RF.
        type(edit, R.id.rf_tireinfo, "0/0/0");
        click(edit.findViewById(R.id.tv_confirm));
        assertFalse(edit.isShowing());
        waitFor("the size cleared", () -> StoredRecords.all().get(0).getTreadPatternDetectionEntityList().get(1).width == 0);
        TreadPatternDetectionEntity rightFront = StoredRecords.all().get(0).getTreadPatternDetectionEntityList().get(1);
        assertEquals(0, rightFront.flatnessRatio);
        assertEquals(0, rightFront.dimension);
    }

    @Test
    public void theDetectionScreensPrintOpensTheSavedMeasurementsReport() {
        // A fresh process's link state and tyre count, no mode file; uploads after the save go to
        // a closed local port.
        System.setProperty("ttm600.server", "http://127.0.0.1:9");
        Constants.BLUETOOTH_CONNECT_STATE = Constants.BLUETOOTH_CONNECT_STATE_DISCONNECT;
        Constants.isHandDetectionDevice = true;
        Constants.TYRE_COUNT = 4;
        new File(Constants.PATH_LOCAL_FILE_MODEDATA).delete();
        main = startMain(true).get();
        Dialog devices = latestDialog();
        click(main.findViewById(R.id.layout_print));
        // Print before any measurement has been saved only toasts.
        assertEquals("No saved data yet", lastToast());

        GaugeStandIn gauge = GaugeStandIn.vehicleMounted("FSC-BT_80701234", "00:11:22:33:44:55");
        gauge.switchOn();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        RecyclerView found = devices.findViewById(R.id.rv_bluetooth_list);
        // The gauge is the only found device, at position 0.
        click(found.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(gauge.isConnected());
        gauge.passTyre(true, 8.0f, 8.2f, 8.1f);
        gauge.passTyre(false, 5.0f, 4.0f, 3.0f);
        gauge.passTyre(true, 1.2f, 2.0f, 2.2f);
        gauge.passTyre(false, 3.5f, 3.6f, 3.7f);
        // With TYRE_COUNT set to 4, four passes complete one measurement, which is saved as one
        // record.
        waitFor("the measurement saved", () -> StoredRecords.all().size() == 1);
        String orderNumber = StoredRecords.all().get(0).getOrderNumber();

        click(main.findViewById(R.id.layout_print));
        // Print now starts ReportShowActivity, which is then built from that intent.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertNotNull(opened);
        ReportShowActivity report = Robolectric.buildActivity(ReportShowActivity.class, opened).setup().get();
        assertEquals(orderNumber, text(report, R.id.tv_sn_text));
        // The first pass's first reading, 8.0, shows on the wd_rt wheel view.
        assertEquals("8.0", text(report.findViewById(R.id.wd_rt), R.id.tv_text_01));
    }

    @Test
    public void aRecordWithOnlyZeroReadingsIsUploadedFromItsReport() throws Exception {
        ServerStandIn server = new ServerStandIn();
        System.setProperty("ttm600.server", server.baseUrl());
        try {
            start();
            // Every tyre holds a single zero reading.
            TreadPatternDetectionEntity[] tyres = {tyre(0, 0, 0f), tyre(1, 0, 0f), tyre(2, 0, 0f), tyre(3, 0, 0f)};
            String[] names = {"LF", "RF", "LR", "RR"};
            for (int i = 0; i < tyres.length; i++) {
                // Both position-name fields get the same label.
                tyres[i].positionNameEn = tyres[i].positionNameZh = names[i];
            }
            record = save("TTM0001", "AB-100", day(2024, 6, 1), tyres);
            ReportShowActivity report = openFromRecords();
            click(report.findViewById(R.id.upload_report));
            // The upload is done once the record carries a non-empty share URL.
            waitFor("the report URL in the record", () -> !StoredRecords.all().get(0).getShareUrl().isEmpty());
            assertEquals(report.getString(R.string.upload_succeed), lastToast());
        } finally {
            // Stopped in finally so a failed assertion does not leave the server running.
            server.stop();
        }
    }

    // ---------------------------------------------------------------------------------- helpers

    /** Starts the app for a shop whose info is set (Settings, Shop tab). */
    private void start() {
        main = startMain(true).get();
        // Closes the start-up dialog so taps reach the tabs.
        latestDialog().dismiss();
        // These shop values appear on the report and in its PDF.
        PreferencesManager shop = PreferencesManager.getInstance(main);
        shop.put(Constants.KEY_SHOP_NAME, "Kerb Tyres");
        shop.put(Constants.KEY_SHOP_ADDRESS, "1 Ring Road");
        shop.put(Constants.KEY_SHOP_TEL, "555-0100");
        shop.put(Constants.KEY_SHOP_EMAIL, "desk@kerb.example");
    }

    /** Opens the Records tab and taps the (only) record's row. */
    private ReportShowActivity openFromRecords() {
        click(main.findViewById(R.id.layout_record));
        RecyclerView rows = main.findViewById(R.id.rv_detect_report);
        // Waits because the list loads asynchronously after the tab opens.
        waitFor("the record listed", () -> rows.getChildCount() == 1);
        click(rows.getChildAt(0));
        Intent opened = shadowOf(main).getNextStartedActivity();
        // The row tap must start ReportShowActivity, not any other screen.
        assertEquals(ReportShowActivity.class.getName(), opened.getComponent().getClassName());
        // setup() takes the activity through create, start and resume so its views are laid out.
        return Robolectric.buildActivity(ReportShowActivity.class, opened).setup().get();
    }

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    private static void deletePdfs() {
        // listFiles returns null when the folder is missing, and then nothing is deleted.
        File[] pdfs = new File(Constants.PATH_REPORT_PDF_TTM600).listFiles();
        if (pdfs != null) {
            for (File pdf : pdfs) {
                pdf.delete();
            }
        }
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
