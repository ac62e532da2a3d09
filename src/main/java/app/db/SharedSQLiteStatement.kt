/*
 * Hands out one cached compiled statement, built lazily from createQuery, to one caller at a time,
 * and compiles extra statements for other callers; release frees the cached one.
 */
package app.db

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.atomic.AtomicBoolean

abstract class SharedSQLiteStatement(
        val database: RoomDatabase
) {
    abstract fun createQuery(): String

    fun acquire(): SupportSQLiteStatement {
        database.assertNotMainThread()
        // Flips false to true atomically, so only one caller at a time wins the cached statement.
        val canUseCached = inUse.compareAndSet(false, true)
        return if (canUseCached) {
            stmt.value
        } else {
            createNewStatement()
        }
    }

    fun release(statement: SupportSQLiteStatement) {
        if (statement === stmt.value) {
            inUse.set(false)
        }
    }

    private fun createNewStatement(): SupportSQLiteStatement {
        val query: String = createQuery()
        database.assertNotMainThread()
        database.assertNotSuspendingTransaction()
        return database.openHelper.writableDatabase.compileStatement(query)
    }

    val stmt: Lazy<SupportSQLiteStatement> = lazy { createNewStatement() }
    val inUse = AtomicBoolean(false)
}
