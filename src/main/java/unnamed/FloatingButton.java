/*
 * Floating overlay button that tells a tap from a drag by the system touch slop. A gesture that
 * moves past the slop on either axis moves the window through WindowManager. An UP that never
 * crossed the slop calls OnCaptureListener. The starting opacity comes from the 0 to 255
 * preference mMySeekBarProgress, with 255 when it is unset.
 */
package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ImageView;

/**
 * The capture button floating over other apps: a tap asks for a capture, a drag moves it. It starts
 * at the opacity saved in the settings.
 */
public class FloatingButton extends ImageView {

    public interface OnCaptureListener {
        void onCapture();
    }

    public final WindowManager windowManager;
    public final OnCaptureListener listener;
    public final int touchSlop;
    public float downX, downY;
    public int startX, startY;
    public boolean dragging;

    public FloatingButton(Context context, WindowManager windowManager, OnCaptureListener listener) {
        super(context);
        this.windowManager = windowManager;
        this.listener = listener;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Dividing by 255f maps the stored value onto alpha 0 to 1; for example, 128 gives about
        // 0.5.
        setAlpha(PreferenceManager.getDefaultSharedPreferences(context).getInt("mMySeekBarProgress", 255) / 255f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // These are the WindowManager params the button was added with; the cast needs the button
        // to sit in a window added through WindowManager.
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) getLayoutParams();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startX = params.x;
                startY = params.y;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                int dx = (int) (event.getRawX() - downX);
                int dy = (int) (event.getRawY() - downY);
                // Once dragging is set, later moves follow the finger even back inside the slop,
                // so dragging out and back never turns into a tap; with a slop of 8, a 9 px move
                // starts the drag.
                if (dragging || Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    dragging = true;
                    // Each offset is taken from the raw DOWN point against the start position, not
                    // from the previous move, so int truncation does not add up over many moves.
                    params.x = startX + dx;
                    params.y = startY + dy;
                    windowManager.updateViewLayout(this, params);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Other actions, such as cancel, go to the default branch, so only an UP can
                // capture.
                if (!dragging) {
                    listener.onCapture();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
