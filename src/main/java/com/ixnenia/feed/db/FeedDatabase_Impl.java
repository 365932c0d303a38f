package com.ixnenia.feed.db;

import feed.db.dao.FeedViewHistoryDao;

import java.util.List;

public final class FeedDatabase_Impl extends FeedDatabase {

  public volatile FeedViewHistoryDao feedDao;

  /**
   * Static accessor returning the inherited mCallbacks list of the given database.
   */
  public static List getCallbacks(FeedDatabase_Impl $this) {
    return $this.mCallbacks;
  }
}
