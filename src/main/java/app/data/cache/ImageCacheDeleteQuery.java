package app.data.cache;

import androidx.room.SharedSQLiteStatement;

import eltelin.lunak.wallpaper.utils.AppDatabases;

public final class ImageCacheDeleteQuery extends SharedSQLiteStatement {
    public ImageCacheDeleteQuery(AppDatabases database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // LIKE makes % and _ in the key wildcards, so a single call can remove several keys.
        return "DELETE FROM image_cache WHERE `key` LIKE ?";
    }
}
