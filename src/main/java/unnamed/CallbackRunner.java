/*
 * Runnable that passes its stored owner to CallbackOwner.notifyOwner each time it runs.
 */
package unnamed;

public final class CallbackRunner implements Runnable {

  public final CallbackOwner owner;

  public CallbackRunner(CallbackOwner owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    CallbackOwner.notifyOwner(owner);
  }
}
