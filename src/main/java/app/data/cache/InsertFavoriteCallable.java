/*
 * Writes one FavoriteModel through the DAO's insert adapter inside a transaction that commits only
 * when the insert returns without throwing.
 */
package app.data.cache;

import kotlin.Unit;

import java.util.concurrent.Callable;

import eltelin.lunak.wallpaper.data.cache.room.model.FavoriteModel;

public final class InsertFavoriteCallable implements Callable<Unit> {
    public final FavoriteDaoImpl dao;
    public final FavoriteModel model;

    public InsertFavoriteCallable(FavoriteDaoImpl dao, FavoriteModel favoriteModel) {
        this.dao = dao;
        this.model = favoriteModel;
    }

    @Override
    public final Unit call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            this.dao.insertAdapter.insert(this.model);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // endTransaction in finally rolls back when setTransactionSuccessful was not reached.
            this.dao.database.endTransaction();
        }
    }
}
