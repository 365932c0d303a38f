/*
 * Stand-in for i.f.d.c0.l_2, the R8-shortened name of com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
 * (firebase-config) and of its Builder (b): each hands on to the FirebaseRemoteConfigSettings stand-in.
 */
package i.f.d.c0;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public final class l_2 {
    final FirebaseRemoteConfigSettings settings;

    /** new FirebaseRemoteConfigSettings(builder, marker), what Builder.build() calls; the marker is always null */
    public l_2(b builder, Object marker) {
        settings = builder.builder.build();
    }

    public static final class b {
        final FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();

        /** Builder.setMinimumFetchIntervalInSeconds(duration) */
        public b a(long duration) {
            builder.setMinimumFetchIntervalInSeconds(duration);
            return this;
        }
    }
}
