@file:JvmName("RoomCalls")

package feed.db.dao

import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Runs a DAO body as room-ktx's CoroutinesRoom.execute does (room-ktx is not served at 2.2.5):
 * at once inside an open transaction, otherwise on the database's transaction or query executor.
 */
suspend fun <R> execute(db: RoomDatabase, inTransaction: Boolean, callable: Callable<R>): R {
    if (db.isOpen && db.inTransaction()) {
        return callable.call()
    }
    val executor = if (inTransaction) db.transactionExecutor else db.queryExecutor
    return withContext(executor.asCoroutineDispatcher()) { callable.call() }
}
