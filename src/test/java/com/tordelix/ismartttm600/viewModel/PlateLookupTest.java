package com.tordelix.ismartttm600.viewModel;

import static com.tordelix.ismartttm600.AppTestSupport.click;
import static com.tordelix.ismartttm600.AppTestSupport.latestDialog;
import static com.tordelix.ismartttm600.AppTestSupport.startMain;
import static com.tordelix.ismartttm600.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.tordelix.ismartttm600.AppTestSupport;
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
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * With a vehicle-mounted gauge the app asks the (stand-in) server for the bay camera of the
 * gauge's SN, then for the plate that camera read, and fills the plate field.
 */
@RunWith(RobolectricTestRunner.class)
public class PlateLookupTest {
    private static final String SN = "807010000123";
    private static final String CAMERA = "CAM-0815";

    private ServerStandIn server;

    @Before
    public void startServer() throws Exception {
        server = new ServerStandIn();
        server.putCamera(SN, CAMERA);
        System.setProperty("ttm600.server", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("ttm600.server");
    }

    @Test
    public void theCameraAndThenThePlateAreLookedUpAndThePlateFilledIn() {
        server.putPlate(CAMERA, "B-TT600");
        MainActivity activity = startMain(true).get();
        latestDialog().dismiss();
        // The SN the app took from the connected gauge's name.
        MmkvUtils.getInstance().saveSn(SN);

        View brake = activity.findViewById(R.id.tv_brake_distance);
        brake.performLongClick();
        click(brake);
        runGaugeUntil("a camera lookup", () -> !server.cameraLookups().isEmpty());
        waitFor("the camera id", () -> CAMERA.equals(MmkvUtils.getInstance().getCameraId()));
        runGaugeUntil("a plate lookup", () -> !server.plateLookups().isEmpty());
        TextView plate = activity.findViewById(R.id.et_licence_plate_number);
        waitFor("the plate in the plate field", () -> "B-TT600".equals(plate.getText().toString()));

        assertEquals(Collections.singletonList(SN), server.cameraLookups());
        assertEquals(Collections.singletonList(CAMERA), server.plateLookups());
    }

    @Test
    public void withoutACameraIdTheCameraIsAskedForAndAnUnknownDeviceIsRetriedUntilTheWindowCloses() throws Exception {
        AppTestSupport.resetProcess();
        AppTestSupport.grantDevice();
        Constants.isHandDetectionDevice = false;
        MmkvUtils.getInstance().saveSn(SN);
        TreadPatternDetectionViewModel model = new TreadPatternDetectionViewModel();

        // No camera id yet: the camera is looked up, no plate is asked for.
        model.reset();
        waitFor("the camera id", () -> CAMERA.equals(MmkvUtils.getInstance().getCameraId()));
        assertTrue(server.plateLookups().isEmpty());

        // The server knows no plate for this camera: asked again every second, for 8 s of real time after the reset.
        long start = System.currentTimeMillis();
        model.reset();
        while (System.currentTimeMillis() - start < 9000) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(200);
        }
        int asked = server.plateLookups().size();
        assertTrue("asked " + asked + " times", asked >= 3);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Thread.sleep(200);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(asked, server.plateLookups().size());
        assertEquals(Arrays.asList(CAMERA, CAMERA, CAMERA), server.plateLookups().subList(0, 3));
        assertEquals(0, (int) model.getChangeShowPlateNumberState().getValue().getFirst());
    }

    /** Lets the app's simulated gauge (one frame every 5 s of looper time) run, a second at a time. */
    private static void runGaugeUntil(String what, BooleanSupplier done) {
        for (int second = 0; second < 120; second++) {
            if (done.getAsBoolean()) {
                return;
            }
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        throw new AssertionError("the gauge never gave " + what);
    }
}
