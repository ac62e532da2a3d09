/*
 * Supplies the shared, reusable delete statement that removes category_cache rows whose key
 * matches one bound parameter under SQLite LIKE rules.
 */
package app.data.cache;

import androidx.room.SharedSQLiteStatement;

import eltelin.lunak.wallpaper.utils.AppDatabases;

public final class CategoryCacheDeleteQuery extends SharedSQLiteStatement {
    public CategoryCacheDeleteQuery(AppDatabases database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM category_cache WHERE `key` LIKE ?";
    }
}
