package com.ixnenia.messaging;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class PushMessagingService extends FirebaseMessagingService {
  @Override
  public void onMessageReceived(RemoteMessage message) {
    Intrinsics.e(message, "message");
    Timber.d.a("Message Received", new Object[0]);
  }

  @Override
  public void onNewToken(String token) {
    Intrinsics.e(token, "token");
    Timber.d.a("FCM token received", new Object[0]);
  }
}
