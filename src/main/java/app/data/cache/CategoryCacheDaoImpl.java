/*
 * Implements the category cache DAO on Room. Writes go to CoroutinesRoom.execute as Callables, and
 * the read builds a RoomSQLiteQuery and maps its cursor to CategoryCacheModel objects. The insert
 * adapter and delete statement are built once in the constructor and reached by
 * InsertCategoriesCallable and DeleteCategoryByKeyCallable through the public fields. Each method
 * returns Object because it suspends on the continuation.
 */
package app.data.cache;

import android.database.Cursor;
import android.os.CancellationSignal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import eltelin.lunak.wallpaper.data.cache.room.model.CategoryCacheModel;
import eltelin.lunak.wallpaper.utils.AppDatabases;

public final class CategoryCacheDaoImpl implements CategoryCacheDao {
    public final CategoryCacheDeleteQuery deleteAdapter;
    public final RoomDatabase database;
    public final CategoryCacheInsertAdapter insertAdapter;

    public CategoryCacheDaoImpl(AppDatabases database) {
        this.database = database;
        this.insertAdapter = new CategoryCacheInsertAdapter(database);
        this.deleteAdapter = new CategoryCacheDeleteQuery(database);
    }

    @Override
    public Object insertAll(List<CategoryCacheModel> list, Continuation<? super Unit> continuation) {
        // The true flag runs the insert inside a Room transaction; an empty list still opens and
        // commits one.
        return CoroutinesRoom.execute(this.database, true, new InsertCategoriesCallable(this, list), continuation);
    }

    @Override
    public Object queryByKey(final String key, Continuation<? super List<CategoryCacheModel>> continuation) {
        // LIKE follows SQLite rules: it ignores ASCII case and treats % and _ in the key as
        // wildcards. For example, a key of cat_1 also matches CAT_1 and catX1.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM category_cache WHERE `key` LIKE ?", 1);
        if (key == null) {
            // A null key binds SQL NULL, and LIKE NULL matches no row, so the result is an empty
            // list.
            statement.bindNull(1);
        } else {
            statement.bindString(1, key);
        }
        // The query runs through the database call helper with its own cancellation signal and
        // reports to the continuation.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<List<CategoryCacheModel>>() {
            @Override
            public List<CategoryCacheModel> call() throws Exception {
                Cursor cursor = DBUtil.query(CategoryCacheDaoImpl.this.database, statement, false, null);
                try {
                    // Each lookup throws if its column is missing, before any row is read.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int keyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key");
                    int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
                    int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
                    int tagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tag");
                    // The list is sized to the row count; no match yields an empty list, never
                    // null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        // Text columns map SQL NULL to Java null, while id is read as a long with
                        // no null check.
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String key = cursor.isNull(keyIndex) ? null : cursor.getString(keyIndex);
                        String image = cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex);
                        String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                        String tag = cursor.isNull(tagIndex) ? null : cursor.getString(tagIndex);
                        arrayList.add(new CategoryCacheModel(id, name, key, image, imageUrl, tag));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed and the statement returned to Room's pool even when
                    // mapping throws; the statement must not be touched after release.
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteByKey(String key, Continuation<? super Unit> continuation) {
        // Keys are matched under the same LIKE rules as in queryByKey.
        return CoroutinesRoom.execute(this.database, true, new DeleteCategoryByKeyCallable(this, key), continuation);
    }
}
