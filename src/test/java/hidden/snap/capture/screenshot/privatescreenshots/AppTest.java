package hidden.snap.capture.screenshot.privatescreenshots;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.compat.Compatibility;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.media.projection.MediaProjectionManager;

import hidden.snap.capture.screenshot.privatescreenshots.splash.Splash_Activity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;

import org.junit.After;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSettings;

/** Base of the app's tests: clears the app's static state and starts it as a user does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Before
    public void resetApp() {
        Splash_Activity.adSettings = null;
        ScreenShotService.isRunning = false;
        ScreenShotService.overlayButton = null;
        MainActivity.photoPaths.clear();
        // The folder scan's background work runs inline; its result is posted to the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Robolectric enforces change 269849258 (a projection callback) whatever the target; API 28 doesn't.
        Compatibility.setOverrides(new Compatibility.ChangeConfig(Collections.emptySet(), Collections.singleton(269849258L)));
    }

    @After
    public void clearOverrides() {
        Compatibility.clearOverrides();
    }

    /** What the system's consent screen returns: a media-projection binder under the given result. */
    public static void consent(MainActivity main, int result) {
        Bundle projection = new Bundle();
        projection.putBinder(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, new Binder());
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), result, new Intent().putExtras(projection));
    }

    /** Switches the service on from MainActivity with both permissions granted and the capture allowed. */
    public static void startService(MainActivity main) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        ShadowSettings.setCanDrawOverlays(true);
        main.sw.performClick();
        consent(main, Activity.RESULT_OK);
        Robolectric.buildService(ScreenShotService.class).create();
    }

    /** Launcher, its Start button, then the MainActivity it opened, with the first scan done. */
    public static MainActivity startMain() {
        Splash_Activity splash = Robolectric.setupActivity(Splash_Activity.class);
        splash.findViewById(R.id.btnStart).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        return main;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static File privateDir() {
        return new File(Environment.getExternalStorageDirectory(), "Private Screenshot");
    }

    /** Writes a solid w x h image at the given path below the private folder. */
    public static File writeImage(String path, int w, int h, Bitmap.CompressFormat format) throws IOException {
        File file = new File(privateDir(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(format, 100, out);
        }
        return file;
    }
}
