package app.data.cache;

import android.database.Cursor;
import android.os.CancellationSignal;

import async.Completion;
import coroutines.DbCalls;
import database.Database;
import database.QueryStatement;
import dbutil.CursorColumns;
import dbutil.DbQueries;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import eltelin.lunak.wallpaper.data.cache.room.model.CategoryCacheModel;
import eltelin.lunak.wallpaper.utils.AppDatabases;

/**
 * Wraps the database with one shared insert statement and one shared delete statement for the
 * category cache.
 */
public final class CategoryCacheDaoImpl implements CategoryCacheDao {
    public final CategoryCacheDeleteQuery deleteAdapter;
    public final Database database;
    public final CategoryCacheInsertAdapter insertAdapter;

    public CategoryCacheDaoImpl(AppDatabases database) {
        this.database = database;
        this.insertAdapter = new CategoryCacheInsertAdapter(database);
        this.deleteAdapter = new CategoryCacheDeleteQuery(database);
    }

    @Override
    public Object insertAll(ArrayList list, CategoryWriteCall call) {
        return DbCalls.execute(this.database, new InsertCategoriesCallable(this, list), call);
    }

    @Override
    public Object queryByKey(final String str, Completion<? super List<CategoryCacheModel>> completion) {
        // A new one-parameter statement for each call; it is released after the query runs, not
        // here.
        final QueryStatement statement = QueryStatement.acquire(1, "SELECT * FROM category_cache WHERE `key` LIKE ?");
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        // The query runs through the database call helper with its own cancellation signal and
        // reports to the completion.
        return DbCalls.query(this.database, new CancellationSignal(), new Callable<List<CategoryCacheModel>>() {
            @Override
            public List<CategoryCacheModel> call() throws Exception {
                Cursor cursor = DbQueries.query(CategoryCacheDaoImpl.this.database, statement);
                try {
                    // Indexes are looked up once by column name, so the column order in SELECT *
                    // does not matter.
                    int idIndex = CursorColumns.columnIndex(cursor, "id");
                    int nameIndex = CursorColumns.columnIndex(cursor, "name");
                    int keyIndex = CursorColumns.columnIndex(cursor, "key");
                    int imageIndex = CursorColumns.columnIndex(cursor, "image");
                    int imageUrlIndex = CursorColumns.columnIndex(cursor, "image_url");
                    int tagIndex = CursorColumns.columnIndex(cursor, "tag");
                    // Sized to the row count; an empty match gives an empty list, never null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        // Nullable text columns come back as Java null, not empty strings.
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String key = cursor.isNull(keyIndex) ? null : cursor.getString(keyIndex);
                        String image = cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex);
                        String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                        String tag = cursor.isNull(tagIndex) ? null : cursor.getString(tagIndex);
                        arrayList.add(new CategoryCacheModel(id, name, key, image, imageUrl, tag));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed and the statement released on every path, including
                    // exceptions.
                    cursor.close();
                    statement.release();
                }
            }
        }, completion);
    }

    @Override
    public Object deleteByKey(String str, CategoryWriteCall call) {
        return DbCalls.execute(this.database, new DeleteCategoryByKeyCallable(this, str), call);
    }
}
