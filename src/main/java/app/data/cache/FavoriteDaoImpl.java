/*
 * Implements the favorites DAO on Room. insert and deleteByUrl pass CoroutinesRoom.execute
 * Callables that open their own transaction. The two reads bind a RoomSQLiteQuery here and pass it
 * to a query Callable that maps rows to FavoriteModel. Those Callables reach the adapters built in
 * the constructor through the public fields.
 */
package app.data.cache;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import eltelin.lunak.wallpaper.data.cache.room.model.FavoriteModel;
import eltelin.lunak.wallpaper.utils.AppDatabases;

public final class FavoriteDaoImpl implements FavoriteDao {
    public final FavoriteDeleteQuery deleteAdapter;
    public final RoomDatabase database;
    public final FavoriteInsertAdapter insertAdapter;

    public FavoriteDaoImpl(AppDatabases database) {
        this.database = database;
        this.insertAdapter = new FavoriteInsertAdapter(database);
        this.deleteAdapter = new FavoriteDeleteQuery(database);
    }

    @Override
    public Object insert(FavoriteModel favoriteModel, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new InsertFavoriteCallable(this, favoriteModel), continuation);
    }

    @Override
    public Object deleteByUrl(String url, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new DeleteFavoriteByUrlCallable(this, url), continuation);
    }

    @Override
    public Object findByUrl(String url, Continuation<? super FavoriteModel> continuation) {
        // From here on the statement belongs to QueryFavoriteByUrlCallable, which releases it
        // after reading; a null url binds NULL and finds no row.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM favorites WHERE url=?", 1);
        if (url == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, url);
        }
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new QueryFavoriteByUrlCallable(this, statement), continuation);
    }

    @Override
    public Object getAll(Continuation<? super List<FavoriteModel>> continuation) {
        // The argument count is zero because the query has no placeholders;
        // QueryAllFavoritesCallable releases the statement.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM favorites", 0);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new QueryAllFavoritesCallable(this, statement), continuation);
    }
}
