/*
 * Stores the chosen format code under PrefUtils.IMAGE_FORMAT in the default shared preferences,
 * then clears the activity's dialogShowing flag and dismisses the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.preference.PreferenceManager;
import android.view.View;

import hidden.snap.capture.screenshot.privatescreenshots.SettingActivity;

/**
 * OK of the format dialog: saves the format code and closes the dialog.
 */
public final class ConfirmFormatClickListener implements View.OnClickListener {
    public final SettingActivity activity;
    /**
     * A SaveFormat ordinal (PNG 0, JPG 1, WEBP 2); PrefUtils.getImageFormat indexes
     * SaveFormat.values() with it.
     */
    public final int format;
    public final Dialog dialog;

    public ConfirmFormatClickListener(SettingActivity activity, int format, Dialog dialog) {
        this.activity = activity;
        this.format = format;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // apply writes to disk in the background, but reads through the same preferences see the
        // new value at once.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt(PrefUtils.IMAGE_FORMAT, format).apply();
        activity.dialogShowing = false;
        dialog.dismiss();
    }
}
