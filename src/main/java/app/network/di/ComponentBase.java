/*
 * Holds a single Companion instance, which the share-dialog injectors check for null before
 * reading MediaDownloader.
 */
package app.network.di;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ComponentBase {
  public static final Companion Companion = new Companion(null);

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
    }
  }
}
