/*
 * Supplies Room's open helper with the feed database schema: creating and dropping the view
 * history table, forwarding create and open events to registered callbacks, and checking on open
 * that the stored table matches the expected shape. The version given to the constructor goes to
 * the base delegate. The database field lets onCreate and onOpen reach FeedDatabase_Impl's
 * callback list.
 */
package feed.db.schema;

import android.database.Cursor;

import com.ixnenia.feed.db.FeedDatabase_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import androidx.room.RoomOpenHelper;
import androidx.room.RoomDatabase;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class FeedDatabaseOpenDelegate extends RoomOpenHelper.Delegate {
    public final FeedDatabase_Impl database;

    @Override
    public void createAllTables(SupportSQLiteDatabase _db) {
        // video_id is both NOT NULL and the primary key, so each id can appear at most once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `feed_view_history` (`video_id` TEXT NOT NULL, PRIMARY KEY(`video_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites any earlier identity row, so running creation again leaves
        // a single stored hash.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd4222b02f5431b8fcf301e246a03776f')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the view history table is dropped; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `feed_view_history`");
    }

    @Override
    protected void onCreate(SupportSQLiteDatabase _db) {
        List<RoomDatabase.Callback> callbacks = FeedDatabase_Impl.getCallbacks(database);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onCreate(_db);
            }
        }
    }

    @Override
    protected void onOpen(SupportSQLiteDatabase _db) {
        // FeedDatabase_Impl.open is called before any onOpen callback runs.
        FeedDatabase_Impl.open(database, _db);
        List<RoomDatabase.Callback> callbacks = FeedDatabase_Impl.getCallbacks(database);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onOpen(_db);
            }
        }
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        HashMap<String, TableInfo.Column> _columnsFeedViewHistory = new HashMap<>(1);
        // Expected column: type TEXT, not null, primary key position 1, no default value.
        _columnsFeedViewHistory.put("video_id", new TableInfo.Column("video_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        HashSet<TableInfo.ForeignKey> _foreignKeysFeedViewHistory = new HashSet<>(0);
        HashSet<TableInfo.Index> _indicesFeedViewHistory = new HashSet<>(0);
        TableInfo _infoFeedViewHistory = new TableInfo("feed_view_history", _columnsFeedViewHistory, _foreignKeysFeedViewHistory, _indicesFeedViewHistory);
        TableInfo _existingFeedViewHistory = TableInfo.read(_db, "feed_view_history");
        // Any difference in columns, foreign keys or indices from the table read off disk fails
        // validation, and the message shows both the expected and the found description.
        if (!_infoFeedViewHistory.equals(_existingFeedViewHistory)) {
            return new RoomOpenHelper.ValidationResult(false,
                    "feed_view_history(com.ixnenia.feed.db.entity.VideoViewRecord).\n Expected:\n" + _infoFeedViewHistory
                    + "\n Found:\n" + _existingFeedViewHistory);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    public FeedDatabaseOpenDelegate(FeedDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }
}
