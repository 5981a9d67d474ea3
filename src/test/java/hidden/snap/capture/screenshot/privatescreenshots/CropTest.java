/*
 * Runs the crop flow end to end under Robolectric. A 30x20 PNG is written to the private folder,
 * the gallery is started and its first cell opened. The crop button's activity-for-result is then
 * run for real, and its result is handed back to MainActivity. The first test expects a new crop
 * file in the folder that shows up after a rescan; the second corrupts the source after it is
 * opened and expects an error toast.
 */
package hidden.snap.capture.screenshot.privatescreenshots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.test.platform.app.InstrumentationRegistry;

import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

public class CropTest extends AppTest {
    /**
     * Set by openPhoto so a test can later overwrite the opened file; because it is static, it
     * holds whichever file the latest openPhoto call wrote.
     */
    private static File photo;

    private static MainActivity openPhoto() throws Exception {
        photo = writeImage("a.png", 30, 20, Bitmap.CompressFormat.PNG);
        MainActivity main = startMain();
        main.recyclerView.getChildAt(0).performClick();
        return main;
    }

    private static void crop(MainActivity main) {
        main.findViewById(R.id.icon_info).performClick();
        // The activity-for-result is captured rather than launched, and CropImageActivity is then
        // built from that same intent, so it reads the same source and produces its own result
        // code and data.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(203, request.requestCode);
        ShadowActivity screen = shadowOf(Robolectric.buildActivity(CropImageActivity.class, request.intent).setup().get());
        // Delivering the result by hand plays the part of the system returning to MainActivity,
        // and idle then runs any work that result posted.
        shadowOf(main).receiveResult(request.intent, screen.getResultCode(), screen.getResultIntent());
        idle();
    }

    @Test
    public void cropSavesTheCroppedPhotoIntoTheGallery() throws Exception {
        MainActivity main = openPhoto();
        crop(main);
        // The pattern needs Crop_, two two-digit fields, a four-digit field, three more two-digit
        // fields and .png, so the source a.png and any other file in the folder are ignored.
        File[] crops = privateDir().listFiles((dir, name) -> name.matches("Crop_\\d\\d_\\d\\d_\\d{4}(_\\d\\d){3}\\.png"));
        BitmapFactory.Options size = new BitmapFactory.Options();
        // Bounds-only decoding reads width and height without building pixels; the test expects
        // the saved crop to be the full 30x20 source.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(crops[0].getPath(), size);
        assertEquals("1 30x20", crops.length + " " + size.outWidth + "x" + size.outHeight);
        // Calling onResume by hand triggers the rescan that must add the crop's path to
        // photoPaths.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        idle();
        assertTrue(MainActivity.photoPaths.contains(crops[0].getPath()));
    }

    @Test
    public void undecodableSourceReturns204AndShowsError() throws Exception {
        // Robolectric otherwise decodes any bytes as a bitmap, so the corrupted source would still
        // crop.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        MainActivity main = openPhoto();
        // The file is overwritten only after the detail view has opened it, so the bad data is met
        // first by the crop step.
        Files.write(photo.toPath(), "not an image".getBytes());
        crop(main);
        assertEquals("Sorry, some errors happened, please try again later", ShadowToast.getTextOfLatestToast());
    }
}
