/*
 * Drives the detection screen of a started MainActivity with a GaugeStandIn on Robolectric's
 * Bluetooth shadows. The tests cover scanning and connecting, colour and wear evaluation of
 * readings, automatic saving of a full set, editing vehicle and tyre info, switching modes,
 * timeouts and retries, a six-wheel hand-held gauge, the app's simulated data and the tread
 * drawing. setUp resets the static Constants and the mode file that outlive a test in this JVM.
 * start clears the database and keeps the device list dialog that the start opens. Main looper
 * time is advanced with idleFor, and stored records are polled with awaitRecords because Room
 * writes on other threads.
 */
package com.tordelix.ismartttm600.fragment;

import static com.tordelix.ismartttm600.AppTestSupport.click;
import static com.tordelix.ismartttm600.AppTestSupport.idle;
import static com.tordelix.ismartttm600.AppTestSupport.lastToast;
import static com.tordelix.ismartttm600.AppTestSupport.latestDialog;
import static com.tordelix.ismartttm600.AppTestSupport.startMain;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tordelix.ismartttm600.R;
import com.tordelix.ismartttm600.TTM600Application;
import com.tordelix.ismartttm600.activity.MainActivity;
import com.tordelix.ismartttm600.data.MeasurementRecord;
import com.tordelix.ismartttm600.entity.ModeEntity;
import com.tordelix.ismartttm600.entity.TreadPatternDetectionEntity;
import com.tordelix.ismartttm600.gauge.GaugeStandIn;
import com.tordelix.ismartttm600.utils.Constants;
import com.tordelix.ismartttm600.utils.FileUtil;
import com.tordelix.ismartttm600.utils.MmkvUtils;
import com.tordelix.ismartttm600.utils.PreferencesManager;
import com.tordelix.ismartttm600.widget.TreadInfoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.function.Predicate;

/**
 * The detection screen with the gauge: find and connect it, its readings evaluated, the record
 * saved, vehicle and tyre info edited and the mode chosen, all through the started MainActivity
 * and a stand-in gauge on the Bluetooth shadows.
 */
@RunWith(RobolectricTestRunner.class)
public class TreadPatternDetectionFragmentTest {
    /**
     * After connecting, the part after the underscore is expected as the saved serial.
     */
    private static final String GAUGE = "FSC-BT_80701234";
    /**
     * Compared with the colour of each wheel's position icon.
     */
    private static final int NORMAL = 0xFF44B549;
    private static final int WARNING = 0xFFFA6400;
    private static final int DANGER = 0xFFE02020;

    /**
     * Both are set by start() for each test.
     */
    private MainActivity activity;
    private Dialog deviceList;

    @Before
    public void setUp() {
        // Uploads after a save go to a closed local port and fail quietly.
        System.setProperty("ttm600.server", "http://127.0.0.1:9");
        // A fresh process: no link, the constants' start values, no mode file.
        Constants.BLUETOOTH_CONNECT_STATE = Constants.BLUETOOTH_CONNECT_STATE_DISCONNECT;
        // Statics keep their values from earlier tests, so they are set back to what a fresh
        // process would have.
        Constants.isHandDetectionDevice = true;
        Constants.TYRE_COUNT = 4;
        // Without a mode file the default mode applies: warning 2.5 mm, danger 1.6 mm.
        new File(Constants.PATH_LOCAL_FILE_MODEDATA).delete();
    }

    @After
    public void tearDown() {
        new File(Constants.PATH_LOCAL_FILE_MODEDATA).delete();
        System.clearProperty("ttm600.server");
    }

    // ---------------------------------------------------------------------------- main flows

    @Test
    public void theDeviceListFindsConnectsAndDisconnectsTheGauge() {
        start();
        GaugeStandIn gauge = GaugeStandIn.vehicleMounted(GAUGE, "00:11:22:33:44:55");
        GaugeStandIn headset = GaugeStandIn.vehicleMounted("Headset 12", "00:11:22:33:44:66");
        gauge.switchOn();
        headset.switchOn();
        // 1.5 s of looper time lets the scan report both devices.
        idleFor(1500);
        // Only the gauge gets a row; the device named "Headset 12" is left out of the list.
        assertEquals(1, deviceRows().getAdapter().getItemCount());

        click(deviceRow(GAUGE));
        assertTrue(gauge.isConnected());
        assertTrue(activity.findViewById(R.id.iv_bluetooth).isSelected());
        // Connecting stores the serial taken from the device name.
        assertEquals("80701234", MmkvUtils.getInstance().getSn());
        assertFalse(deviceList.isShowing());

        click(activity.findViewById(R.id.layout_bluetooth));
        // For the connected device, the row's state text offers to disconnect.
        TextView state = deviceRow(GAUGE).findViewById(R.id.tv_state);
        assertEquals(activity.getString(R.string.disconnect), state.getText().toString());
        click(state);
        // Disconnecting waits for the confirm dialog.
        click(latestDialog().findViewById(R.id.tv_confirm));
        assertFalse(gauge.isConnected());
        assertFalse(activity.findViewById(R.id.iv_bluetooth).isSelected());
        assertEquals(activity.getString(R.string.bluetooth_disconnected), lastToast());
    }

    @Test
    public void theGaugesReadingsShowWithTheirThresholdsWearBrakeDistanceAndSuggestion() {
        start();
        passFourTyres(connectVehicleGauge());

        RecyclerView grid = activity.findViewById(R.id.rv);
        // Default thresholds 2.5 and 1.6: the left front's least depth 2.0 is a warning, 7.9 on
        // the right front and 3.5 on the left rear are normal, and 1.2 on the right rear is
        // danger.
        assertEquals(WARNING, iconColour(grid, 0, R.id.iv_position_lf));
        assertEquals(NORMAL, iconColour(grid, 1, R.id.iv_position_rf));
        assertEquals(NORMAL, iconColour(grid, 2, R.id.iv_position_lr));
        assertEquals(DANGER, iconColour(grid, 3, R.id.iv_position_rr));
        assertEquals("Max: 8.2mm", text(gridRow(grid, 1), R.id.tv_depth_max));
        assertEquals("Min: 1.2mm", text(gridRow(grid, 3), R.id.tv_depth_min));

        RecyclerView worn = activity.findViewById(R.id.rv_tread_pattern_worn);
        // Only the left front is listed as worn.
        assertEquals(1, worn.getAdapter().getItemCount());
        View wornRow = worn.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("LF", text(wornRow, R.id.tv_worn_position));
        assertEquals(activity.getString(R.string.inside_worn), text(wornRow, R.id.tv_side));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_four_tread_locate).getVisibility());

        // 17 values averaging 4.47 mm: 2 + (8 - 4.47) = 5.53 of 12.
        assertEquals(46, ((SeekBar) activity.findViewById(R.id.sb_your_vehicle)).getProgress());
        // The right rear, the only tyre below the 1.6 mm danger depth, is suggested for change.
        assertEquals("RR", screenText(R.id.tv_change_tread));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_change_tread).getVisibility());
    }

    @Test
    public void aFullSetIsSavedAndTheNextVehicleMakesANewRecord() {
        start();
        // Shop preferences are set before the readings, so the saved record copies them.
        PreferencesManager shop = PreferencesManager.getInstance(RuntimeEnvironment.getApplication());
        shop.put(Constants.KEY_SHOP_NAME, "Kerb Tyres");
        shop.put(Constants.KEY_SHOP_ADDRESS, "1 Ring Road");
        shop.put(Constants.KEY_SHOP_TEL, "555-0100");
        shop.put(Constants.KEY_SHOP_EMAIL, "desk@kerb.example");
        GaugeStandIn gauge = connectVehicleGauge();
        passFourTyres(gauge);

        // Four tyres make a full set, which is saved without any tap.
        MeasurementRecord first = awaitRecords(list -> list.size() == 1).get(0);
        assertEquals(activity.getString(R.string.default_detection_mode), first.getSelectMode());
        assertEquals(2.5f, first.getStandardWarningDepth(), 0f);
        assertEquals(1.6f, first.getStandardDangerDepth(), 0f);
        assertEquals("Kerb Tyres", first.getShopName());
        assertEquals("1 Ring Road", first.getShopAddress());
        assertEquals("555-0100", first.getShopTel());
        assertEquals("desk@kerb.example", first.getShopEmail());
        // Type 1 is the vehicle-mounted gauge; the hand-held test expects 2.
        assertEquals(1, first.getDeviceType());
        assertEquals("80701234", first.getSn());
        assertTrue(first.getOrderNumber().startsWith("TTM"));
        assertEquals("RR", first.getSuggestChangeTread());
        assertEquals(46, first.getProgressBrakeDistance());
        // The first pass with true fills index 1 and the first with false index 0, so true passes
        // fill the right wheels and false the left ones.
        assertArrayEquals(new float[] {8.0f, 8.2f, 8.1f, 7.9f, 8.0f}, wheel(first, 1).patternData, 0f);
        assertArrayEquals(new float[] {5.0f, 4.0f, 3.0f, 2.0f}, wheel(first, 0).patternData, 0f);

        // A new full set starts another vehicle rather than overwriting the first record.
        gauge.passTyre(true, 6.6f, 6.5f, 6.4f);
        gauge.passTyre(false, 6.3f, 6.2f, 6.1f);
        gauge.passTyre(true, 5.6f, 5.5f, 5.4f);
        gauge.passTyre(false, 5.3f, 5.2f, 5.1f);
        List<MeasurementRecord> both = awaitRecords(list -> list.size() == 2);
        // The list's order is not relied on; the second record is the one whose id differs.
        MeasurementRecord second = both.get(0).getId() == first.getId() ? both.get(1) : both.get(0);
        assertNotEquals(first.getOrderNumber(), second.getOrderNumber());
        // The second false pass goes to index 2, the left rear.
        assertArrayEquals(new float[] {5.3f, 5.2f, 5.1f}, wheel(second, 2).patternData, 0f);
        // No depth here is below the 2.5 mm warning depth, and the suggestion is empty.
        assertEquals("", second.getSuggestChangeTread());
    }

    @Test
    public void vehicleAndTyreInfoAreSavedIntoTheCurrentRecord() {
        start();
        passFourTyres(connectVehicleGauge());
        int id = awaitRecords(list -> list.size() == 1).get(0).getId();

        ((EditText) activity.findViewById(R.id.et_licence_plate_number)).setText("B-TT 600");
        ((EditText) activity.findViewById(R.id.et_vehicle_brand)).setText("Volvo");
        ((EditText) activity.findViewById(R.id.et_vehicle_serial)).setText("V70");
        ((EditText) activity.findViewById(R.id.et_vehicle_model_year)).setText("2019");
        // Saving the vehicle info updates the record just saved, not a new one.
        click(activity.findViewById(R.id.tv_save_vehicle_info));
        MeasurementRecord vehicle = awaitRecords(list -> list.get(0).getLicensePlate().equals("B-TT 600")).get(0);
        assertEquals(id, vehicle.getId());
        assertEquals("Volvo", vehicle.getCarBrand());
        assertEquals("V70", vehicle.getCarModel());
        assertEquals("2019", vehicle.getYearly());

        click(activity.findViewById(R.id.tv_tread_info));
        click(activity.findViewById(R.id.tv_tread_lf_info));
        Dialog tyre = latestDialog();
        // The dialog steps through the wheels on each confirm, starting at the left front.
        fillTyre(tyre, "205", "55", "16", "Michelin");
        click(tyre.findViewById(R.id.tv_confirm));
        // The right front takes the left front's size; the rear axle starts empty.
        assertEquals("205", text(tyre, R.id.et_width));
        click(tyre.findViewById(R.id.tv_confirm));
        // The left rear starts empty; after it is filled, the right rear takes its size, so the
        // last confirm only closes the dialog.
        assertEquals("", text(tyre, R.id.et_width));
        fillTyre(tyre, "225", "45", "17", "Pirelli");
        click(tyre.findViewById(R.id.tv_confirm));
        click(tyre.findViewById(R.id.tv_confirm));
        assertFalse(tyre.isShowing());
        // Shown as width/ratio/R rim, then the brand.
        assertEquals("205/55/R16 Michelin", screenText(R.id.tv_tread_rf_info));
        assertEquals("225/45/R17 Pirelli", screenText(R.id.tv_tread_rr_info));

        click(activity.findViewById(R.id.tv_save_tread_info));
        // The wait ends when the right rear's width reaches the record.
        MeasurementRecord tyres = awaitRecords(list -> wheel(list.get(0), 3).width == 225).get(0);
        assertEquals(id, tyres.getId());
        assertEquals("B-TT 600", tyres.getLicensePlate());
        assertEquals(205, wheel(tyres, 0).width);
        assertEquals(55, wheel(tyres, 1).flatnessRatio);
        assertEquals(17, wheel(tyres, 2).dimension);
        assertEquals("Pirelli", wheel(tyres, 3).brand);
    }

    @Test
    public void anotherModeAppliesItsThresholdsIsKeptAndResavesTheRecord() throws Exception {
        MainActivity.modeList.clear();
        // The constructor takes name, warning depth, danger depth and a checked flag of 1 or 0, as
        // the saved thresholds below show.
        MainActivity.modeList.add(new ModeEntity("Standard", 2.5f, 1.6f, 1));
        MainActivity.modeList.add(new ModeEntity("Winter", 4.0f, 3.0f, 0));
        // Written before start, so the app reads these two modes when it starts.
        FileUtil.saveModeDataToLocal();
        start();
        passFourTyres(connectVehicleGauge());
        int id = awaitRecords(list -> list.size() == 1).get(0).getId();
        RecyclerView grid = activity.findViewById(R.id.rv);
        // Under Standard the left rear's least depth 3.5 is normal; under Winter's 4.0 warning
        // depth it becomes a warning.
        assertEquals(NORMAL, iconColour(grid, 2, R.id.iv_position_lr));

        click(activity.findViewById(R.id.layout_mode_title));
        // The mode list opens as a popup whose content is the RecyclerView of modes.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView modes = (RecyclerView) popup.getContentView();
        // Row 1 is the second mode added, Winter.
        click(modes.findViewHolderForAdapterPosition(1).itemView);

        assertFalse(popup.isShowing());
        assertEquals("Winter", screenText(R.id.tv_mode_title));
        assertTrue(screenText(R.id.tv_mode_normal).endsWith("≥ 4.0mm"));
        assertEquals(WARNING, iconColour(grid, 2, R.id.iv_position_lr));
        // The mode file is read back to check that the choice was saved with the flags swapped.
        ModeEntity[] kept = new Gson().fromJson(new String(Files.readAllBytes(new File(Constants.PATH_LOCAL_FILE_MODEDATA).toPath()),
                StandardCharsets.UTF_8), ModeEntity[].class);
        assertEquals(0, kept[0].isChecked());
        assertEquals(1, kept[1].isChecked());

        MeasurementRecord resaved = awaitRecords(list -> list.get(0).getSelectMode().equals("Winter")).get(0);
        assertEquals(id, resaved.getId());
        assertEquals(3.0f, resaved.getStandardDangerDepth(), 0f);
        assertEquals(4.0f, resaved.getStandardWarningDepth(), 0f);
        // Under Winter's 3.0 mm danger depth both the left front (2.0) and the right rear (1.2)
        // are below it, so both are suggested.
        assertEquals("LF, RR", resaved.getSuggestChangeTread());
    }

    // --------------------------------------------------------------------- rules and branches

    @Test
    public void aConnectThatTimesOutIsReportedAndRetriedAtMostThreeTimes() {
        start();
        GaugeStandIn gauge = connectVehicleGauge();
        // A connected gauge is disconnected first so a fresh tap starts a connect.
        disconnectFromTheList();

        gauge.setAcceptsConnections(false);
        click(deviceRow(GAUGE));
        // 10 s of looper time with connections refused brings the timeout toast.
        idleFor(10_000);
        assertEquals(activity.getString(R.string.connect_timeout), lastToast());
        // No tap follows; accepting again lets the retry connect within 2 s.
        gauge.setAcceptsConnections(true);
        idleFor(2000);
        assertTrue(gauge.isConnected());
        assertTrue(activity.findViewById(R.id.iv_bluetooth).isSelected());

        disconnectFromTheList();
        gauge.setAcceptsConnections(false);
        // Each connect attempt adds a BluetoothGatt to the device's shadow, so attempts are
        // counted as the rise in this number.
        int attempts = shadowOf(gauge.device()).getBluetoothGatts().size();
        click(deviceRow(GAUGE));
        idleFor(90_000);
        // The tap and three retries make four new attempts over 90 s, and no more.
        assertEquals("the tap and three retries", attempts + 4, shadowOf(gauge.device()).getBluetoothGatts().size());
        assertFalse(gauge.isConnected());
    }

    @Test
    public void aReadingThatStopsHalfWayTimesOutAndWhatCameIsSaved() {
        start();
        GaugeStandIn gauge = connectVehicleGauge();
        gauge.passTyre(true, 8.0f, 8.2f, 8.1f, 7.9f, 8.0f);
        // Only the first frame of the left front's reading arrives.
        gauge.notifyFrame(GaugeStandIn.treadFrames(false, 5.0f, 4.0f, 3.0f, 2.0f, 1.9f).get(0));
        // At 7.9 s nothing is stored yet; by 8.1 s the reading has timed out and the partial set
        // is saved.
        idleFor(7_900);
        assertTrue(TTM600Application.instance.getDatabase().measurementRecordDao().getAllRestoreMeasurementRecords().isEmpty());
        idleFor(200);
        assertEquals(activity.getString(R.string.read_tread_pattern_timeout), lastToast());
        MeasurementRecord saved = awaitRecords(list -> list.size() == 1).get(0);
        assertArrayEquals(new float[] {8.0f, 8.2f, 8.1f, 7.9f, 8.0f}, wheel(saved, 1).patternData, 0f);
        // The right rear never got a reading and is stored with no depths.
        assertEquals(0, wheel(saved, 3).patternData.length);
    }

    @Test
    public void aTyreThatComesAfterTheTimeoutIsAddedToTheSavedRecord() {
        start();
        GaugeStandIn gauge = connectVehicleGauge();
        gauge.passTyre(true, 8.0f, 8.2f, 8.1f, 7.9f, 8.0f);
        gauge.passTyre(false, 5.0f, 4.0f, 3.0f, 2.0f);
        gauge.passTyre(true, 3.5f, 3.6f, 3.7f, 3.5f);
        // Three tyres and 9 s pass the timeout, so the incomplete set is saved.
        idleFor(9_000);
        int id = awaitRecords(list -> list.size() == 1).get(0).getId();

        // The fourth tyre, arriving late, is written into the saved record, whose id stays the
        // same.
        gauge.passTyre(false, 6.0f, 6.1f, 6.2f, 6.3f);
        MeasurementRecord updated = awaitRecords(list -> wheel(list.get(0), 2).patternData.length > 0).get(0);
        assertEquals(id, updated.getId());
        assertArrayEquals(new float[] {6.0f, 6.1f, 6.2f, 6.3f}, wheel(updated, 2).patternData, 0f);
    }

    @Test
    public void aHandHeldGaugeOnSixWheelsInInchFillsTheDualRearsWithItsThresholdsAndStartsANewVehicle() {
        start();
        GaugeStandIn gauge = GaugeStandIn.handHeld("TTM_80702345", "00:11:22:33:44:77");
        // Vehicle mode, the inch unit and the gauge's own thresholds of 3.0 warning and 2.0 danger
        // are set before it switches on.
        gauge.setVehicle(true);
        gauge.setUnit(2); // inch in 1/32
        gauge.setThresholds(3.0f, 2.0f);
        gauge.switchOn();
        idleFor(1500);
        click(deviceRow("TTM_80702345"));
        assertTrue(gauge.isConnected());
        // The serial is again the part of the name after the underscore.
        assertEquals("80702345", MmkvUtils.getInstance().getSn());

        measureSixWheels(gauge);
        idleFor(7000);
        RecyclerView grid = activity.findViewById(R.id.rv);
        View leftRear = gridRow(grid, 2);
        assertEquals("LRO", text(leftRear, R.id.tv_position_o));
        assertEquals("LRI", text(leftRear, R.id.tv_position_i));
        // 5.0 mm is 0.197 inch, 13/64.
        assertEquals("Max: 13/64inch", text(leftRear, R.id.tv_depth_max_o));
        assertEquals("RRO", text(gridRow(grid, 3), R.id.tv_position_o));
        // The gauge's own thresholds replace the mode's, shown in its unit (3.0 mm is 4/32 inch).
        assertTrue(screenText(R.id.tv_mode_normal), screenText(R.id.tv_mode_normal).endsWith("≥ 4/32 inch"));
        // Both outer rears are shallow outside: the left one's values come reversed.
        RecyclerView worn = activity.findViewById(R.id.rv_tread_pattern_worn);
        assertEquals(2, worn.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.outside_worn), text(worn.findViewHolderForAdapterPosition(0).itemView, R.id.tv_side));
        assertEquals(activity.getString(R.string.outside_worn), text(worn.findViewHolderForAdapterPosition(1).itemView, R.id.tv_side));

        MeasurementRecord first = awaitRecords(list -> list.size() == 1).get(0);
        assertEquals(2, first.getDeviceType());
        // Six wheels give six tyre entries.
        assertEquals(6, first.getTreadPatternDetectionEntityList().size());
        assertEquals(2.0f, first.getStandardDangerDepth(), 0f);
        assertEquals(3.0f, first.getStandardWarningDepth(), 0f);
        // Index 2 holds the left outer rear in reverse order of measuring, and index 5 the right
        // outer rear as measured.
        assertArrayEquals(new float[] {1.5f, 2.0f, 4.0f, 5.0f}, wheel(first, 2).patternData, 0f);
        assertArrayEquals(new float[] {5.0f, 4.0f, 2.0f, 1.5f}, wheel(first, 5).patternData, 0f);
        assertArrayEquals(new float[] {7.0f, 6.5f, 6.0f}, wheel(first, 3).patternData, 0f);
        // The gauge's unit is stored with each tyre.
        assertEquals(2, wheel(first, 0).unit);

        // A new vehicle clears the grid, so the next six wheels make a second record.
        gauge.newVehicle();
        idleFor(1000);
        assertEquals("", text(gridRow(grid, 0), R.id.tv_depth_max_i));
        measureSixWheels(gauge);
        idleFor(7000);
        assertEquals(2, awaitRecords(list -> list.size() == 2).size());
    }

    @Test
    public void theAppsOwnSimulatedDataFeedsTheSamePath() {
        start();
        // No gauge is connected; the device list is closed so the screen can be tapped.
        deviceList.dismiss();
        View brakeDistance = activity.findViewById(R.id.tv_brake_distance);
        // A long click and then a click on the brake distance start the app's simulated data.
        brakeDistance.performLongClick();
        click(brakeDistance);
        // A frame after 4 s, then one every 5 s. The sixth finds no free right wheel and starts the
        // next vehicle, which the ninth (an empty right rear) completes at 44 s.
        idleFor(39_000);
        RecyclerView grid = activity.findViewById(R.id.rv);
        // At 39 s the right front already shows its values but the set is not complete, so nothing
        // is stored.
        assertEquals("Max: 7.4mm", text(gridRow(grid, 1), R.id.tv_depth_max));
        assertTrue(TTM600Application.instance.getDatabase().measurementRecordDao().getAllRestoreMeasurementRecords().isEmpty());
        idleFor(5_000);
        MeasurementRecord saved = awaitRecords(list -> list.size() == 1).get(0);
        assertEquals(1, saved.getDeviceType());
        assertArrayEquals(new float[] {7.4f, 7.4f, 7.4f, 7.3f}, wheel(saved, 1).patternData, 0f);
        assertArrayEquals(new float[] {7.0f, 7.0f, 7.1f, 7.0f}, wheel(saved, 0).patternData, 0f);
        // The right rear of the second vehicle has no depths.
        assertEquals(0, wheel(saved, 3).patternData.length);
    }

    @Test
    public void aTreadImageThatReachesItsSideStillLeavesItsLabelsAndNoDataTipDrawn() {
        start();
        RecyclerView grid = activity.findViewById(R.id.rv);
        for (int position = 0; position < 2; position++) {
            TreadInfoView tread = gridRow(grid, position).findViewById(R.id.tiv);
            // Both front rows are drawn with three lines and first with two depths, then with
            // none.
            tread.setLine(3);
            for (float[] depths : new float[][] {{5.0f, 2.0f}, {}}) {
                tread.setDepths(depths);
                Canvas canvas = new Canvas(Bitmap.createBitmap(tread.getWidth(), tread.getHeight(), Bitmap.Config.ARGB_8888));
                tread.draw(canvas);
                // A label for each depth, or the tip alone.
                ShadowCanvas drawn = shadowOf(canvas);
                // Two depths draw two labels; an empty array draws only the no-data text.
                assertEquals(Math.max(depths.length, 1), drawn.getTextHistoryCount());
                String last = drawn.getDrawnTextEvent(drawn.getTextHistoryCount() - 1).text;
                assertTrue(last, last.endsWith(depths.length > 0 ? "mm" : activity.getString(R.string.nullS)));
            }
        }
    }

    // ------------------------------------------------------------------------------- helpers

    private void disconnectFromTheList() {
        click(activity.findViewById(R.id.layout_bluetooth));
        // The row's state text opens the disconnect dialog, which is confirmed.
        click(deviceRow(GAUGE).findViewById(R.id.tv_state));
        click(latestDialog().findViewById(R.id.tv_confirm));
        assertFalse(activity.findViewById(R.id.iv_bluetooth).isSelected());
    }

    /** Outer rears worn outside; the left front 6.0 to 7.0 from inner to outer shoulder. */
    private static void measureSixWheels(GaugeStandIn gauge) {
        // Each call names the wheel, so the order of calls does not decide the position.
        gauge.measure(GaugeStandIn.LEFT_FRONT, 6.0f, 6.5f, 7.0f);
        gauge.measure(GaugeStandIn.RIGHT_FRONT, 6.0f, 6.5f, 7.0f);
        gauge.measure(GaugeStandIn.LEFT_REAR, 6.0f, 6.5f, 7.0f);
        gauge.measure(GaugeStandIn.RIGHT_REAR, 6.0f, 6.5f, 7.0f);
        gauge.measure(GaugeStandIn.LEFT_REAR_OUTER, 5.0f, 4.0f, 2.0f, 1.5f);
        gauge.measure(GaugeStandIn.RIGHT_REAR_OUTER, 5.0f, 4.0f, 2.0f, 1.5f);
    }


    private void start() {
        activity = startMain(true).get();
        // The dialog open right after start is the device list; the other helpers look rows up in
        // it.
        deviceList = latestDialog();
        // Records from earlier tests are removed so counts in awaitRecords start at zero.
        clearRecords();
    }

    private GaugeStandIn connectVehicleGauge() {
        GaugeStandIn gauge = GaugeStandIn.vehicleMounted(GAUGE, "00:11:22:33:44:55");
        gauge.switchOn();
        // 1.5 s lets the scan find the gauge before its row is tapped.
        idleFor(1500);
        click(deviceRow(GAUGE));
        assertTrue(gauge.isConnected());
        return gauge;
    }

    /** Right front normal, left front in warning and worn inside, right rear in danger, left rear normal (3.5 mm and up). */
    private void passFourTyres(GaugeStandIn gauge) {
        gauge.passTyre(true, 8.0f, 8.2f, 8.1f, 7.9f, 8.0f);
        gauge.passTyre(false, 5.0f, 4.0f, 3.0f, 2.0f);
        gauge.passTyre(true, 1.2f, 2.0f, 2.2f, 2.1f);
        gauge.passTyre(false, 3.5f, 3.6f, 3.7f, 3.5f);
        // Runs the main looper so the last frames are handled before the test checks.
        idle();
    }

    private void fillTyre(Dialog dialog, String width, String ratio, String rim, String brand) {
        ((EditText) dialog.findViewById(R.id.et_width)).setText(width);
        ((EditText) dialog.findViewById(R.id.et_flatness_ratio)).setText(ratio);
        ((EditText) dialog.findViewById(R.id.et_dimension)).setText(rim);
        ((EditText) dialog.findViewById(R.id.et_brand)).setText(brand);
    }

    private RecyclerView deviceRows() {
        return deviceList.findViewById(R.id.rv_bluetooth_list);
    }

    private View deviceRow(String name) {
        RecyclerView rows = deviceRows();
        // Only laid-out child views are searched, so the row must be on screen.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (name.equals(text(row, R.id.tv_name))) {
                return row;
            }
        }
        throw new AssertionError("no row for " + name);
    }

    private String screenText(int id) {
        // Searches from the content root so views of any fragment on screen are found.
        return text(activity.findViewById(android.R.id.content), id);
    }

    private static View gridRow(RecyclerView grid, int position) {
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int iconColour(RecyclerView grid, int position, int iconId) {
        ImageView icon = gridRow(grid, position).findViewById(iconId);
        // The icon's colour is the default colour of its GradientDrawable's colour list.
        return ((GradientDrawable) icon.getDrawable()).getColor().getDefaultColor();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static TreadPatternDetectionEntity wheel(MeasurementRecord record, int position) {
        return record.getTreadPatternDetectionEntityList().get(position);
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The stored records once they satisfy the condition (Room writes on its own threads). */
    private static List<MeasurementRecord> awaitRecords(Predicate<List<MeasurementRecord>> until) {
        List<MeasurementRecord> records = null;
        // Up to 500 tries with 20 ms sleeps, about 10 s plus the looper runs, before failing with
        // the last list seen.
        for (int i = 0; i < 500; i++) {
            idle();
            records = TTM600Application.instance.getDatabase().measurementRecordDao().getAllRestoreMeasurementRecords();
            // The empty check lets conditions call list.get(0) without a bounds error.
            if (!records.isEmpty() && until.test(records)) {
                return records;
            }
            sleep(20);
        }
        throw new AssertionError("records never got there: " + records);
    }

    private static void clearRecords() {
        // Room does not allow database access on the main thread, so the tables are cleared on a
        // new thread and joined.
        Thread clear = new Thread(() -> TTM600Application.instance.getDatabase().clearAllTables());
        clear.start();
        try {
            clear.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static void sleep(long millis) {
        try {
            // An interrupt becomes an AssertionError, so the test fails instead of going on.
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
