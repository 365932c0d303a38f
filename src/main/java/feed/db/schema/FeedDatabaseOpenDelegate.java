package feed.db.schema;

import android.database.Cursor;

import com.ixnenia.feed.db.FeedDatabase_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import k.v.j_2;
import k.v.q.c;
import k.x.a.b;

/**
 * Creates the feed_view_history table and checks that the table on disk has exactly the shape the
 * code expects.
 */
public class FeedDatabaseOpenDelegate extends j_2.a {
    public final FeedDatabase_Impl database;

    @Override
    public void a(b _db) {
        k.x.a.f.a db = (k.x.a.f.a) _db;
        // IF NOT EXISTS lets these statements run again on an existing database without failing.
        db.f.execSQL("CREATE TABLE IF NOT EXISTS `feed_view_history` (`video_id` TEXT NOT NULL, PRIMARY KEY(`video_id`))");
        db.f.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single row, so later runs overwrite the
        // stored hash instead of adding rows.
        db.f.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd4222b02f5431b8fcf301e246a03776f')");
    }

    @Override
    public j_2.b b(b _db) {
        HashMap<String, c.a> _columnsFeedViewHistory = new HashMap<>(1);
        // video_id is TEXT, NOT NULL, first primary-key position, with no default, matching the
        // order of the values read from table_info below.
        _columnsFeedViewHistory.put("video_id", new c.a("video_id", "TEXT", true, 1, null, 1));
        // The expected table declares no foreign keys and no indices, so any found on disk fail
        // the comparison.
        HashSet<c.b> _foreignKeysFeedViewHistory = new HashSet<>(0);
        HashSet<c.d> _indicesFeedViewHistory = new HashSet<>(0);
        c _infoFeedViewHistory = new c("feed_view_history", _columnsFeedViewHistory, _foreignKeysFeedViewHistory, _indicesFeedViewHistory);
        k.x.a.f.a db = (k.x.a.f.a) _db;

        // Columns currently present in the table
        HashMap<String, c.a> _existingColumns = new HashMap<>();
        Cursor _cursor = db.b(new k.x.a.a("PRAGMA table_info(`feed_view_history`)"));
        try {
            // A missing table yields no rows, leaving the column map empty, so validation fails
            // rather than passing.
            if (_cursor.getColumnCount() > 0) {
                int _nameIndex = _cursor.getColumnIndex("name");
                int _typeIndex = _cursor.getColumnIndex("type");
                int _notNullIndex = _cursor.getColumnIndex("notnull");
                int _pkIndex = _cursor.getColumnIndex("pk");
                int _defaultValueIndex = _cursor.getColumnIndex("dflt_value");
                while (_cursor.moveToNext()) {
                    String _name = _cursor.getString(_nameIndex);
                    String _type = _cursor.getString(_typeIndex);
                    boolean _notNull = _cursor.getInt(_notNullIndex) != 0;
                    int _primaryKeyPosition = _cursor.getInt(_pkIndex);
                    String _defaultValue = _cursor.getString(_defaultValueIndex);
                    _existingColumns.put(_name, new c.a(_name, _type, _notNull, _primaryKeyPosition, _defaultValue, 2));
                }
            }
        } finally {
            _cursor.close();
        }

        // Foreign keys currently present in the table
        HashSet<c.b> _existingForeignKeys = new HashSet<>();
        Cursor _foreignKeyCursor = db.b(new k.x.a.a("PRAGMA foreign_key_list(`feed_view_history`)"));
        try {
            int _idIndex = _foreignKeyCursor.getColumnIndex("id");
            int _seqIndex = _foreignKeyCursor.getColumnIndex("seq");
            int _tableIndex = _foreignKeyCursor.getColumnIndex("table");
            int _onDeleteIndex = _foreignKeyCursor.getColumnIndex("on_delete");
            int _onUpdateIndex = _foreignKeyCursor.getColumnIndex("on_update");
            // foreign_key_list returns one row per column of each key. Only the seq 0 row opens a
            // key, and that key's column pairs come from the _ordered entries matched to its id. A
            // two-column key with rows seq 0 and 1 becomes one entry holding two pairs.
            List<c.c_2> _ordered = c.a(_foreignKeyCursor);
            int _count = _foreignKeyCursor.getCount();
            for (int _position = 0; _position < _count; _position++) {
                _foreignKeyCursor.moveToPosition(_position);
                if (_foreignKeyCursor.getInt(_seqIndex) != 0) {
                    continue;
                }
                int _id = _foreignKeyCursor.getInt(_idIndex);
                ArrayList<String> _myColumns = new ArrayList<>();
                ArrayList<String> _refColumns = new ArrayList<>();
                for (c.c_2 _entry : _ordered) {
                    if (_entry.f == _id) {
                        _myColumns.add(_entry.h);
                        _refColumns.add(_entry.i);
                    }
                }
                _existingForeignKeys.add(new c.b(_foreignKeyCursor.getString(_tableIndex),
                        _foreignKeyCursor.getString(_onDeleteIndex),
                        _foreignKeyCursor.getString(_onUpdateIndex), _myColumns, _refColumns));
            }
        } finally {
            _foreignKeyCursor.close();
        }

        // Indices currently present in the table; null when they cannot be read
        HashSet<c.d> _existingIndices;
        Cursor _indexCursor = db.b(new k.x.a.a("PRAGMA index_list(`feed_view_history`)"));
        try {
            int _nameIndex = _indexCursor.getColumnIndex("name");
            int _originIndex = _indexCursor.getColumnIndex("origin");
            int _uniqueIndex = _indexCursor.getColumnIndex("unique");
            // If index_list lacks any needed column, indices count as unreadable, marked by null.
            if (_nameIndex == -1 || _originIndex == -1 || _uniqueIndex == -1) {
                _existingIndices = null;
            } else {
                _existingIndices = new HashSet<>();
                while (_indexCursor.moveToNext()) {
                    // Only indices created by CREATE INDEX (origin "c") are compared. Those SQLite
                    // makes for primary keys or UNIQUE constraints are skipped.
                    if (!"c".equals(_indexCursor.getString(_originIndex))) {
                        continue;
                    }
                    c.d _index = c.b(db, _indexCursor.getString(_nameIndex), _indexCursor.getInt(_uniqueIndex) == 1);
                    // A single unreadable index turns the whole set into null rather than leaving
                    // a partial set.
                    if (_index == null) {
                        _existingIndices = null;
                        break;
                    }
                    _existingIndices.add(_index);
                }
            }
        } finally {
            _indexCursor.close();
        }

        c _existingFeedViewHistory = new c("feed_view_history", _existingColumns, _existingForeignKeys, _existingIndices);
        // A difference in columns, foreign keys or indices fails the check. The message prints
        // expected and found side by side.
        if (!_infoFeedViewHistory.equals(_existingFeedViewHistory)) {
            return new j_2.b(false,
                    "feed_view_history(com.ixnenia.feed.db.entity.VideoViewRecord).\n Expected:\n" + _infoFeedViewHistory
                    + "\n Found:\n" + _existingFeedViewHistory);
        }
        return new j_2.b(true, null);
    }

    public FeedDatabaseOpenDelegate(FeedDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }
}
