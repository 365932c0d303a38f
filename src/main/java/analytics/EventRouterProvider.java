/*
 * Supplies a new EventRouter on each get call; InstanceHolder holds one shared provider.
 */
package analytics;

import javax.inject.Provider;

public final class EventRouterProvider implements Provider {
  @Override
  public Object get() {
    return new EventRouter();
  }

  public static final class InstanceHolder {
    public static final EventRouterProvider INSTANCE = new EventRouterProvider();
  }
}
