// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (firebase-messaging): the
// service base class. An intent with action com.google.firebase.MESSAGING_EVENT is handed to
// onMessageReceived, one with action com.google.firebase.messaging.NEW_TOKEN (extra "token") to
// onNewToken, as the real service dispatches what the messaging transport delivers.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
  public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
  public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

  public void onMessageReceived(RemoteMessage message) {
  }

  public void onNewToken(String token) {
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    if (intent != null) {
      // Both callbacks run here on the main thread, whereas the real service calls them from a
      // background thread.
      if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
        onNewToken(intent.getStringExtra("token"));
      } else if (ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
        onMessageReceived(new RemoteMessage(intent.getExtras()));
      }
    }
    stopSelf(startId);
    return START_NOT_STICKY;
  }
}
