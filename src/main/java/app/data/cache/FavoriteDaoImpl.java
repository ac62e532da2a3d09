package app.data.cache;

import android.os.CancellationSignal;

import coroutines.DbCalls;
import database.Database;
import database.QueryStatement;
import repository.FavoritesLoadTask;
import tasks.ContinuationTask;

import eltelin.lunak.wallpaper.data.cache.room.model.FavoriteModel;
import eltelin.lunak.wallpaper.utils.AppDatabases;

/**
 * Wraps the database with one shared insert statement and one shared delete statement for
 * favorites.
 */
public final class FavoriteDaoImpl implements FavoriteDao {
    public final FavoriteDeleteQuery deleteAdapter;
    public final Database database;
    public final FavoriteInsertAdapter insertAdapter;

    public FavoriteDaoImpl(AppDatabases database) {
        this.database = database;
        this.insertAdapter = new FavoriteInsertAdapter(database);
        this.deleteAdapter = new FavoriteDeleteQuery(database);
    }

    @Override
    public Object insert(FavoriteModel favoriteModel, FavoriteWriteCall call) {
        return DbCalls.execute(this.database, new InsertFavoriteCallable(this, favoriteModel), call);
    }

    @Override
    public Object deleteByUrl(String str, FavoriteWriteCall call) {
        return DbCalls.execute(this.database, new DeleteFavoriteByUrlCallable(this, str), call);
    }

    @Override
    public Object findByUrl(String str, ContinuationTask task) {
        // A new statement for each call; the callable releases it once the query finishes.
        QueryStatement acquire = QueryStatement.acquire(1, "SELECT * FROM favorites WHERE url=?");
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        // Completes with null when no favorite has this url.
        return DbCalls.query(this.database, new CancellationSignal(), new QueryFavoriteByUrlCallable(this, acquire), task);
    }

    @Override
    public Object getAll(FavoritesLoadTask task) {
        // Takes no parameters, so nothing is bound before the query runs.
        QueryStatement acquire = QueryStatement.acquire(0, "SELECT * FROM favorites");
        return DbCalls.query(this.database, new CancellationSignal(), new QueryAllFavoritesCallable(this, acquire), task);
    }
}
