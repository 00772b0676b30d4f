/*
 * Runs the app's launch path under Robolectric from a plain main method. main runs one JUnit
 * method through JUnitCore, which gives that method a Robolectric sandbox, and falls back to a
 * second method with legacy graphics when native graphics cannot load. Both methods share start:
 * it grants BLE and the manifest's permissions, looks up the launcher activity in the package
 * manager, drives it to resumed and prints the view tree through dump. Only the native path
 * renders the decor view into a PNG, and the exit code follows whichever run came last.
 */
package com.tordelix.ismartttm600;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its user would, with Robolectric as the device: TTM600Application, then the
 * launcher activity from the manifest with the manifest's permissions granted, brought to resumed.
 * Prints the window's view tree with texts and saves a picture of it to target/start-app.png.
 * Not a test (no *Test name); run: mvn -q test-compile exec:exec@start-app
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    public static void main(String[] args) {
        // Request.method runs this single method under the class's RobolectricTestRunner, so it
        // gets an Android environment that a direct call from main would lack.
        Result r = new JUnitCore().run(Request.method(StartApp.class, "launch"));
        // Robolectric's native graphics library is not shipped for every platform (Linux on Arm):
        // there the app is started all the same, without the picture.
        if (!r.wasSuccessful() && r.getFailures().get(0).getTrace().contains("nativeruntime")) {
            System.err.println("native graphics unavailable here: starting without the picture");
            // The fallback runs as a new run whose result replaces the first, so the first failure
            // is neither printed nor counted in the exit code.
            r = new JUnitCore().run(Request.method(StartApp.class, "launchWithoutPicture"));
        }
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        // System.exit ends the JVM even while threads the app started are still alive. It exits
        // with 0 on success and 1 otherwise.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    /**
     * NATIVE graphics make Bitmap and Canvas draw real pixels, which the picture needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void launch() throws Exception {
        start(true);
    }

    /**
     * LEGACY graphics leave drawing to Robolectric's shadows, so this method skips the picture and
     * only prints the tree.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void launchWithoutPicture() throws Exception {
        start(false);
    }

    private void start(boolean picture) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        // BLE is declared present and every permission the manifest requests is granted before any
        // activity exists, so the launch runs as on a device where the user already allowed them.
        shadowOf(pm).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        PackageInfo info = pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(app).grantPermissions(info.requestedPermissions);
        // The launcher intent comes from the manifest, so the activity class is not fixed here.
        // Its component names the class, which is then loaded by reflection.
        Intent launch = pm.getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // setup() drives create, start, post-create, resume and visible. Idling the main looper
        // afterwards runs the work those steps posted, so the tree is laid out before it is
        // printed.
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        ShadowLooper.idleMainLooper();
        System.out.println("started " + cls.getName() + " in " + app.getClass().getName());
        View root = activity.getWindow().getDecorView();
        dump(root, "");
        if (!picture) {
            return;
        }
        // The bitmap takes the decor view's laid-out size, and draw paints the whole tree into it.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("user.dir"), "target/start-app.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png);
    }

    private static void dump(View v, String indent) {
        // Prints one line per view: class name, id name, quoted text for a TextView, visibility
        // when not visible, and width x height. Children follow, two spaces deeper, for example:
        // TextView #tv_title "Title" [200x48].
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        String id = v.getId() != View.NO_ID ? " #" + name(v) : "";
        String shown = v.getVisibility() == View.VISIBLE ? "" : v.getVisibility() == View.GONE ? " (gone)" : " (invisible)";
        System.out.println(indent + v.getClass().getSimpleName() + id + text + shown
                + " [" + v.getWidth() + "x" + v.getHeight() + "]");
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }

    private static String name(View v) {
        try {
            // An id with no resource entry makes this lookup throw Resources.NotFoundException,
            // and the raw id is printed in hex instead.
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return Integer.toHexString(v.getId());
        }
    }
}
