/*
 * Builds the reusable delete statement for favorites rows whose url equals the bound value
 * exactly, with no LIKE wildcards or case folding.
 */
package app.data.cache;

import androidx.room.SharedSQLiteStatement;

import eltelin.lunak.wallpaper.utils.AppDatabases;

public final class FavoriteDeleteQuery extends SharedSQLiteStatement {
    public FavoriteDeleteQuery(AppDatabases database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM favorites WHERE url=?";
    }
}
