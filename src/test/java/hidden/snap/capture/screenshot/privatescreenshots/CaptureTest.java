/*
 * Robolectric tests of the capture path: the main switch, the storage and overlay permission flow
 * with its dialogs, the foreground service and its floating button, and the files a tap writes.
 * The Screen shadow makes every ImageReader frame solid white, so a saved image can be checked by
 * its size and one pixel. The helpers start MainActivity with chosen permissions and press the
 * switch, tap or drag the overlay button, and read back the latest dialog.
 */
package hidden.snap.capture.screenshot.privatescreenshots;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.hardware.display.DisplayManager;
import android.media.*;
import java.nio.ByteBuffer;
import android.os.*;
import android.preference.PreferenceManager;
import android.view.*;
import android.widget.*;
import androidx.appcompat.app.AlertDialog;
import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.*;
import org.junit.*;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

/**
 * Registers Screen for every test in the class, so each ImageReader the service builds returns
 * these frames.
 */
@Config(shadows = CaptureTest.Screen.class)
public class CaptureTest extends AppTest {
    private static final String OVERLAY = "Please grant permission draw over other apps";
    private static final String STORAGE = "Please grant storage permission in app setting";
    private final Application app = RuntimeEnvironment.getApplication();

    /** The device's part: the mirrored screen, whose every frame is solid white, as RGBA_8888 pixels. */
    @Implements(ImageReader.class)
    public static class Screen extends ShadowImageReader {
        @RealObject ImageReader reader;
        int held;

        @Implementation
        protected Image acquireLatestImage() {
            // Keeps the reader's limit: acquiring beyond maxImages unclosed frames throws, so a
            // tap while earlier frames are still held fails.
            if (held == reader.getMaxImages()) {
                throw new IllegalStateException("maxImages has already been acquired");
            }
            held++;
            int w = reader.getWidth(), h = reader.getHeight();
            // Four bytes per pixel; for example, a 1080x1920 reader gets 8,294,400 bytes.
            ByteBuffer pixels = ByteBuffer.allocate(w * h * 4);
            while (pixels.hasRemaining()) {
                // putInt writes big-endian ints, but Color.WHITE has every byte at 0xFF, so byte
                // order cannot change the pixel read back.
                pixels.putInt(Color.WHITE);
            }
            pixels.rewind();
            Image.Plane plane = new Image.Plane() {
                // The row stride equals the width times the pixel stride, so rows carry no padding
                // for the reader to skip.
                public int getRowStride() { return w * 4; }
                public int getPixelStride() { return 4; }
                public ByteBuffer getBuffer() { return pixels; }
            };
            return new Image() {
                // 1 is PixelFormat.RGBA_8888, matching the buffer layout.
                public int getFormat() { return 1; }
                public int getWidth() { return w; }
                public int getHeight() { return h; }
                public long getTimestamp() { return 0; }
                public int getTransform() { return 0; }
                public int getScalingMode() { return 0; }
                public Image.Plane[] getPlanes() { return new Image.Plane[] {plane}; }
                // Closing frees a slot, so each frame the app closes lets another frame be
                // acquired.
                public void close() { held--; }
            };
        }
    }

    /**
     * Storage is granted only when asked for, while the overlay permission is set either way, so
     * passing false revokes an earlier grant.
     */
    private MainActivity switchOn(boolean storage, boolean overlay) {
        if (storage) {
            shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE);
        }
        ShadowSettings.setCanDrawOverlays(overlay);
        MainActivity main = startMain();
        main.sw.performClick();
        return main;
    }

    private static View serviceButton() {
        startService(startMain());
        return ScreenShotService.overlayButton;
    }

    private static int icon(View button) {
        return shadowOf(((ImageView) button).getDrawable()).getCreatedFromResId();
    }

    private static void touch(View button, int action, int at) {
        // The same value serves as x and y, so the moves below are measured from the DOWN at 0.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at, at, 0));
    }

    private static void tap(View button) {
        touch(button, ACTION_DOWN, 0);
        touch(button, ACTION_UP, 0);
        // The button turns transparent at the tap, as the drag test shows; 60 ms of clock lets the
        // capture finish and bring back ic_screenshot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
    }

    private static void storage(MainActivity main, int result) {
        // Request code 2 matches the storage request asserted below; 0 is PERMISSION_GRANTED and
        // -1 is PERMISSION_DENIED.
        main.onRequestPermissionsResult(2, new String[] {WRITE_EXTERNAL_STORAGE}, new int[] {result});
    }

    private static AlertDialog dialog(String message) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        return d;
    }

    private static String press(MainActivity main, String message, int button) {
        dialog(message).getButton(button).performClick();
        idle();
        Intent started = shadowOf(main).getNextStartedActivity();
        // Returns the action and the data of the activity the button opened, for example a
        // settings screen with package: and the app's package.
        return started.getAction() + " " + started.getData();
    }

    @Test
    public void switchStartsTheServiceAfterConsentAndStopsIt() {
        MainActivity main = switchOn(true, true);
        // Code 3 is the consent screen started for a result; the service starts only after it
        // returns.
        assertEquals(3, shadowOf(main).peekNextStartedActivityForResult().requestCode);
        consent(main, Activity.RESULT_OK);
        ComponentName service = new ComponentName(app, ScreenShotService.class);
        assertEquals(service, shadowOf(app).getNextStartedService().getComponent());
        main.sw.performClick();
        assertEquals(service, shadowOf(app).getNextStoppedService().getComponent());
        main.sw.performClick();
        // A cancelled consent starts no service.
        consent(main, Activity.RESULT_CANCELED);
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void switchComesBackOnWhileTheServiceRuns() {
        startMain();
        var main = Robolectric.buildActivity(MainActivity.class).setup();
        ScreenShotService.isRunning = true;
        main.pause().resume();
        // onResume checks ScreenShotService.isRunning and turns the static switch on.
        assertTrue(MainActivity.sw.isChecked());
        MainActivity created = Robolectric.setupActivity(MainActivity.class);
        // A new MainActivity created while the service runs shows the switch on and asks for no
        // permission.
        assertTrue(MainActivity.sw.isChecked() && shadowOf(created).getLastRequestedPermission() == null);
    }

    @Test
    public void permissionFlowAsksForWhatIsMissing() {
        MainActivity main = switchOn(false, true);
        var request = shadowOf(main).getLastRequestedPermission();
        // Without storage, the switch asks for WRITE_EXTERNAL_STORAGE under code 2; once it is
        // granted, with overlay allowed, the flow goes straight to consent.
        assertEquals(2 + WRITE_EXTERNAL_STORAGE, request.requestCode + request.requestedPermissions[0]);
        storage(main, 0);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(3, shadowOf(main).peekNextStartedActivityForResult().requestCode);
        // With neither permission, storage is asked first and the overlay dialog waits until
        // storage is answered.
        main = switchOn(false, false);
        assertEquals(2, shadowOf(main).getLastRequestedPermission().requestCode);
        assertNull(ShadowDialog.getLatestDialog());
        storage(main, 0);
        dialog(OVERLAY);
        main = switchOn(false, false);
        // A denial shows the storage dialog; its positive button opens the app details screen, and
        // the negative one still moves on to the overlay dialog.
        storage(main, -1);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS package:" + app.getPackageName(), press(main, STORAGE, AlertDialog.BUTTON_POSITIVE));
        storage(main, -1);
        press(main, STORAGE, AlertDialog.BUTTON_NEGATIVE);
        dialog(OVERLAY);
        // With storage already held, nothing is requested and the overlay dialog opens the overlay
        // settings for this package.
        main = switchOn(true, false);
        assertNull(shadowOf(main).getLastRequestedPermission());
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION package:" + app.getPackageName(), press(main, OVERLAY, AlertDialog.BUTTON_POSITIVE));
    }

    @Test
    public void serviceSavesTheScreenOnATapAndCleansUpWhenStopped() {
        View button = serviceButton();
        ScreenShotService service = (ScreenShotService) button.getContext();
        // Checks the foreground notification's title, the button's TYPE_APPLICATION_OVERLAY window
        // type and its ic_screenshot icon.
        assertEquals(app.getString(R.string.notification_Title) + " " + WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY + " " + R.drawable.ic_screenshot,
                shadowOf(service).getLastForegroundNotification().extras.get(Notification.EXTRA_TITLE) + " " + ((WindowManager.LayoutParams) button.getLayoutParams()).type + " " + icon(button));
        tap(button);
        Bitmap saved = BitmapFactory.decodeFile(privateDir().listFiles()[0].getPath());
        var screenSize = app.getResources().getDisplayMetrics();
        // The saved image has the display's size and is white, so the whole frame was copied.
        assertEquals(screenSize.widthPixels + "x" + screenSize.heightPixels + " " + Color.WHITE, saved.getWidth() + "x" + saved.getHeight() + " " + saved.getPixel(5, 5));
        assertEquals("Screen shot saved. Please check in gallery", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_screenshot, icon(button));
        // The new file also reaches MainActivity's grid adapter.
        assertEquals(1, MainActivity.photoAdapter.getItemCount());
        service.onDestroy();
        idle();
        // Stopping the service removes the button and releases the virtual display, leaving only
        // the default display.
        assertFalse(button.isAttachedToWindow());
        assertEquals(1, app.getSystemService(DisplayManager.class).getDisplays().length);
    }

    @Test
    public void failedSaveToastsAnError() throws Exception {
        // A plain file where the private folder should be makes the save fail.
        privateDir().createNewFile();
        tap(serviceButton());
        assertEquals("Some error occurred. Please try again later", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tapWhileASaveHoldsTheImageReportsAnError() {
        View button = serviceButton();
        List<Runnable> saves = new ArrayList<>();
        // Background saves are queued instead of run inline, so both taps happen before either
        // save runs.
        ShadowPausedAsyncTask.overrideExecutor(saves::add);
        tap(button);
        tap(button);
        saves.forEach(Runnable::run);
        idle();
        // Only one file gets written, and the failing save shows the error toast.
        assertEquals(1 + " Some error occurred. Please try again later", privateDir().listFiles().length + " " + ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachFormatSavesItsOwnExtension() throws Exception {
        View button = serviceButton();
        int code = 0;
        for (String ext : new String[] {"png", "jpg", "webp"}) {
            // Codes 0, 1 and 2 follow SaveFormat order; commit makes the write visible before the
            // tap.
            PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("imageFormat", code++).commit();
            tap(button);
            File file = privateDir().listFiles((dir, name) -> name.endsWith(ext))[0];
            // The name holds the capture time to the second; parsing it back must land within 5 s
            // of now.
            long named = new SimpleDateFormat("'Screenshot_'dd_MM_yyyy_HH_mm_ss'." + ext + "'", Locale.US).parse(file.getName()).getTime();
            assertTrue(Math.abs(System.currentTimeMillis() - named) < 5000);
        }
    }

    @Test
    public void dragMovesTheButtonAndOnlyATapCaptures() {
        View button = serviceButton();
        var window = button.getViewRootImpl().mWindowAttributes;
        // Expected end point: the gesture below finishes 2 px from its DOWN on both axes.
        String moved = (window.x + 2) + "," + (window.y + 2) + " ";
        touch(button, ACTION_DOWN, 0);
        // The 100 px move starts the drag, and the move back to 2 is still followed; the UP
        // captures nothing, so the icon stays ic_screenshot.
        touch(button, ACTION_MOVE, 100);
        touch(button, ACTION_MOVE, 2);
        touch(button, ACTION_UP, 2);
        assertEquals(moved + R.drawable.ic_screenshot, window.x + "," + window.y + " " + icon(button));
        int slop = ViewConfiguration.get(app).getScaledTouchSlop();
        touch(button, ACTION_DOWN, 0);
        // Moving exactly the slop is not past it, so this counts as a tap: the window stays put
        // and the icon turns transparent.
        touch(button, ACTION_MOVE, slop);
        touch(button, ACTION_UP, slop);
        assertEquals(moved + android.R.color.transparent, window.x + "," + window.y + " " + icon(button));
    }
}
