/*
 * Tests SettingActivity as reached from MainActivity's settings button. It covers the opacity
 * slider, which is saved to default preferences and applied live to the service's overlay button,
 * and the save-format radio group with its confirm dialog. It also covers the How to use dialog,
 * whose steps depend on overlay permission, and the back icon. open builds the settings screen
 * from the intent MainActivity started, so each call gives a fresh activity that reads the saved
 * state.
 */
package hidden.snap.capture.screenshot.privatescreenshots;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.*;
import android.preference.PreferenceManager;
import android.view.*;
import android.widget.*;
import org.junit.*;
import org.robolectric.*;
import org.robolectric.shadows.*;
import unnamed.*;

public class SettingsTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The test application's default preferences, where the slider value mMySeekBarProgress and
     * the image format are read back.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    private static SettingActivity open(MainActivity main) {
        main.goToSetting.performClick();
        return Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static int checked(SettingActivity settings) {
        return ((RadioGroup) settings.findViewById(R.id.radioGroup)).getCheckedRadioButtonId();
    }

    /**
     * Returns the tutorial's steps as lines of number and text; overlay permission is set before
     * MainActivity starts, so the list is built for that case.
     */
    private static String steps(boolean canDrawOverlays) {
        ShadowSettings.setCanDrawOverlays(canDrawOverlays);
        open(startMain()).findViewById(R.id.tv_howtouse).performClick();
        ViewGroup tutorial = ShadowDialog.getLatestDialog().findViewById(R.id.tutorial);
        String steps = "";
        for (int i = 0; i < tutorial.getChildCount(); i++) {
            View step = tutorial.getChildAt(i);
            steps += ((TextView) step.findViewById(R.id.number)).getText() + " " + ((TextView) step.findViewById(R.id.text)).getText() + "\n";
        }
        return steps;
    }

    @Test
    public void opacityIsSavedShownAndAppliedToTheButton() {
        MainActivity main = startMain();
        SettingActivity settings = open(main);
        // The default opacity is 255, fully opaque.
        assertEquals("255 255", settings.seekBar.getProgress() + " " + settings.opacityText.getText());
        settings.seekBar.setProgress(128);
        // Moving the bar saves the value at once, with no OK step.
        assertEquals("128 128", prefs.getInt("mMySeekBarProgress", 0) + " " + settings.opacityText.getText());
        startService(main);
        // Alpha is progress divided by 255, so 128 gives about 0.502; the delta of 0 demands that
        // exact float.
        assertEquals(128 / 255f, ScreenShotService.overlayButton.getAlpha(), 0);
        settings.seekBar.setProgress(64);
        // The running service's button follows later changes as well, without being restarted.
        assertEquals(64 / 255f, ScreenShotService.overlayButton.getAlpha(), 0);
        // A freshly opened settings screen reads 64 back from the preferences.
        assertEquals("64", open(main).opacityText.getText());
    }

    @Test
    public void formatChangeIsSavedOnOkAndUndoneOnCancel() {
        SettingActivity settings = open(startMain());
        // PNG is checked when no format has been saved yet.
        assertEquals(R.id.png_select, checked(settings));
        settings.findViewById(R.id.jpg_select).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Do you want to change the formate to JPG?", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        dialog.findViewById(R.id.txt_ok).performClick();
        // OK saves JPG and dismisses the dialog.
        assertEquals(SaveFormat.JPG + " false", PrefUtils.getImageFormat(app) + " " + dialog.isShowing());
        settings.findViewById(R.id.webp_select).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_cancel).performClick();
        // Cancel leaves JPG both checked and saved; two dialogs have been shown so far, one for
        // each radio tap.
        assertEquals(R.id.jpg_select + " 2 " + SaveFormat.JPG, checked(settings) + " " + ShadowDialog.getShownDialogs().size() + " " + PrefUtils.getImageFormat(app));
        settings.findViewById(R.id.webp_select).performClick();
        // Pressing Back on the dialog must also restore the JPG check, as Cancel does.
        ShadowDialog.getLatestDialog().onBackPressed();
        idle();
        assertEquals(R.id.jpg_select, checked(settings));
        settings.findViewById(R.id.png_select).performClick();
        // Tapping PNG opens a fourth dialog, so every attempt to change the format asks again.
        assertEquals(4, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void savedFormatChecksItsRadioButton() {
        MainActivity main = startMain();
        int[] buttons = {R.id.png_select, R.id.jpg_select, R.id.webp_select};
        for (int format = 0; format < 3; format++) {
            // Saved values 0, 1 and 2 must check the PNG, JPG and WEBP buttons in that order.
            prefs.edit().putInt(PrefUtils.IMAGE_FORMAT, format).commit();
            assertEquals(buttons[format], checked(open(main)));
        }
        // Showing the saved choice must never open the confirm dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void howToUseNumbersTheStepsAndOkClosesIt() {
        assertEquals("1. Turn on the switch on the main screen.\n2. Allow the app to capture your screen.\n"
                + "3. Tap the floating button to take a screenshot.\n4. Turn off the switch to stop.\n", steps(true));
        // Without overlay permission, a step is inserted as step 2 and the later steps renumber,
        // so 4 steps become 5.
        assertEquals("1. Turn on the switch on the main screen.\n2. Allow the app to draw over other apps.\n3. Allow the app to capture your screen.\n"
                + "4. Tap the floating button to take a screenshot.\n5. Turn off the switch to stop.\n", steps(false));
        // This is the latest dialog, the one opened by steps(false).
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.txt_ok).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backIconLeavesTheScreen() {
        SettingActivity settings = open(startMain());
        settings.findViewById(R.id.icon_back).performClick();
        assertTrue(settings.isFinishing());
    }
}
