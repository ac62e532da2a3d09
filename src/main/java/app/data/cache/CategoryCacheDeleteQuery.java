package app.data.cache;

import database.SharedStatement;

import eltelin.lunak.wallpaper.utils.AppDatabases;

public final class CategoryCacheDeleteQuery extends SharedStatement {
    public CategoryCacheDeleteQuery(AppDatabases database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // LIKE means a key holding % or _ acts as a pattern and can delete more than one key.
        return "DELETE FROM category_cache WHERE `key` LIKE ?";
    }
}
