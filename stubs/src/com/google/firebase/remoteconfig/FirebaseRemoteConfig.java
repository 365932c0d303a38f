// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config): the
// settings, the in-app defaults, fetch/activate and the typed getters. There is no Remote Config
// server here: a fetch brings an empty template (no server-side values), so after activation every
// key is read from the defaults, as the real library does for keys the server does not set.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {
  public static final String DEFAULT_VALUE_FOR_STRING = "";
  public static final long DEFAULT_VALUE_FOR_LONG = 0L;
  public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

  private static final Pattern TRUE_REGEX = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
  private static final Pattern FALSE_REGEX = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

  private static FirebaseRemoteConfig instance;

  private final Map<String, String> defaults = new HashMap<>();
  private Map<String, String> fetched;
  /**
   * Kept only in memory, whereas the real library stores the activated template on disk, so it
   * survives restarts.
   */
  private Map<String, String> active = Collections.emptyMap();
  private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
  private long lastFetchMillis;
  private long activatedFetchMillis;

  public static synchronized FirebaseRemoteConfig getInstance() {
    if (instance == null) {
      instance = new FirebaseRemoteConfig();
    }
    return instance;
  }

  public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
    this.settings = settings;
    return Tasks.forResult(null);
  }

  /** Replaces the in-app defaults; every value is kept as its string form. */
  public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
    defaults.clear();
    for (Map.Entry<String, Object> entry : defaultsMap.entrySet()) {
      defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
    }
    return Tasks.forResult(null);
  }

  /**
   * Fetches the server template unless the last fetch is younger than the minimum fetch
   * interval. With no server, the template holds no values.
   */
  public synchronized Task<Void> fetch() {
    long now = System.currentTimeMillis();
    long minInterval = settings.getMinimumFetchIntervalInSeconds() * 1000L;
    if (fetched == null || now - lastFetchMillis >= minInterval) {
      fetched = new HashMap<>();
      lastFetchMillis = now;
    }
    return Tasks.forResult(null);
  }

  /** Makes the last fetched template active; false when there is none newer than the active one. */
  public synchronized Task<Boolean> activate() {
    if (fetched == null || lastFetchMillis == activatedFetchMillis) {
      return Tasks.forResult(false);
    }
    active = new HashMap<>(fetched);
    activatedFetchMillis = lastFetchMillis;
    return Tasks.forResult(true);
  }

  public synchronized Task<Boolean> fetchAndActivate() {
    fetch();
    return activate();
  }

  /** The active value first, then the default; a value the parser refuses counts as missing. */
  private synchronized <T> T read(String key, java.util.function.Function<String, T> parse, T fallback) {
    for (Map<String, String> source : java.util.Arrays.asList(active, defaults)) {
      String value = source.get(key);
      if (value == null) {
        continue;
      }
      T parsed = parse.apply(value);
      if (parsed != null) {
        return parsed;
      }
    }
    return fallback;
  }

  public String getString(String key) {
    return read(key, value -> value, DEFAULT_VALUE_FOR_STRING);
  }

  public long getLong(String key) {
    return read(key, value -> {
      try {
        return Long.parseLong(value.trim());
      } catch (NumberFormatException e) {
        return null;
      }
    }, DEFAULT_VALUE_FOR_LONG);
  }

  public boolean getBoolean(String key) {
    return read(key, value -> TRUE_REGEX.matcher(value).matches() ? Boolean.TRUE
        : FALSE_REGEX.matcher(value).matches() ? Boolean.FALSE : null, DEFAULT_VALUE_FOR_BOOLEAN);
  }
}
