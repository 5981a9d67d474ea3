/*
 * Forwards every checked change of the format radio group, with the group and the new id, to
 * SettingActivity.showFormatConfirmDialog; calls to setChecked in code reach it too.
 */
package unnamed;

import android.widget.RadioGroup;

import hidden.snap.capture.screenshot.privatescreenshots.SettingActivity;

/**
 * Asks for confirmation whenever another save format is checked.
 */
public final class FormatChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final SettingActivity activity;

    public FormatChangeListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.showFormatConfirmDialog(group, checkedId);
    }
}
