package feed.db.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import feed.db.entity.VideoViewRecord;

import k.v.d;
import k.v.i_2;
import k.v.k_2;
import k.v.m_2;
import k.x.a.f.f;

import o.n_2;

/**
 * insert and deleteAll run inside a write transaction. getAll reads through a query object taken
 * from a shared pool.
 */
public final class FeedViewHistoryDaoImpl implements FeedViewHistoryDao {
    public final i_2 database;
    public final d<VideoViewRecord> insertionAdapter;
    public final m_2 deleteAllStatement;

    @Override
    public Object insert(VideoViewRecord viewHistory, o.q.d<? super n_2> continuation) {
        return k.v.b.a(database, true, new Callable() {
            @Override
            public n_2 call() {
                i_2 db = database;
                db.a();
                k.x.a.b writableDatabase = db.d.getWritableDatabase();
                db.e.g(writableDatabase);
                ((k.x.a.f.a) writableDatabase).f.beginTransaction();

                try {
                    m_2 adapter = insertionAdapter;
                    f statement = adapter.a();

                    try {
                        String videoId = viewHistory.videoId;
                        if (videoId == null) {
                            // Parameter 1 is the single ? in the insert SQL.
                            statement.f.bindNull(1);
                        } else {
                            statement.f.bindString(1, videoId);
                        }

                        statement.g.executeInsert();
                    } catch (Throwable e) {
                        adapter.c(statement);
                        throw e;
                    }
                    // Release the statement so it can be reused
                    if (statement == adapter.c) {
                        adapter.a.set(false);
                    }

                    ((k.x.a.f.a) database.d.getWritableDatabase()).f.setTransactionSuccessful();
                    return n_2.a;
                } finally {
                    database.d();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(o.q.d<? super n_2> continuation) {
        return k.v.b.a(database, true, new Callable() {
            @Override
            public n_2 call() {
                // The statement is obtained before the transaction begins, so both the failure
                // path and the success path hand it back.
                f statement = deleteAllStatement.a();
                i_2 db = database;
                db.a();
                k.x.a.b writableDatabase = db.d.getWritableDatabase();
                db.e.g(writableDatabase);
                ((k.x.a.f.a) writableDatabase).f.beginTransaction();

                n_2 result;
                try {
                    statement.g.executeUpdateDelete();
                    ((k.x.a.f.a) database.d.getWritableDatabase()).f.setTransactionSuccessful();
                    result = n_2.a;
                } catch (Throwable e) {
                    // On failure the success mark was never set, so the delete is not committed.
                    database.d();
                    deleteAllStatement.c(statement);
                    throw e;
                }
                database.d();
                // Release the statement so it can be reused
                m_2 released = deleteAllStatement;
                if (statement == released.c) {
                    released.a.set(false);
                }
                return result;
            }
        }, continuation);
    }

    @Override
    public Object getAll(o.q.d<? super List<VideoViewRecord>> continuation) {
        // Reuse a pooled query object when one is available
        k_2 pooled = null;
        synchronized (k_2.n) {
            // The smallest pooled entry with key at least 0 is removed while holding the lock, so
            // two threads never share one object.
            Map.Entry<Integer, k_2> entry = k_2.n.ceilingEntry(0);
            if (entry != null) {
                k_2.n.remove(entry.getKey());
                pooled = entry.getValue();
                pooled.f = "select * from feed_view_history";
                pooled.m = 0;
            }
        }
        // With an empty pool, a new object is built with the same SQL.
        if (pooled == null) {
            pooled = new k_2(0);
            pooled.f = "select * from feed_view_history";
            pooled.m = 0;
        }
        final k_2 roomSql = pooled;
        return k.v.b.a(database, false, new Callable() {
            @Override
            public List<VideoViewRecord> call() {
                Cursor cursor = database.g(roomSql, null);

                int columnIndexOrThrow;
                try {
                    // Falls back to the backtick-quoted name. getColumnIndexOrThrow throws if
                    // neither form is present.
                    columnIndexOrThrow = cursor.getColumnIndex("video_id");
                    if (columnIndexOrThrow < 0) {
                        columnIndexOrThrow = cursor.getColumnIndexOrThrow("`video_id`");
                    }

                    // Sized to the row count. An empty table yields an empty list, never null.
                    ArrayList<VideoViewRecord> list = new ArrayList<>(cursor.getCount());

                    while (cursor.moveToNext()) {
                        String videoId = cursor.getString(columnIndexOrThrow);
                        list.add(new VideoViewRecord(videoId));
                    }
                    return list;
                } finally {
                    // Runs even when reading throws, so the cursor is always closed.
                    cursor.close();
                    roomSql.e();
                }
            }
        }, continuation);
    }

    public FeedViewHistoryDaoImpl(i_2 __db) {

        super();
        this.database = __db;
        this.insertionAdapter = new d<VideoViewRecord>(__db) {
            @Override
            public String b() {
                // OR IGNORE turns re-inserting a video_id that is already stored into a no-op.
                return "INSERT OR IGNORE INTO `feed_view_history` (`video_id`) VALUES (?)";
            }
        };
        this.deleteAllStatement = new m_2(__db) {
            @Override
            public String b() {
                return "delete from feed_view_history";
            }
        };
    }
}
