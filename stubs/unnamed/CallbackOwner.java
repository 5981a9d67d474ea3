// Stand-in for the ads SDK's callback owner: holds one VoidCallback that notifyOwner fires.
package unnamed;

public class CallbackOwner {
    public VoidCallback callback;

    public CallbackOwner(VoidCallback callback) {
        this.callback = callback;
    }

    public static void notifyOwner(CallbackOwner owner) {
        owner.callback.onEvent();
    }
}
