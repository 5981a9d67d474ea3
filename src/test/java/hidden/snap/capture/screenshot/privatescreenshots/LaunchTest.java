/*
 * Checks that starting the gallery lists both private photos, a PNG and a JPEG, so its adapter
 * reports two items.
 */
package hidden.snap.capture.screenshot.privatescreenshots;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import org.junit.Test;

public class LaunchTest extends AppTest {
    @Test
    public void launcherStartOpensTheGalleryWithThePrivatePhotos() throws Exception {
        writeImage("a.png", 20, 10, Bitmap.CompressFormat.PNG);
        writeImage("b.jpg", 20, 10, Bitmap.CompressFormat.JPEG);
        MainActivity main = startMain();
        assertEquals(2, main.recyclerView.getAdapter().getItemCount());
    }
}
