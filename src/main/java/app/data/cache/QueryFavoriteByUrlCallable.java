/*
 * Reads the favorites row for one url from a prepared query and maps it to a FavoriteModel, or
 * returns null when none matches. It uses only the first row the cursor yields, and releases the
 * RoomSQLiteQuery it was given when done, whatever the outcome.
 */
package app.data.cache;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import eltelin.lunak.wallpaper.data.cache.room.model.FavoriteModel;

public final class QueryFavoriteByUrlCallable implements Callable<FavoriteModel> {
    public final FavoriteDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public QueryFavoriteByUrlCallable(FavoriteDaoImpl dao, RoomSQLiteQuery queryStatement) {
        this.dao = dao;
        this.statement = queryStatement;
    }

    @Override
    public final FavoriteModel call() throws Exception {
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Indexes are resolved before the cursor moves, so a schema lacking one of these
            // columns throws even when no row matches.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int objIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "obj_id");
            int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int isVerticalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isVertical");
            int heightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "height");
            int widthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "width");
            int x236Index = CursorUtil.getColumnIndexOrThrow(cursor, "x236");
            int x564Index = CursorUtil.getColumnIndexOrThrow(cursor, "x564");
            int x736Index = CursorUtil.getColumnIndexOrThrow(cursor, "x736");
            int x1200Index = CursorUtil.getColumnIndexOrThrow(cursor, "x1200");
            int xOriginalsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "xOriginals");
            // Stays null when no row matches the url.
            FavoriteModel favoriteModel = null;
            // moveToFirst is false on an empty cursor; if several rows share the url, every row
            // after the first is ignored.
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(idIndex);
                String objId = cursor.isNull(objIdIndex) ? null : cursor.getString(objIdIndex);
                String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                // Each flag decodes as nonzero means true, matching the 1 and 0 the insert adapter
                // writes.
                boolean isVertical = cursor.getInt(isVerticalIndex) != 0;
                int height = cursor.getInt(heightIndex);
                int width = cursor.getInt(widthIndex);
                boolean x236 = cursor.getInt(x236Index) != 0;
                boolean x564 = cursor.getInt(x564Index) != 0;
                boolean x736 = cursor.getInt(x736Index) != 0;
                boolean x1200 = cursor.getInt(x1200Index) != 0;
                // Both branches build the same model and differ only in the final xOriginals flag,
                // passed as true or false.
                if (cursor.getInt(xOriginalsIndex) != 0) {
                    favoriteModel = new FavoriteModel(id, objId, url, isVertical, height, width, x236, x564, x736, x1200, true);
                } else {
                    favoriteModel = new FavoriteModel(id, objId, url, isVertical, height, width, x236, x564, x736, x1200, false);
                }
            }
            return favoriteModel;
        } finally {
            // Runs on every path, including when row mapping throws, so the cursor never outlives
            // the call and the statement returns to Room's pool.
            cursor.close();
            this.statement.release();
        }
    }
}
