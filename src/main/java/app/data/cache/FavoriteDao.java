package app.data.cache;

import repository.FavoritesLoadTask;
import tasks.ContinuationTask;

import eltelin.lunak.wallpaper.data.cache.room.model.FavoriteModel;

/**
 * Each method returns whatever the matching database call helper returns for its call or task.
 */
public interface FavoriteDao {
    Object insert(FavoriteModel favoriteModel, FavoriteWriteCall call);

    Object deleteByUrl(String str, FavoriteWriteCall call);

    Object findByUrl(String str, ContinuationTask task);

    Object getAll(FavoritesLoadTask task);
}
