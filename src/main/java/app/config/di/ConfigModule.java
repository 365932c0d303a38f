/*
 * Abstract holder of a single static Companion instance, which ConfigServiceFactory checks before
 * building the config service.
 */
package app.config.di;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** Module for app config stuff. */
public abstract class ConfigModule {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
