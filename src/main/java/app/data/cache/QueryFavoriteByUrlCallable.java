package app.data.cache;

import android.database.Cursor;

import database.QueryStatement;
import dbutil.CursorColumns;
import dbutil.DbQueries;

import java.util.concurrent.Callable;

import eltelin.lunak.wallpaper.data.cache.room.model.FavoriteModel;

/**
 * Reads the first favorite matching the statement, or null; any further rows are ignored.
 */
public final class QueryFavoriteByUrlCallable implements Callable<FavoriteModel> {
    public final FavoriteDaoImpl dao;
    public final QueryStatement statement;

    public QueryFavoriteByUrlCallable(FavoriteDaoImpl favoriteDaoImpl, QueryStatement queryStatement) {
        this.dao = favoriteDaoImpl;
        this.statement = queryStatement;
    }

    @Override
    public final FavoriteModel call() throws Exception {
        // The statement belongs to this callable and is released after the query.
        Cursor cursor = DbQueries.query(this.dao.database, this.statement);
        try {
            int idIndex = CursorColumns.columnIndex(cursor, "id");
            int objIdIndex = CursorColumns.columnIndex(cursor, "obj_id");
            int urlIndex = CursorColumns.columnIndex(cursor, "url");
            int isVerticalIndex = CursorColumns.columnIndex(cursor, "isVertical");
            int heightIndex = CursorColumns.columnIndex(cursor, "height");
            int widthIndex = CursorColumns.columnIndex(cursor, "width");
            int x236Index = CursorColumns.columnIndex(cursor, "x236");
            int x564Index = CursorColumns.columnIndex(cursor, "x564");
            int x736Index = CursorColumns.columnIndex(cursor, "x736");
            int x1200Index = CursorColumns.columnIndex(cursor, "x1200");
            int xOriginalsIndex = CursorColumns.columnIndex(cursor, "xOriginals");
            // Stays null when no row matches the url.
            FavoriteModel favoriteModel = null;
            // Only the first row is read; duplicate urls after it are ignored.
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(idIndex);
                String objId = cursor.isNull(objIdIndex) ? null : cursor.getString(objIdIndex);
                String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                boolean isVertical = cursor.getInt(isVerticalIndex) != 0;
                int height = cursor.getInt(heightIndex);
                int width = cursor.getInt(widthIndex);
                boolean x236 = cursor.getInt(x236Index) != 0;
                boolean x564 = cursor.getInt(x564Index) != 0;
                boolean x736 = cursor.getInt(x736Index) != 0;
                boolean x1200 = cursor.getInt(x1200Index) != 0;
                // Both branches build the same model and differ only in the last flag.
                if (cursor.getInt(xOriginalsIndex) != 0) {
                    favoriteModel = new FavoriteModel(id, objId, url, isVertical, height, width, x236, x564, x736, x1200, true);
                } else {
                    favoriteModel = new FavoriteModel(id, objId, url, isVertical, height, width, x236, x564, x736, x1200, false);
                }
            }
            return favoriteModel;
        } finally {
            // The cursor is closed and the statement released even when reading fails.
            cursor.close();
            this.statement.release();
        }
    }
}
