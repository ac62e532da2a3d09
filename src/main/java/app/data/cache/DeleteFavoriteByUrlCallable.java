/*
 * Deletes favorites rows whose url equals the given value. It uses FavoriteDaoImpl's shared delete
 * statement inside a transaction that commits only if the delete returns without throwing.
 */
package app.data.cache;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteFavoriteByUrlCallable implements Callable<Unit> {
    public final FavoriteDaoImpl dao;
    public final String url;

    public DeleteFavoriteByUrlCallable(FavoriteDaoImpl dao, String url) {
        this.dao = dao;
        this.url = url;
    }

    @Override
    public final Unit call() throws Exception {
        SupportSQLiteStatement statement = this.dao.deleteAdapter.acquire();
        // url=NULL is never true in SQL, so a null url deletes nothing.
        if (this.url == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, this.url);
        }
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Release comes after endTransaction, so the shared statement is returned even after a
            // failed delete.
            this.dao.database.endTransaction();
            this.dao.deleteAdapter.release(statement);
        }
    }
}
