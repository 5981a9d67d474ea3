// Stand-in for the ads SDK's video lifecycle callback wrapper: forwards each event to the app's
// callbacks.
package unnamed;

public class WrappedLifecycleCallbacks {
    public final VideoController.VideoLifecycleCallbacks callbacks;

    public WrappedLifecycleCallbacks(VideoController.VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void onVideoStart() {
        callbacks.onVideoStart();
    }

    public void onVideoPlay() {
        callbacks.onVideoPlay();
    }

    public void onVideoPause() {
        callbacks.onVideoPause();
    }

    public void onVideoEnd() {
        callbacks.onVideoEnd();
    }

    public void onVideoMute() {
        callbacks.onVideoMute();
    }
}
