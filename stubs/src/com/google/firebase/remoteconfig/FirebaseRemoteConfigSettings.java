// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings (firebase-config): the
// fetch settings (the minimum fetch interval) and their builder.
package com.google.firebase.remoteconfig;

/**
 * Has no fetch timeout setting, unlike the real settings.
 */
public class FirebaseRemoteConfigSettings {
  private final long minimumFetchIntervalInSeconds;

  private FirebaseRemoteConfigSettings(Builder builder) {
    minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
  }

  public long getMinimumFetchIntervalInSeconds() {
    return minimumFetchIntervalInSeconds;
  }

  public static class Builder {
    private long minimumFetchIntervalInSeconds = 12L * 60 * 60;

    public Builder setMinimumFetchIntervalInSeconds(long duration) {
      minimumFetchIntervalInSeconds = duration;
      return this;
    }

    public FirebaseRemoteConfigSettings build() {
      return new FirebaseRemoteConfigSettings(this);
    }
  }
}
