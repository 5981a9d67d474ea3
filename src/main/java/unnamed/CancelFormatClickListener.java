package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import hidden.snap.capture.screenshot.privatescreenshots.SettingActivity;

/**
 * Cancel of the format dialog: checks the saved format's button again and closes the dialog.
 * dialogShowing is cleared only afterwards, so the re-check opens no second dialog.
 */
public final class CancelFormatClickListener implements View.OnClickListener {
    public final SettingActivity activity;
    public final RadioGroup radioGroup;
    public final Dialog dialog;

    public CancelFormatClickListener(SettingActivity activity, RadioGroup radioGroup, Dialog dialog) {
        this.activity = activity;
        this.radioGroup = radioGroup;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        int ind = SettingActivity.FormatIndex.formatIndexMap[PrefUtils.getImageFormat(activity).ordinal()];
        ((RadioButton) radioGroup.getChildAt(ind - 1)).setChecked(true);
        activity.dialogShowing = false;
        dialog.dismiss();
    }
}
