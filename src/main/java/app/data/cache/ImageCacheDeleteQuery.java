package app.data.cache;

import database.SharedStatement;

import eltelin.lunak.wallpaper.utils.AppDatabases;

public final class ImageCacheDeleteQuery extends SharedStatement {
    public ImageCacheDeleteQuery(AppDatabases database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // LIKE makes % and _ in the key wildcards, so a single call can remove several keys.
        return "DELETE FROM image_cache WHERE `key` LIKE ?";
    }
}
