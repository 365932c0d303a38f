/*
 * Runs the view history table's SQL through Room, handing each operation to RoomCalls.execute as a
 * Callable together with the caller's Continuation. Insert and delete-all each reuse one
 * SharedSQLiteStatement built in the constructor, while getAll borrows a pooled RoomSQLiteQuery
 * per call. Each borrowed statement or query is released on both the success and the failure path.
 * Writes run inside a transaction that commits only after setTransactionSuccessful, so a thrown
 * error rolls the change back.
 */
package feed.db.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import feed.db.entity.VideoViewRecord;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class FeedViewHistoryDaoImpl implements FeedViewHistoryDao {
    /**
     * Shared by all three operations and by both prepared statements, which are built on it.
     */
    public final RoomDatabase database;
    public final SharedSQLiteStatement insertStatement;
    public final SharedSQLiteStatement deleteAllStatement;

    @Override
    public Object insert(VideoViewRecord viewHistory, Continuation<? super Unit> continuation) {
        return RoomCalls.execute(database, true, new Callable() {
            @Override
            public Unit call() {
                // The statement is acquired after the transaction begins; if anything throws
                // before setTransactionSuccessful, the finally block ends the transaction
                // uncommitted.
                database.beginTransaction();

                try {
                    SharedSQLiteStatement sharedStatement = insertStatement;
                    SupportSQLiteStatement statement = sharedStatement.acquire();

                    try {
                        String videoId = viewHistory.videoId;
                        // A null id is bound as SQL NULL, so the single placeholder is always
                        // filled before executing.
                        if (videoId == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindString(1, videoId);
                        }

                        // Because the SQL is INSERT OR IGNORE, inserting a video_id that is
                        // already stored keeps the existing row and throws nothing.
                        statement.executeInsert();
                    } catch (Throwable e) {
                        sharedStatement.release(statement);
                        throw e;
                    }
                    // Release the statement so it can be reused
                    sharedStatement.release(statement);

                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return RoomCalls.execute(database, true, new Callable() {
            @Override
            public Unit call() {
                // Here the statement is acquired before the transaction begins. On failure the
                // catch path ends the transaction without marking success, which rolls it back,
                // then releases the statement and rethrows.
                SupportSQLiteStatement statement = deleteAllStatement.acquire();
                database.beginTransaction();

                Unit result;
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    result = Unit.INSTANCE;
                } catch (Throwable e) {
                    database.endTransaction();
                    deleteAllStatement.release(statement);
                    throw e;
                }
                database.endTransaction();
                // Release the statement so it can be reused
                deleteAllStatement.release(statement);
                return result;
            }
        }, continuation);
    }

    @Override
    public Object getAll(Continuation<? super List<VideoViewRecord>> continuation) {
        // Reuse a pooled query object when one is available
        final RoomSQLiteQuery roomSql = RoomSQLiteQuery.acquire("select * from feed_view_history", 0);
        return RoomCalls.execute(database, false, new Callable() {
            @Override
            public List<VideoViewRecord> call() {
                Cursor cursor = database.query(roomSql, null);

                int columnIndexOrThrow;
                try {
                    // Tries the plain column name first, then the backquoted form, which throws
                    // IllegalArgumentException if neither exists.
                    columnIndexOrThrow = cursor.getColumnIndex("video_id");
                    if (columnIndexOrThrow < 0) {
                        columnIndexOrThrow = cursor.getColumnIndexOrThrow("`video_id`");
                    }

                    // Presized to the row count, so an empty table yields an empty list.
                    ArrayList<VideoViewRecord> list = new ArrayList<>(cursor.getCount());

                    while (cursor.moveToNext()) {
                        String videoId = cursor.getString(columnIndexOrThrow);
                        list.add(new VideoViewRecord(videoId));
                    }
                    return list;
                } finally {
                    cursor.close();
                    roomSql.release();
                }
            }
        }, continuation);
    }

    public FeedViewHistoryDaoImpl(RoomDatabase __db) {

        super();
        this.database = __db;
        // Each SharedSQLiteStatement compiles the SQL from createQuery, so one instance per
        // operation serves every call through acquire and release.
        this.insertStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `feed_view_history` (`video_id`) VALUES (?)";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "delete from feed_view_history";
            }
        };
    }
}
