/*
 * Runs a foreground service that puts a floating capture button over other apps, mirrors the
 * screen into an ImageReader through MediaProjection, and saves one frame as an image file on each
 * tap. onCreate must go in this order: foreground notification, overlay (which also measures the
 * screen), handler, reader sized from those measurements, then the virtual display drawing onto
 * the reader's surface. A tap clears the button's icon and waits 50 ms on the handler. It then
 * acquires the latest frame and passes it to an AsyncTask that crops it, compresses it in the
 * format chosen in preferences and writes it. On the main thread the task then refreshes
 * MainActivity, shows a toast and restores the icon. The static fields are shared:
 * projectionResultIntent is read here, and overlayButton is also changed from SettingActivity.
 */
package hidden.snap.capture.screenshot.privatescreenshots;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.FloatingButton;
import unnamed.PrefUtils;
import unnamed.SaveFormat;

public class ScreenShotService extends Service implements FloatingButton.OnCaptureListener {
    /**
     * Projection consent result that startVirtualDisplay passes to MediaProjectionManager; it must
     * be set before the service is created, because onCreate uses it at once.
     */
    public static Intent projectionResultIntent = null;
    /**
     * True from onCreate until onDestroy.
     */
    public static boolean isRunning = false;
    /**
     * Screen size in pixels, filled in by showOverlayButton; the reader, the virtual display and
     * the bitmap crop all use it, so it must be set before createImageReader runs.
     */
    public int screenWidth;
    public int screenHeight;
    public int screenDensityDpi;
    public WindowManager windowManager = null;
    /**
     * Static so SettingActivity can change its alpha; it stays null until showOverlayButton has
     * run.
     */
    public static FloatingButton overlayButton = null;
    public WindowManager.LayoutParams overlayLayoutParams = null;
    public MediaProjection mediaProjection = null;
    public VirtualDisplay virtualDisplay = null;
    public ImageReader imageReader = null;
    /**
     * Created from onCreate, so it posts to the main thread's looper; it delays the capture after
     * the icon is cleared.
     */
    public Handler handler = null;

    /**
     * Turns one acquired Image into a saved file off the main thread, then reports the result on
     * the main thread.
     */
    public class SaveScreenshotTask extends AsyncTask<Image, Void, Boolean> {
        private SaveScreenshotTask() {
        }

        @Override
        public Boolean doInBackground(Image... imageArr) {
            // A null image comes from captureImage when acquiring threw, or when the reader had no
            // frame to give; either case is reported as a failure.
            if (imageArr == null || imageArr.length < 1 || imageArr[0] == null) {
                return false;
            }
            Image image = imageArr[0];
            Image.Plane[] planes = image.getPlanes();
            ByteBuffer buffer = planes[0].getBuffer();
            int pixelStride = planes[0].getPixelStride();
            int rowStride = planes[0].getRowStride();
            // Rows in the buffer can be wider than the screen. For example, width 1080,
            // pixelStride 4 and rowStride 4352 give 4352 - 4320 = 32 bytes of padding, so the
            // first bitmap is 1080 + 32/4 = 1088 pixels wide.
            int rowPadding = rowStride - (pixelStride * ScreenShotService.this.screenWidth);
            Bitmap paddedBitmap = Bitmap.createBitmap((rowPadding / pixelStride) + ScreenShotService.this.screenWidth, ScreenShotService.this.screenHeight, Bitmap.Config.ARGB_8888);
            // copyPixelsFromBuffer needs the bitmap to hold every buffered byte, padding included;
            // this is why the wider bitmap is made first and then cropped back to screenWidth.
            paddedBitmap.copyPixelsFromBuffer(buffer);
            Bitmap bitmap = Bitmap.createBitmap(paddedBitmap, 0, 0, ScreenShotService.this.screenWidth, ScreenShotService.this.screenHeight);
            // Closing frees the reader's single image slot, so later captures can acquire again.
            image.close();
            if (bitmap != null) {
                // createScreenshotFile returns null on any failure; FileOutputStream then throws
                // NullPointerException, which the final catch turns into a false result.
                try (FileOutputStream fileOutputStream = new FileOutputStream(ScreenShotService.this.createScreenshotFile())) {

                    // The extension in createScreenshotFile comes from the same preference, read
                    // separately, so the name matches the content only while the setting is
                    // unchanged between the two reads.
                    SaveFormat format = PrefUtils.getImageFormat(getApplicationContext());

                    if (format == SaveFormat.JPG) {
                        // save file
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    } else if (format == SaveFormat.PNG) {

                        // PNG is lossless, so the quality value 100 has no effect here.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);

                    } else if (format == SaveFormat.WEBP) {
                        // save file
                        bitmap.compress(Bitmap.CompressFormat.WEBP, 100, fileOutputStream);                //save file in webp format
                    }

                    fileOutputStream.flush();
                    fileOutputStream.close();
                    bitmap.recycle();
                    return true;
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    bitmap.recycle();
                } catch (IOException e2) {
                    e2.printStackTrace();
                    bitmap.recycle();
                } catch (Throwable e3) {
                    bitmap.recycle();
                }
            }
            return false;
        }

        @Override
        public void onPostExecute(Boolean bool) {
            super.onPostExecute(bool);
            if (bool) {
                MainActivity.loadScreenshots();
                Toast.makeText(ScreenShotService.this.getApplicationContext(), "Screen shot saved. Please check in gallery", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(ScreenShotService.this.getApplicationContext(), "Some error occurred. Please try again later", Toast.LENGTH_SHORT).show();
            }
            ScreenShotService.this.setIdleIcon();
        }
    }

    /**
     * Creates the low-importance "Snapshot" channel and returns its id. If the notification
     * service is missing, it stops the service instead.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public final synchronized String createNotificationChannel() {
        NotificationManager notificationManager = (NotificationManager) getSystemService("notification");
        final NotificationChannel notificationChannel = new NotificationChannel("Snapshot", "Snapshot", NotificationManager.IMPORTANCE_LOW);
        notificationChannel.enableLights(false);
        notificationChannel.setLightColor(Color.BLUE);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(notificationChannel);
        } else {
            stopSelf();
        }
        return "Snapshot";
    }

    /**
     * RGBA_8888 gives 4 bytes per pixel, which matches the ARGB_8888 bitmap that
     * SaveScreenshotTask copies into.
     */
    public void createImageReader() {
        // One image buffered
        this.imageReader = ImageReader.newInstance(this.screenWidth, this.screenHeight, PixelFormat.RGBA_8888, 1);
    }

    /**
     * Builds the notification that startForeground requires. Tapping it opens MainActivity, and
     * CLEAR_TOP with SINGLE_TOP reuses an instance already on top rather than stacking a new one.
     */
    public Notification buildForegroundNotification() {
        String channelId;
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent activity = PendingIntent.getActivity(this, 0, intent, 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
            channelId = "Snapshot";
        } else {
            channelId = "";
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
        // small icon, title, low priority, tap intent and service category
        builder.setSmallIcon(android.R.drawable.ic_menu_mylocation);
        builder.setContentTitle(getResources().getString(R.string.notification_Title));
        builder.setPriority(NotificationCompat.PRIORITY_LOW);
        builder.setContentIntent(activity);
        builder.setCategory(NotificationCompat.CATEGORY_SERVICE);
        return builder.build();
    }

    /**
     * Creates the file in a "Private Screenshot" folder at the external storage root, named by
     * day_month_year_hour_minute_second. Two captures in the same second get the same name:
     * createNewFile leaves the existing file in place, and the stream overwrites it. A format
     * outside the three known ones keeps the ".png" default, and any exception yields null.
     */
    public File createScreenshotFile() {
        try {
            File dir = new File(Environment.getExternalStorageDirectory() + File.separator + "Private Screenshot");
            if (!dir.exists()) {
                dir.mkdir();
            }
            SaveFormat format  = PrefUtils.getImageFormat(getBaseContext());

            String ext=".png";
            if(format == SaveFormat.JPG)
                ext = ".jpg";
            else if(format == SaveFormat.PNG)
                ext = ".png";
            else if(format == SaveFormat.WEBP)
                ext = ".webp";

            File file = new File(dir, "Screenshot_" + new SimpleDateFormat("dd_MM_yyyy_HH_mm_ss", Locale.US).format(new Date(System.currentTimeMillis())) + ext);
            file.createNewFile();
            return file;
        } catch (Exception e) {
            return null;
        }
    }

    public void createHandler() {
        this.handler = new Handler();
    }

    /**
     * projectionResultIntent must be set before the service starts, and imageReader must already
     * exist.
     */
    public void startVirtualDisplay() {
        // AUTO_MIRROR copies the default display's content into the reader's surface at the
        // measured width, height and density.
        this.mediaProjection = ((MediaProjectionManager) getSystemService("media_projection")).getMediaProjection(Activity.RESULT_OK, projectionResultIntent);
        this.virtualDisplay = this.mediaProjection.createVirtualDisplay("screen-mirror", this.screenWidth, this.screenHeight, this.screenDensityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, this.imageReader.getSurface(), null, null);
    }

    /**
     * Display metrics are read here before anything else uses them, because createImageReader and
     * startVirtualDisplay depend on screenWidth, screenHeight and screenDensityDpi.
     */
    public void showOverlayButton() {
        this.windowManager = (WindowManager) getSystemService("window");
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        this.screenDensityDpi = displayMetrics.densityDpi;
        this.screenWidth = displayMetrics.widthPixels;
        this.screenHeight = displayMetrics.heightPixels;
        overlayButton = new FloatingButton(this, this.windowManager, this);
        setIdleIcon();
        // The button is 150x150 and uses TYPE_APPLICATION_OVERLAY on O and later,
        // TYPE_SYSTEM_ALERT before that. Being not focusable and not touch-modal, it lets touches
        // outside it reach the apps underneath.
        this.overlayLayoutParams = new WindowManager.LayoutParams(150, 150, Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // For a 1080-pixel-wide screen this gives x = 540 - 50 = 490.
        this.overlayLayoutParams.x = (this.screenWidth / 2) - 50;
        this.windowManager.addView(overlayButton, this.overlayLayoutParams);

    }

    /**
     * Dereferences overlayButton, so it can only be called after showOverlayButton.
     */
    public void setIdleIcon() {
        overlayButton.setImageResource(R.drawable.ic_screenshot);
    }

    /**
     * Called by FloatingButton when the user taps it.
     */
    @Override
    public void onCapture() {
        hideOverlayThenCapture();


    }

    public void captureImage() {
        // Frames arrive from the mirrored display, so the latest one reflects the screen after the
        // button was cleared. While an earlier save still holds the reader's one image, acquiring
        // throws; that capture is then reported as a failure.
        Image image;
        try {
            image = this.imageReader.acquireLatestImage();
        } catch (IllegalStateException e) {
            image = null;
        }
        new SaveScreenshotTask().execute(new Image[]{image});
    }

    public void hideOverlayThenCapture() {
        // A transparent image removes the icon from what the screen shows. The 50 ms delay lets
        // that change be drawn before a frame is acquired.
        overlayButton.setImageResource(android.R.color.transparent);
        this.handler.postDelayed(new Runnable() {
            public final void run() {
                ScreenShotService.this.captureImage();
            }
        }, 50);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Only started, never bound; any bind attempt throws.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public void onCreate() {
        super.onCreate();
        isRunning = true;
        // Loads the default preferences; the returned object is not used.
        PreferenceManager.getDefaultSharedPreferences(this);
        startForeground(1, buildForegroundNotification());
        showOverlayButton();
        createHandler();
        createImageReader();
        startVirtualDisplay();
    }

    /**
     * Tears down in reverse: the overlay is removed first, the display is released before the
     * projection stops, and the reader is closed last.
     */
    public void onDestroy() {
        super.onDestroy();
        isRunning = false;
        stopForeground(true);
        if (overlayButton != null) {
            this.windowManager.removeView(overlayButton);
        }
        if (this.virtualDisplay != null) {
            this.virtualDisplay.release();
            this.virtualDisplay = null;
        }
        if (this.mediaProjection != null) {
            this.mediaProjection.stop();
            this.mediaProjection = null;
        }
        if (this.imageReader != null) {
            // Kept set: a capture already posted then finds no frame instead of a null reader.
            this.imageReader.close();
        }
    }
}
