/*
 * Stand-in for i.f.a.f.a.h.s_2, the R8-shortened name of the YouTube Android Player API's client of the YouTube
 * host program's service (served by no registry), which a thumbnail view connects to. The host program is not
 * here, so connecting always succeeds: c() runs the connection listener on the main thread.
 */
package i.f.a.f.a.h;

import android.os.Handler;
import android.os.Looper;

public final class s_2 {
    private final Runnable connected;

    public s_2(Runnable connected) {
        this.connected = connected;
    }

    /** connect() */
    public void c() {
        new Handler(Looper.getMainLooper()).post(connected);
    }
}
