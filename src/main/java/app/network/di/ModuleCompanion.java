/*
 * Holds a single Companion; AppComponent passes a ModuleCompanion to its OkHttp and Retrofit
 * providers.
 */
package app.network.di;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ModuleCompanion {
  public static final Companion Companion = new Companion(null);

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
    }
  }
}
