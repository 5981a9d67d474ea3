/*
 * Builds a numbered list of instruction steps once the view has been inflated from XML. Each
 * addStep inflates one row, appends it and numbers it by the child count, so numbers follow the
 * order of insertion. The draw-over-apps step is added only on M and later when overlay permission
 * is not yet granted, and the steps after it shift up by one.
 */
package hidden.snap.capture.screenshot.privatescreenshots;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Tutorial extends LinearLayout {
    /**
     * The row is added before getChildCount is read, so the first step gets number 1 rather than
     * 0.
     */
    public final void addStep(LayoutInflater layoutInflater, int textRes) {
        View item = layoutInflater.inflate(R.layout.v_tutorial_item, this, false);
        addView(item);
        ((TextView) item.findViewById(R.id.number)).setText(getResources().getString(R.string.fmt_number, getChildCount()));
        ((TextView) item.findViewById(R.id.text)).setText(textRes);
    }

    public Tutorial(Context context) {
        super(context);
    }

    public Tutorial(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public Tutorial(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public Tutorial(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
    }

    public void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater from = LayoutInflater.from(getContext());
        addStep(from, R.string.step_press_start);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(getContext())) {
            addStep(from, R.string.step_allow_draw_over);
        }
        addStep(from, R.string.step_allow_capture);
        addStep(from, R.string.step_make_screenshot);
        addStep(from, R.string.step_press_stop);
    }
}
