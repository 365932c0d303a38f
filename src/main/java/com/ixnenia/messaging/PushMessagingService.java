/*
 * Receives Firebase Cloud Messaging callbacks and writes one debug log line for each incoming
 * message and each new registration token; it keeps neither the payload nor the token.
 */
package com.ixnenia.messaging;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class PushMessagingService extends FirebaseMessagingService {
  @Override
  public void onMessageReceived(RemoteMessage message) {
    Intrinsics.checkNotNullParameter(message, "message");
    Timber.d("Message Received");
  }

  @Override
  public void onNewToken(String token) {
    Intrinsics.checkNotNullParameter(token, "token");
    Timber.d("FCM token received");
  }
}
