/*
 * Concrete Room database for the feed. It builds its SQLite open helper, registers
 * feed_view_history with the invalidation tracker, and can wipe that table. Room calls
 * createOpenHelper and createInvalidationTracker while the database is being built. The static
 * getCallbacks and open methods give outside code, such as the open delegate built here, access to
 * the callback list and to the open step.
 */
package com.ixnenia.feed.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import feed.db.dao.FeedViewHistoryDao;
import feed.db.schema.FeedDatabaseOpenDelegate;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class FeedDatabase_Impl extends FeedDatabase {

  /**
   * Volatile, so a DAO stored by one thread is seen by the others.
   */
  public volatile FeedViewHistoryDao feedViewHistoryDao;

  public static List getCallbacks(FeedDatabase_Impl database) {
    return database.mCallbacks;
  }

  /**
   * Static accessor for the open delegate: keeps the opened database and starts the invalidation
   * tracker on it.
   */
  public static void open(FeedDatabase_Impl database, SupportSQLiteDatabase db) {
    database.mDatabase = db;
    database.internalInitInvalidationTracker(db);
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper checks the identity hash string against the one stored in the database file
    // to confirm that the schema matches.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new FeedDatabaseOpenDelegate(this, 1), "d4222b02f5431b8fcf301e246a03776f");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration builds the helper, so the SQLite implementation is chosen
    // there rather than here.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, and only feed_view_history is tracked, so observers
    // hear only about changes to that table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "feed_view_history");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, because the delete, checkpoint and vacuum all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `feed_view_history`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves logged pages into the main file.
      // VACUUM then runs only when no outer transaction is open, because SQLite refuses VACUUM
      // inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
