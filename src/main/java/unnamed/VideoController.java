/*
 * Holds a video controller and lifecycle callbacks under one lock, so callbacks set before a
 * controller arrives are forwarded once it does. setController and setLifecycleCallbacks both end
 * by passing the saved callbacks, wrapped, to the controller when both are present.
 */
package unnamed;

import android.os.RemoteException;

public final class VideoController {
    public final Object lock = new Object();
    public VideoLifecycleCallbacks callbacks;
    public IVideoController controller;

    /**
     * Calls setLifecycleCallbacks while already holding lock; Java monitors are reentrant, so the
     * nested synchronized block does not deadlock.
     */
    public final void setController(IVideoController controller) {
        synchronized (lock) {
            this.controller = controller;
            if (callbacks != null) {
                setLifecycleCallbacks(callbacks);
            }
        }
    }

    public final IVideoController getController() {
        synchronized (lock) {
            return controller;
        }
    }

    /**
     * Null callbacks are rejected before the lock is taken. The callbacks are saved even when no
     * controller exists yet or the remote call fails, and a RemoteException is only logged.
     */
    public final void setLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        AdUtils.checkNotNull(callbacks, "VideoLifecycleCallbacks may not be null.");
        synchronized (lock) {
            this.callbacks = callbacks;
            if (controller == null) {
                return;
            }
            try {
                controller.setVideoLifecycleCallbacks(new WrappedLifecycleCallbacks(callbacks));
            } catch (RemoteException e) {
                AdUtils.logError("Unable to call setVideoLifecycleCallbacks on video controller.", e);
            }
        }
    }

    /**
     * Every method is an empty default, so a subclass overrides only the events it needs.
     */
    public static class VideoLifecycleCallbacks {
        public void onVideoStart() {
        }

        public void onVideoPlay() {
        }

        public void onVideoPause() {
        }

        public void onVideoEnd() {
        }

        public void onVideoMute() {
        }
    }
}
