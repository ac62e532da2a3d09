/*
 * Deletes category_cache rows matching one key by binding it to the DAO's shared delete statement
 * and running that statement inside its own transaction.
 */
package app.data.cache;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteCategoryByKeyCallable implements Callable<Unit> {
    public final CategoryCacheDaoImpl dao;
    public final String key;

    public DeleteCategoryByKeyCallable(CategoryCacheDaoImpl dao, String key) {
        this.dao = dao;
        this.key = key;
    }

    @Override
    public final Unit call() throws Exception {
        SupportSQLiteStatement statement = this.dao.deleteAdapter.acquire();
        // A null key binds NULL, which LIKE never matches, so nothing is deleted.
        if (this.key == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, this.key);
        }
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Ending without setTransactionSuccessful rolls the transaction back; the statement is
            // released either way so the DAO can reuse it.
            this.dao.database.endTransaction();
            this.dao.deleteAdapter.release(statement);
        }
    }
}
