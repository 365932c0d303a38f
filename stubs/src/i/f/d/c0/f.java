/*
 * Stand-in for i.f.d.c0.f, the R8-shortened name of the task in com.google.firebase.remoteconfig.FirebaseRemoteConfig
 * (firebase-config) that setConfigSettingsAsync runs on the executor: it sets the settings, through the
 * FirebaseRemoteConfig stand-in.
 */
package i.f.d.c0;

import java.util.concurrent.Callable;

public final class f implements Callable<Void> {
    private final g remoteConfig;
    private final l_2 settings;

    public f(g remoteConfig, l_2 settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        remoteConfig.remoteConfig.setConfigSettingsAsync(settings.settings);
        return null;
    }
}
