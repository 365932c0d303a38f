/*
 * Stand-in for i.f.a.f.a.h.b.a_5, the R8-shortened name of the YouTube Android Player API's factory of clients of
 * the YouTube host program's service (served by no registry). Only the member the app calls.
 */
package i.f.a.f.a.h.b;

import android.content.Context;

import i.f.a.f.a.h.s_2;

public final class a_5 {
    private a_5() {
    }

    /**
     * A client for a thumbnail view: connected runs once it is connected, failed if it cannot connect (the
     * stand-in's client always connects).
     */
    public static s_2 a(Context context, String developerKey, Runnable connected, Runnable failed) {
        return new s_2(connected);
    }
}
