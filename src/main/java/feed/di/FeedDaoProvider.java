/*
 * Supplies the view history DAO by lazily building one shared FeedDatabase and then lazily
 * attaching one DAO to it. The database is stored in FeedDatabase.INSTANCE under the companion's
 * lock, and the DAO in the implementation's feedViewHistoryDao field under that instance's lock,
 * so repeated get() calls return the same DAO object.
 */
package feed.di;

import android.content.Context;

import com.ixnenia.feed.db.FeedDatabase;
import com.ixnenia.feed.db.FeedDatabase_Impl;

import feed.db.dao.FeedViewHistoryDao;
import feed.db.dao.FeedViewHistoryDaoImpl;

import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

import androidx.room.Room;

import javax.inject.Provider;


public final class FeedDaoProvider implements Provider {
    public final Provider<? extends Context> contextProvider;

    @Override
    public Object get() {
        Context context = contextProvider.get();
        Intrinsics.checkNotNullParameter(context, "context");
        FeedDatabase.Companion companion = FeedDatabase.Companion;
        FeedDatabase database = FeedDatabase.INSTANCE;
        if (database == null) {
            synchronized (companion) {
                // Read again under the lock: a call that held it first may have built the database.
                database = FeedDatabase.INSTANCE;
                // Built from the application context rather than the supplied one, with the
                // database file named feed_database.
                Context applicationContext = context.getApplicationContext();
                FeedDatabase built = database != null ? database : Room.databaseBuilder(applicationContext, FeedDatabase.class, "feed_database").build();
                Intrinsics.checkNotNullExpressionValue(built, "Room.databaseBuilder(\n  \u2026                ).build()");
                database = built;
                FeedDatabase.INSTANCE = database;
            }
        }
        // The cast expects INSTANCE to hold the FeedDatabase_Impl that Room built.
        FeedDatabase_Impl impl = (FeedDatabase_Impl) database;
        FeedViewHistoryDao dao;
        if (impl.feedViewHistoryDao != null) {
            dao = impl.feedViewHistoryDao;
        } else {
            synchronized (impl) {
                // Checked again under the lock, so two callers that both saw null still create
                // only one DAO.
                if (impl.feedViewHistoryDao == null) {
                    impl.feedViewHistoryDao = new FeedViewHistoryDaoImpl(impl);
                }
                dao = impl.feedViewHistoryDao;
            }
        }
        Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }

    public FeedDaoProvider(Provider<? extends Context> contextProvider) {
        this.contextProvider = contextProvider;
    }
}
