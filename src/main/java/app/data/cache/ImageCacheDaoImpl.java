/*
 * Runs the image cache's Room work as suspending calls through CoroutinesRoom.execute. insertAll
 * and deleteByKey hand their work to callables that run inside a transaction. queryByKey binds its
 * statement on the calling thread, then reads the cursor outside a transaction. The two adapters
 * are made once in the constructor and shared by every later call. Each query's statement is taken
 * from Room's pool and given back once its rows are read.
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

import eltelin.lunak.wallpaper.data.cache.room.model.ImageCacheModel;
import eltelin.lunak.wallpaper.utils.AppDatabases;

/**
 * Wraps the database with one shared insert statement and one shared delete statement for the
 * image cache.
 */
public final class ImageCacheDaoImpl implements ImageCacheDao {
    public final ImageCacheDeleteQuery deleteAdapter;
    public final RoomDatabase database;
    public final ImageCacheInsertAdapter insertAdapter;

    /**
     * AppDatabases is assignable to RoomDatabase, so this one instance backs both adapters and
     * every execute call.
     */
    public ImageCacheDaoImpl(AppDatabases database) {
        this.database = database;
        this.insertAdapter = new ImageCacheInsertAdapter(database);
        this.deleteAdapter = new ImageCacheDeleteQuery(database);
    }

    @Override
    public Object insertAll(List<ImageCacheModel> list, Continuation<? super Unit> continuation) {
        // The true flag makes Room wrap the callable in a transaction, so every row it writes
        // commits or fails together.
        return CoroutinesRoom.execute(this.database, true, new InsertImagesCallable(this, list), continuation);
    }

    @Override
    public Object queryByKey(final String key, Continuation<? super List<ImageCacheModel>> continuation) {
        // With LIKE, keys that differ only in ASCII case still match, and any % or _ inside key
        // acts as a wildcard.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM image_cache WHERE `key` LIKE ?", 1);
        // A null key binds SQL NULL, and `key LIKE NULL` is never true, so the result is an empty
        // list.
        if (key == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, key);
        }
        // Passing false runs this read outside a transaction.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<List<ImageCacheModel>>() {
            @Override
            public List<ImageCacheModel> call() throws Exception {
                Cursor cursor = DBUtil.query(ImageCacheDaoImpl.this.database, statement, false, null);
                try {
                    // Column positions are looked up by name once, before the loop; a missing
                    // column throws instead of mapping wrong data.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int objIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "obj_id");
                    int keyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key");
                    int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    int isVerticalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isVertical");
                    int heightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "height");
                    int widthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "width");
                    int x236Index = CursorUtil.getColumnIndexOrThrow(cursor, "x236");
                    int x564Index = CursorUtil.getColumnIndexOrThrow(cursor, "x564");
                    int x736Index = CursorUtil.getColumnIndexOrThrow(cursor, "x736");
                    int x1200Index = CursorUtil.getColumnIndexOrThrow(cursor, "x1200");
                    int xOriginalsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "xOriginals");
                    // Sized to the row count so the list does not grow during the loop.
                    ArrayList<ImageCacheModel> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Text columns are null-checked and may give null fields, while flag
                        // columns are stored as integers and any non-zero value reads as true, so
                        // isVertical 1 with x236 0 gives true and false.
                        arrayList.add(new ImageCacheModel(cursor.getLong(idIndex),
                                cursor.isNull(objIdIndex) ? null : cursor.getString(objIdIndex),
                                cursor.isNull(keyIndex) ? null : cursor.getString(keyIndex),
                                cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex),
                                cursor.getInt(isVerticalIndex) != 0,
                                cursor.getInt(heightIndex),
                                cursor.getInt(widthIndex),
                                cursor.getInt(x236Index) != 0,
                                cursor.getInt(x564Index) != 0,
                                cursor.getInt(x736Index) != 0,
                                cursor.getInt(x1200Index) != 0,
                                cursor.getInt(xOriginalsIndex) != 0));
                    }
                    return arrayList;
                } finally {
                    // Done in finally so both are returned even when mapping throws; the released
                    // statement goes back to Room's pool and must not be used again.
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteByKey(String key, Continuation<? super Unit> continuation) {
        // Like insertAll, the delete runs in a transaction through a callable holding this DAO and
        // the key.
        return CoroutinesRoom.execute(this.database, true, new DeleteImageByKeyCallable(this, key), continuation);
    }
}
