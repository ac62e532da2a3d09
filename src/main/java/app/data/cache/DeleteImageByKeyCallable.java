/*
 * Deletes image_cache rows whose key matches under LIKE, using ImageCacheDaoImpl's shared delete
 * statement inside a transaction of its own.
 */
package app.data.cache;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteImageByKeyCallable implements Callable<Unit> {
    public final ImageCacheDaoImpl dao;
    public final String key;

    public DeleteImageByKeyCallable(ImageCacheDaoImpl dao, String key) {
        this.dao = dao;
        this.key = key;
    }

    @Override
    public final Unit call() throws Exception {
        SupportSQLiteStatement statement = this.dao.deleteAdapter.acquire();
        // A null key binds NULL and matches no row; a key containing % or _ can match several
        // keys.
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
            // The transaction rolls back unless setTransactionSuccessful ran, and then the
            // statement is returned for reuse.
            this.dao.database.endTransaction();
            this.dao.deleteAdapter.release(statement);
        }
    }
}
