package hidden.snap.capture.screenshot.privatescreenshots;

import android.graphics.Bitmap;

import org.junit.Test;

/**
 * Starts the app under Robolectric from its launcher (see README):
 * mvn -q test -Dtest=AppStart
 */
public class AppStart extends AppTest {
    @Test
    public void start() throws Exception {
        writeImage("Screenshot_1.png", 64, 48, Bitmap.CompressFormat.PNG);
        writeImage("Screenshot_2.jpg", 64, 48, Bitmap.CompressFormat.JPEG);
        writeImage("old/Crop_1.png", 32, 32, Bitmap.CompressFormat.PNG);
        MainActivity main = startMain();
        System.out.println("Reached " + main.getClass().getSimpleName() + "; the grid holds "
                + main.recyclerView.getAdapter().getItemCount() + " photos");
    }
}
