// Stand-in for com.google.firebase.dynamiclinks.FirebaseDynamicLinks (firebase-dynamic-links):
// getDynamicLink(intent) resolves to the link the intent carries (its data URI), or to null when it
// carries none. There is no link-shortening service here, so the data URI is the deep link itself.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {
  private static FirebaseDynamicLinks instance;

  public static synchronized FirebaseDynamicLinks getInstance() {
    if (instance == null) {
      instance = new FirebaseDynamicLinks();
    }
    return instance;
  }

  public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
    Uri link = intent.getData();
    return Tasks.forResult(link != null ? new PendingDynamicLinkData(link) : null);
  }
}
