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

/**
 * Wraps the database with one shared insert statement and one shared delete statement for
 * favorites.
 */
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
    public Object insert(FavoriteModel favoriteModel, Continuation<? super Unit> call) {
        return CoroutinesRoom.execute(this.database, true, new InsertFavoriteCallable(this, favoriteModel), call);
    }

    @Override
    public Object deleteByUrl(String str, Continuation<? super Unit> call) {
        return CoroutinesRoom.execute(this.database, true, new DeleteFavoriteByUrlCallable(this, str), call);
    }

    @Override
    public Object findByUrl(String str, Continuation<? super FavoriteModel> task) {
        // A new statement for each call; the callable releases it once the query finishes.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM favorites WHERE url=?", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        // Completes with null when no favorite has this url.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new QueryFavoriteByUrlCallable(this, acquire), task);
    }

    @Override
    public Object getAll(Continuation<? super List<FavoriteModel>> task) {
        // Takes no parameters, so nothing is bound before the query runs.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM favorites", 0);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new QueryAllFavoritesCallable(this, acquire), task);
    }
}
