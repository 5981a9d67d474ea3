/*
 * Exercises MainActivity's photo grid and detail view. It covers which files in the private folder
 * count as photos, opening a photo with a tap, long-press selection, and the order in which Back
 * unwinds the detail view and selection. It also covers both delete buttons with their confirm
 * dialog, sharing, and the grid spacing. Images are written through AppTest helpers, and idle runs
 * after UI steps so posted work and layout finish before each check.
 */
package hidden.snap.capture.screenshot.privatescreenshots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.test.platform.app.InstrumentationRegistry;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class GalleryTest extends AppTest {
    private static final Bitmap.CompressFormat PNG = Bitmap.CompressFormat.PNG;

    @Before
    public void rejectUndecodableFiles() {
        // Robolectric otherwise decodes any bytes into a bitmap, which would let text files pass
        // as photos.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
    }

    private static MainActivity mainWith(int photos) throws Exception {
        for (int i = 0; i < photos; i++) {
            writeImage(i + ".png", 20, 10, PNG);
        }
        return startMain();
    }

    /**
     * Idles first so the RecyclerView has laid out its children, since getChildAt only sees cells
     * that are attached.
     */
    private static View cell(MainActivity main, int i) {
        idle();
        return main.recyclerView.getChildAt(i);
    }

    /**
     * Polls up to 100 times, idling and sleeping 20 ms each time, which gives about two seconds
     * before it reports false.
     */
    private static boolean loaded(ImageView view) throws Exception {
        for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
            idle();
            Thread.sleep(20);
        }
        return view.getDrawable() != null;
    }

    /**
     * Opens the confirm dialog with the given button, checks that it shows, presses the chosen
     * dialog button (ok or cancel), then idles so the choice takes effect.
     */
    private static void confirm(MainActivity main, int button, int choice) {
        main.findViewById(button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(choice).performClick();
        idle();
    }

    @Test
    public void gridShowsEveryImageAndRescansOnResume() throws Exception {
        writeImage("a.png", 20, 10, PNG);
        writeImage("sub/b.jpg", 20, 10, Bitmap.CompressFormat.JPEG);
        // The text file must stay out of the grid, leaving 2 cells, for a.png and sub/b.jpg.
        Files.write(new File(privateDir(), "notes.txt").toPath(), "text".getBytes());
        MainActivity main = startMain();
        assertEquals(2, main.recyclerView.getChildCount());
        // The second cell's thumbnail must load as well, not only the first one's.
        assertTrue(loaded(cell(main, 1).findViewById(R.id.image)));
        writeImage("c.png", 20, 10, PNG);
        // c.png only appears after onResume, so the grid must rescan there.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        idle();
        assertEquals(3, main.recyclerView.getChildCount());
    }

    @Test
    public void scanRecursesAndKeepsOnlyFilesThatDecode() throws Exception {
        // Only deep.png, two folders down, and the extension-less JPEG, which decodes, should be
        // found; fake.png has a photo name but text bytes, empty.jpg has no bytes, and x/none is
        // an empty folder.
        File deep = writeImage("x/y/deep.png", 20, 10, PNG);
        File noExtension = writeImage("photo", 20, 10, Bitmap.CompressFormat.JPEG);
        Files.write(new File(privateDir(), "fake.png").toPath(), "not an image".getBytes());
        new File(privateDir(), "x/y/empty.jpg").createNewFile();
        new File(privateDir(), "x/none").mkdirs();
        startMain();
        // The paths are compared as sets, so the order of the scan does not matter.
        assertEquals(new HashSet<>(Arrays.asList(deep.getPath(), noExtension.getPath())),
                new HashSet<>(MainActivity.photoPaths));
    }

    @Test
    public void tapOpensDetailAndBackClosesIt() throws Exception {
        MainActivity main = mainWith(1);
        cell(main, 0).performClick();
        // With one photo, photoPaths.get(0) is the file that was opened, and the header shows its
        // name.
        assertEquals(new File(MainActivity.photoPaths.get(0)).getName(), main.headerTitle.getText().toString());
        assertTrue(loaded(main.detailImage));
        main.iconBack.performClick();
        assertFalse(main.detailOpen);
        cell(main, 0).performClick();
        // The first Back only closes the detail view; only the next Back finishes the activity.
        main.onBackPressed();
        assertEquals("false false", main.detailOpen + " " + main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void longPressStartsSelectionAndTapsToggle() throws Exception {
        MainActivity main = mainWith(2);
        cell(main, 0).performLongClick();
        // One string checks both that the bar is VISIBLE and that it reads 1 photo selected.
        assertEquals(View.VISIBLE + " 1 photo selected", main.bottomLayout.getVisibility() + " " + main.bottomTitle.getText());
        // In selection mode a tap toggles a cell instead of opening it, so the count goes 1, 2, 1
        // and the tick icon appears, then disappears.
        cell(main, 1).performClick();
        assertEquals("2 photo selected", main.bottomTitle.getText().toString());
        assertEquals(View.VISIBLE, cell(main, 1).findViewById(R.id.iconSelect).getVisibility());
        cell(main, 1).performClick();
        assertEquals("1 photo selected", main.bottomTitle.getText().toString());
        assertEquals(View.GONE, cell(main, 1).findViewById(R.id.iconSelect).getVisibility());
        // The close icon leaves selection mode and hides the bar.
        main.iconClose.performClick();
        assertEquals(View.GONE, main.bottomLayout.getVisibility());
        assertFalse(MainActivity.photoAdapter.selectionMode);
    }

    @Test
    public void backClosesDetailThenSelectionThenFinishes() throws Exception {
        MainActivity main = mainWith(2);
        cell(main, 0).performClick();
        cell(main, 1).performLongClick();
        String states = "";
        // Back is pressed three times with the detail open and selection active. Each state is
        // recorded as detailOpen, selectionMode, isFinishing: the first Back closes the detail and
        // keeps selection, the second ends selection, and the third finishes.
        for (int i = 0; i < 3; i++) {
            main.onBackPressed();
            states += main.detailOpen + "," + MainActivity.photoAdapter.selectionMode + "," + main.isFinishing() + " ";
        }
        assertEquals("false,true,false false,false,false false,false,true ", states);
    }

    @Test
    public void bothDeleteButtonsAskThenDeleteTheOpenPhoto() throws Exception {
        MainActivity main = mainWith(2);
        // The same check runs for both delete buttons; each pass deletes the current first photo,
        // so two passes empty the two-photo grid.
        for (int button : new int[] {R.id.deleteBtn, R.id.icon_delete}) {
            File photo = new File(MainActivity.photoPaths.get(0));
            cell(main, 0).performClick();
            confirm(main, button, R.id.txt_cancel);
            // Cancel must leave the file in place.
            assertTrue(photo.exists());
            confirm(main, button, R.id.txt_ok);
            // OK must delete the file and close the detail view.
            assertEquals("false false", photo.exists() + " " + main.detailOpen);
        }
        idle();
        // idle lets the grid update after the last delete before the cells are counted.
        assertEquals(0, main.recyclerView.getChildCount());
    }

    @Test
    public void failedDeleteShowsErrorAndKeepsTheGrid() throws Exception {
        MainActivity main = mainWith(2);
        for (int button : new int[] {R.id.deleteBtn, R.id.icon_delete}) {
            // Clears the first pass's toast so the second pass checks a fresh one.
            ShadowToast.reset();
            cell(main, 0).performClick();
            // The file is removed outside the app, so the app's own delete fails; it must show the
            // error toast and keep both cells.
            new File(MainActivity.photoPaths.get(0)).delete();
            confirm(main, button, R.id.txt_ok);
            assertEquals("Sorry, some errors happened, please try again later", ShadowToast.getTextOfLatestToast());
            assertEquals(2, main.recyclerView.getChildCount());
        }
    }

    @Test
    public void shareSendsTheOpenPhotosUri() throws Exception {
        MainActivity main = mainWith(1);
        cell(main, 0).performClick();
        main.findViewById(R.id.icon_share).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        // The share goes through a chooser whose EXTRA_INTENT is the ACTION_SEND intent carrying
        // the file URI.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER + " " + Intent.ACTION_SEND, chooser.getAction() + " " + send.getAction());
        assertEquals(Uri.fromFile(new File(MainActivity.photoPaths.get(0))), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    @Config(qualifiers = "w1080dp-h1920dp")
    public void spacingSplitsARowOfThreeOn1080Pixels() throws Exception {
        MainActivity main = mainWith(4);
        String bounds = "";
        for (int i = 0; i < 4; i++) {
            View c = cell(main, i);
            bounds += c.getLeft() + "-" + c.getRight() + "@" + c.getTop() + " ";
        }
        // Three columns across 1080 px with two 10 px gaps: the cells span 0-353, 363-717 and
        // 727-1080, giving widths 353, 354 and 353 that sum to 1060, plus 20 for the gaps; the
        // fourth cell starts a second row at top 130.
        assertEquals("0-353@0 363-717@0 727-1080@0 0-353@130 ", bounds);
    }
}
