/*
 * Builds measurement records in the app's database for tests. tyre makes one tyre entry whose
 * assessed depth is the least of its depths. day gives a timestamp for a calendar day. save stores
 * a record through a new MeasurementRecordViewModel with fixed thresholds, vehicle and shop
 * fields, then polls until the record can be read back by its order number.
 */
package com.tordelix.ismartttm600.fragment;

import static com.tordelix.ismartttm600.AppTestSupport.waitFor;

import com.tordelix.ismartttm600.TTM600Application;
import com.tordelix.ismartttm600.data.MeasurementRecord;
import com.tordelix.ismartttm600.entity.TreadPatternDetectionEntity;
import com.tordelix.ismartttm600.viewModel.MeasurementRecordViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** Records put in the app's database through its own MeasurementRecordViewModel, as a saved measurement would be. */
final class StoredRecords {
    /**
     * These depths go into every record save makes.
     */
    static final float DANGER = 1.6f;
    static final float WARNING = 3.0f;

    private StoredRecords() {
    }

    static MeasurementRecordViewModel viewModel() {
        // A new view model each call, on the application's own DAO, so it reads and writes the
        // same database as the app.
        return new MeasurementRecordViewModel(TTM600Application.instance.getDatabase().measurementRecordDao());
    }

    /** A tyre 205/55/16 of brand "Brand<position>", its assessed depth the least of its depths. */
    static TreadPatternDetectionEntity tyre(int position, int unit, float... depths) {
        TreadPatternDetectionEntity tyre = new TreadPatternDetectionEntity();
        tyre.position = position;
        tyre.unit = unit;
        tyre.patternData = depths;
        // depths needs at least one value; an empty array throws here. For 5.0, 2.0, 3.0 the
        // assessed depth is 2.0.
        float least = depths[0];
        for (float depth : depths) {
            least = Math.min(least, depth);
        }
        tyre.patternAssessData = least;
        tyre.width = 205;
        tyre.flatnessRatio = 55;
        tyre.dimension = 16;
        tyre.brand = "Brand" + position;
        return tyre;
    }

    /** Local time of the given day at 10:00. */
    static long day(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // clear zeroes seconds and milliseconds, so equal days give equal times.
        calendar.clear();
        // Calendar months start at 0, so month 1 becomes 0 (January).
        calendar.set(year, month - 1, dayOfMonth, 10, 0);
        return calendar.getTimeInMillis();
    }

    /** Saves a record (warning 3.0 mm, danger 1.6 mm, brake distance 40) and returns it as stored. */
    static MeasurementRecord save(String orderNumber, String plate, long time, TreadPatternDetectionEntity... tyres) {
        MeasurementRecordViewModel viewModel = viewModel();
        viewModel.addNewMeasurementRecord("Standard", time, DANGER, WARNING, "Check the tyres", "", orderNumber, plate,
                "Volvo", "2019", "V70", new ArrayList<>(Arrays.asList(tyres)), false, "RR", "locate", "", "", 40,
                "1.0.3", "A" + orderNumber, "Kerb Tyres", "1 Ring Road", "555-0100", "desk@kerb.example", 1);
        // addNewMeasurementRecord writes off the calling thread, so the record is polled for;
        // order numbers should be unique, since get(0) takes the first match.
        waitFor("record " + orderNumber, () -> !viewModel.queryByOrderNumber(orderNumber).isEmpty());
        return viewModel.queryByOrderNumber(orderNumber).get(0);
    }

    static List<MeasurementRecord> all() {
        return TTM600Application.instance.getDatabase().measurementRecordDao().getAllRestoreMeasurementRecords();
    }
}
