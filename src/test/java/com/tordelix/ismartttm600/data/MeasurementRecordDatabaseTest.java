/*
 * Tests the Room database behind TTM600Application.getDatabase against real SQLite under
 * Robolectric: inserting a record and reading it by order number, taking a brand's records from a
 * Flow, and opening a file left at schema version 3. Each test calls resetProcess first, which
 * drops the database singleton and deletes the database folder, so each test opens a fresh file.
 * The DAO's suspend methods are called from Java by handing on the continuation that runBlocking's
 * block receives.
 */
package com.tordelix.ismartttm600.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.tordelix.ismartttm600.AppTestSupport;
import com.tordelix.ismartttm600.TTM600Application;
import com.tordelix.ismartttm600.entity.TreadPatternDetectionEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

@RunWith(RobolectricTestRunner.class)
public class MeasurementRecordDatabaseTest {

    @Test
    public void aStoredRecordIsReadBackByItsOrderNumber() throws Exception {
        AppTestSupport.resetProcess();
        // With the singleton dropped, this call builds a new database in the emptied folder.
        MeasurementRecordDao dao = TTM600Application.instance.getDatabase().measurementRecordDao();
        // One wheel with two depth values. The wheel list must come back whole, which the check on
        // patternData[1] shows.
        TreadPatternDetectionEntity wheel = new TreadPatternDetectionEntity(false);
        wheel.position = 1;
        wheel.patternData = new float[]{3.5f, 2.1f};
        wheel.positionNameEn = "LF";
        ArrayList<TreadPatternDetectionEntity> wheels = new ArrayList<>();
        wheels.add(wheel);
        // An id of 0 lets Room assign the key on insert, so the id read back is above 0. The
        // record carries two order numbers: its own and the upload one.
        MeasurementRecord record = new MeasurementRecord(0, "Default mode", 1765000000000L, 1.6f, 2.5f, "", "",
                "TTM2026121701", "B-12345", "Brand", "2020", "Model", wheels, false, "", "", "", "", 40,
                "1.0.0", "A0123", "807010000003", "Shop", "Street 1", "0123", "shop@example.org", 0, "");

        // runBlocking bridges the suspend insert. The lambda receives the scope and a continuation
        // and passes that continuation as the suspend function's last argument.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> dao.insert(record, continuation));

        // A plain query, not a suspend one, so its list returns directly.
        List<MeasurementRecord> found = dao.getMeasurementRecordByOrderNumber("TTM2026121701");
        assertEquals(1, found.size());
        MeasurementRecord back = found.get(0);
        assertTrue(back.getId() > 0);
        assertEquals("B-12345", back.getLicensePlate());
        assertEquals(1.6f, back.getStandardDangerDepth(), 0f);
        assertEquals("A0123", back.getUploadOrderNumber());
        assertEquals("shop@example.org", back.getShopEmail());
        assertEquals(2.1f, back.getTreadPatternDetectionEntityList().get(0).patternData[1], 0f);
        // Searching by the upload order number finds nothing, so this query does not match the
        // upload order number field.
        assertEquals(0, dao.getMeasurementRecordByOrderNumber("A0123").size());
    }

    @Test
    public void theBrandFlowGivesTheRecordsOfThatCarBrand() throws Exception {
        AppTestSupport.resetProcess();
        MeasurementRecordDao dao = TTM600Application.instance.getDatabase().measurementRecordDao();
        MeasurementRecord record = new MeasurementRecord(0, "Default mode", 1765000000000L, 1.6f, 2.5f, "", "",
                "TTM2026121702", "B-12345", "Volvo", "2019", "V70", new ArrayList<>(), false, "", "", "", "", 40,
                "1.0.0", "A0124", "807010000003", "Shop", "Street 1", "0123", "shop@example.org", 1, "");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> dao.insert(record, continuation));

        // FlowKt.first collects the Flow until its first emission and then cancels it, which
        // yields the query's current result.
        List<MeasurementRecord> volvos = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first(dao.getMeasurementRecordByBrand("Volvo"), continuation));
        assertEquals(1, volvos.size());
        assertEquals("TTM2026121702", volvos.get(0).getOrderNumber());
    }

    @Test
    public void anUpdateKeepsTheRecordsOfAVersion3Database() {
        AppTestSupport.resetProcess();
        // Writes the file at the database's path before the app opens it, as an older install
        // would have left it.
        File file = new File(TTM600Application.Companion.getPrivateTempDir(), "database/measurementRecord_database.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        // The version 3 schema ends at sn, without the columns the current record adds after it,
        // such as the shop email and the share url.
        old.execSQL("CREATE TABLE measurenmentRecord_table (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, SelectMode TEXT NOT NULL,"
                + " DetectionData INTEGER NOT NULL, StandardDangerDepth REAL NOT NULL, StandardWarningDepth REAL NOT NULL,"
                + " Suggest TEXT NOT NULL, TireWearPos TEXT NOT NULL, OrderNumber TEXT NOT NULL, LicensePlate TEXT NOT NULL,"
                + " CarBrand TEXT NOT NULL, Yearly TEXT NOT NULL, CarModel TEXT NOT NULL, TreadPatternDetectionEntityList TEXT NOT NULL,"
                + " `check` INTEGER NOT NULL, SuggestChangeTread TEXT NOT NULL, SuggestTreadLocal TEXT NOT NULL,"
                + " SuggestWornInside TEXT NOT NULL, SuggestWornOutside TEXT NOT NULL, ProgressBrakeDistance INTEGER NOT NULL,"
                + " appVersion TEXT NOT NULL, uploadOrderNumber TEXT NOT NULL, sn TEXT NOT NULL)");
        old.execSQL("INSERT INTO measurenmentRecord_table VALUES (1, 'Standard', 1765000000000, 1.6, 2.5, '', '', 'TTM2026121703',"
                + " 'B-12345', 'Volvo', '2019', 'V70', '[]', 0, '', '', '', '', 40, '1.0.0', 'A0125', '807010000003')");
        // setVersion writes SQLite's user_version, which Room reads as the schema version, so
        // migrations start from 3.
        old.setVersion(3);
        old.close();

        // Opening the database here runs the migration. The row must survive, and the new share
        // url column must read as an empty string.
        List<MeasurementRecord> kept = TTM600Application.instance.getDatabase().measurementRecordDao().getAllRestoreMeasurementRecords();
        assertEquals(1, kept.size());
        assertEquals("B-12345", kept.get(0).getLicensePlate());
        assertEquals("", kept.get(0).getShareUrl());
    }
}
