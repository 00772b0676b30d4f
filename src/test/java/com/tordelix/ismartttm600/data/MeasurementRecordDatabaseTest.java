package com.tordelix.ismartttm600.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tordelix.ismartttm600.AppTestSupport;
import com.tordelix.ismartttm600.TTM600Application;
import com.tordelix.ismartttm600.entity.TreadPatternDetectionEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
public class MeasurementRecordDatabaseTest {

    @Test
    public void aStoredRecordIsReadBackByItsOrderNumber() throws Exception {
        AppTestSupport.resetProcess();
        MeasurementRecordDao dao = TTM600Application.instance.getDatabase().measurementRecordDao();
        TreadPatternDetectionEntity wheel = new TreadPatternDetectionEntity(false);
        wheel.position = 1;
        wheel.patternData = new float[]{3.5f, 2.1f};
        wheel.positionNameEn = "LF";
        ArrayList<TreadPatternDetectionEntity> wheels = new ArrayList<>();
        wheels.add(wheel);
        MeasurementRecord record = new MeasurementRecord(0, "Default mode", 1765000000000L, 1.6f, 2.5f, "", "",
                "TTM2026121701", "B-12345", "Brand", "2020", "Model", wheels, false, "", "", "", "", 40,
                "1.0.0", "A0123", "807010000003", "Shop", "Street 1", "0123", "shop@example.org", 0, "");

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> dao.insert(record, continuation));

        List<MeasurementRecord> found = dao.getMeasurementRecordByOrderNumber("TTM2026121701");
        assertEquals(1, found.size());
        MeasurementRecord back = found.get(0);
        assertTrue(back.getId() > 0);
        assertEquals("B-12345", back.getLicensePlate());
        assertEquals(1.6f, back.getStandardDangerDepth(), 0f);
        assertEquals("A0123", back.getUploadOrderNumber());
        assertEquals("shop@example.org", back.getShopEmail());
        assertEquals(2.1f, back.getTreadPatternDetectionEntityList().get(0).patternData[1], 0f);
        assertEquals(0, dao.getMeasurementRecordByOrderNumber("A0123").size());
    }
}
