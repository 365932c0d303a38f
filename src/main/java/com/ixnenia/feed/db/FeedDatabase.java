/*
 * Abstract Room database for the feed, with a volatile INSTANCE slot that holds one shared
 * database object.
 */
package com.ixnenia.feed.db;

import androidx.room.RoomDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class FeedDatabase extends RoomDatabase {

  public static volatile FeedDatabase INSTANCE;

  public static final Companion Companion = new Companion(null);

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
    }
  }
}
