/*
 * Unit tests, run under Robolectric, for small helper classes in the unnamed package. They cover a
 * runnable that calls back its owner, a factory that builds an ad task from its inputs, a location
 * listener binder stub, a log writer, an overlay launcher that fills an AdOverlayInfoParcel, and a
 * video controller that joins callbacks and controller in either order. Each test builds its
 * pieces directly from plain objects.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.location.Location;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SdkPiecesTest {
    /**
     * LocationListenerStub handles the binder side, and this subclass only records the last
     * location passed to it.
     */
    static class Listener extends LocationListenerStub implements LocationUpdateListener {
        Location got;

        @Override
        public void onLocationChanged(Location l) {
            got = l;
        }
    }

    @Test
    public void callbackRunnerNotifiesOwner() {
        // A one-element array lets the lambda increment a count it captures.
        int[] calls = {0};
        new CallbackRunner(new CallbackOwner(() -> calls[0]++)).run();
        assertEquals(1, calls[0]);
    }

    @Test
    public void contentRequestFactoryBuildsTask() {
        AppComponent app = new AppComponent();
        RequestOptions.Builder b = new RequestOptions.Builder();
        AdRequestInfo i = new AdRequestInfo();
        Bundle x = new Bundle();
        RequestOptions o = new ContentRequestFactory(app, new SignalsProvider(), b, new AdEventListener())
                .createAdTask(i, x).get().options;
        // Identity checks: the options must carry the very request info and extras objects that
        // were passed in.
        assertTrue(o.requestInfo == i && o.extras == x);
        // A null listener or a null signals provider must make createAdTask throw
        // NullPointerException.
        assertThrows(NullPointerException.class,
                () -> new ContentRequestFactory(app, new SignalsProvider(), b, null).createAdTask(i, x));
        assertThrows(NullPointerException.class,
                () -> new ContentRequestFactory(app, null, b, new AdEventListener()).createAdTask(i, x));
    }

    @Test
    public void locationListenerStub() throws RemoteException {
        Listener l = new Listener();
        Location loc = new Location("gps");
        loc.setLatitude(12.5);
        Parcel data = Parcel.obtain();
        // Transaction 1 carries a leading 1 and then the location, the way AIDL writes a
        // parcelable that is present; code 2 must return false.
        data.writeInt(1);
        loc.writeToParcel(data, 0);
        boolean other = l.transact(2, Parcel.obtain(), null, 0);
        assertTrue(l.transact(1, data, null, 0) && l.got.getLatitude() == 12.5 && !other);
        // asInterface returns the same object for a local stub, wraps a foreign binder in
        // LocationListenerProxy, and passes null through.
        assertTrue(LocationListenerStub.asInterface(l) == l
                && LocationListenerStub.asInterface(new Binder()) instanceof LocationListenerProxy
                && LocationListenerStub.asInterface(null) == null);
    }

    @Test
    public void logcatWriterLogs() {
        new LogcatWriter("box").logDebug("ok");
        // Logs go under the tag isoparser with the writer's name as a prefix, so box and ok give
        // box:ok.
        assertEquals("box:ok", ShadowLog.getLogsForTag("isoparser").get(0).msg);
    }

    @Test
    public void overlayLauncherLaunchesParcel() {
        Context c = RuntimeEnvironment.getApplication();
        ConfigSnapshot snap = new ConfigSnapshot();
        VersionInfo v = new VersionInfo();
        ReportingClient rc = new ReportingClient();
        RequestInfo r = new RequestInfo();
        r.orientation = 6;
        r.name = "n";
        r.payload.detail = "d";
        r.payload.identifier = "i";
        // The launch must start the reporting client and leave its parcel in
        // OverlayManager.lastParcel.
        new OverlayLauncher(c, v, () -> new AdsConfigImpl(() -> snap), r, rc, null).launch(true, c);
        AdOverlayInfoParcel p = OverlayManager.lastParcel;
        // The four fields concatenate to 6ndi: orientation 6, name n, detail d, identifier i.
        assertTrue(rc.isStarted() && p.configSnapshot == snap && p.reporting == rc
                && p.versionInfo == v && (p.orientation + p.name + p.detail + p.identifier).equals("6ndi")
                && p.settings.enabled && !p.settings.flag && !p.settings.fullscreen);
    }

    @Test
    public void videoControllerForwardsEitherOrder() {
        VideoController.VideoLifecycleCallbacks cb = new VideoController.VideoLifecycleCallbacks();
        // got[0] and got[1] record the callbacks each controller received.
        Object[] got = new Object[2];
        VideoController first = new VideoController();
        // Callbacks set before the controller, and a controller set before the callbacks, must
        // both hand the same cb to the controller.
        first.setLifecycleCallbacks(cb);
        first.setController(w -> got[0] = w.callbacks);
        VideoController second = new VideoController();
        second.setController(w -> got[1] = w.callbacks);
        second.setLifecycleCallbacks(cb);
        // A controller that throws RemoteException must have the error caught and logged once
        // under the tag Ads.
        second.setController(w -> {
            throw new RemoteException();
        });
        assertTrue(got[0] == cb && got[1] == cb && ShadowLog.getLogsForTag("Ads").size() == 1);
    }
}
