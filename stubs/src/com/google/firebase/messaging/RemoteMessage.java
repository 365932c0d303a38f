// Stand-in for com.google.firebase.messaging.RemoteMessage (firebase-messaging): a push message
// read from the extras of the delivering intent (sender, message id, data payload).
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
  private final Bundle bundle;

  public RemoteMessage(Bundle bundle) {
    this.bundle = bundle != null ? bundle : new Bundle();
  }

  public String getFrom() {
    return bundle.getString("from");
  }

  public String getMessageId() {
    return bundle.getString("google.message_id");
  }

  /** The payload: every string extra that is not one of the reserved google./gcm. keys. */
  public Map<String, String> getData() {
    Map<String, String> data = new HashMap<>();
    for (String key : bundle.keySet()) {
      Object value = bundle.get(key);
      if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
          && !key.equals("from") && !key.equals("collapse_key")) {
        data.put(key, (String) value);
      }
    }
    return data;
  }
}
