/*
 * Binds a FavoriteModel to the eleven placeholders of an INSERT OR REPLACE into favorites, one
 * column per position in the order the query lists them.
 */
package app.data.cache;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import eltelin.lunak.wallpaper.data.cache.room.model.FavoriteModel;
import eltelin.lunak.wallpaper.utils.AppDatabases;

public final class FavoriteInsertAdapter extends EntityInsertionAdapter {
    public FavoriteInsertAdapter(AppDatabases database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // An id of 0 goes in as NULL through nullif, and a clash on a unique or primary key
        // replaces the existing row.
        return "INSERT OR REPLACE INTO `favorites` (`id`,`obj_id`,`url`,`isVertical`,`height`,`width`,`x236`,`x564`,`x736`,`x1200`,`xOriginals`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object obj) {
        FavoriteModel favoriteModel = (FavoriteModel) obj;
        statement.bindLong(1, favoriteModel.getId());
        // obj_id and url bind NULL when absent rather than an empty string.
        if (favoriteModel.getObj_id() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, favoriteModel.getObj_id());
        }
        if (favoriteModel.getUrl() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, favoriteModel.getUrl());
        }
        // Booleans are stored as 1 or 0 and height and width as integers; the favorites queries
        // decode these with getInt, treating any nonzero flag as true.
        statement.bindLong(4, favoriteModel.isVertical() ? 1L : 0L);
        statement.bindLong(5, favoriteModel.getHeight());
        statement.bindLong(6, favoriteModel.getWidth());
        statement.bindLong(7, favoriteModel.getX236() ? 1L : 0L);
        statement.bindLong(8, favoriteModel.getX564() ? 1L : 0L);
        statement.bindLong(9, favoriteModel.getX736() ? 1L : 0L);
        statement.bindLong(10, favoriteModel.getX1200() ? 1L : 0L);
        statement.bindLong(11, favoriteModel.getXOriginal() ? 1L : 0L);
    }
}
