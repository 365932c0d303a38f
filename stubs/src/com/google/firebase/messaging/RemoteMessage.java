// Stand-in for com.google.firebase.messaging.RemoteMessage (firebase-messaging): a push message,
// read from the extras of the delivering intent.
package com.google.firebase.messaging;

import android.os.Bundle;

/**
 * Exposes none of the message's fields.
 */
public final class RemoteMessage {
  private final Bundle bundle;

  public RemoteMessage(Bundle bundle) {
    this.bundle = bundle != null ? bundle : new Bundle();
  }
}
