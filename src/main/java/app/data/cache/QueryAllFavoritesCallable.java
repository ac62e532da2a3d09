/*
 * Runs a prepared favorites query and maps every row of the cursor to a FavoriteModel, returning
 * them in cursor order. It releases the RoomSQLiteQuery handed to it once reading ends, so that
 * statement must not be reused after call returns.
 */
package app.data.cache;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import eltelin.lunak.wallpaper.data.cache.room.model.FavoriteModel;

public final class QueryAllFavoritesCallable implements Callable<List<FavoriteModel>> {
    public final FavoriteDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public QueryAllFavoritesCallable(FavoriteDaoImpl dao, RoomSQLiteQuery queryStatement) {
        this.dao = dao;
        this.statement = queryStatement;
    }

    @Override
    public final List<FavoriteModel> call() throws Exception {
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // All column indexes are resolved once up front; a missing column throws
            // IllegalArgumentException before any row is mapped.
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
            // Capacity is the row count, so an empty table gives an empty list, not null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                String objId = cursor.isNull(objIdIndex) ? null : cursor.getString(objIdIndex);
                String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                // Flags decode as nonzero means true: a stored 1, or any other nonzero value,
                // reads as true and 0 reads as false.
                boolean isVertical = cursor.getInt(isVerticalIndex) != 0;
                int height = cursor.getInt(heightIndex);
                int width = cursor.getInt(widthIndex);
                boolean x236 = cursor.getInt(x236Index) != 0;
                boolean x564 = cursor.getInt(x564Index) != 0;
                boolean x736 = cursor.getInt(x736Index) != 0;
                boolean x1200 = cursor.getInt(x1200Index) != 0;
                // The last argument is read inline from xOriginals, in the same column order the
                // insert adapter binds.
                arrayList.add(new FavoriteModel(id, objId, url, isVertical, height, width, x236, x564, x736, x1200, cursor.getInt(xOriginalsIndex) != 0));
            }
            return arrayList;
        } finally {
            // Close and release happen even if mapping throws, which returns the statement to
            // Room's pool.
            cursor.close();
            this.statement.release();
        }
    }
}
