/*
 * Maps a CategoryCacheModel onto the six placeholders of an INSERT OR REPLACE into category_cache,
 * which Room's EntityInsertionAdapter runs once per entity.
 */
package app.data.cache;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import eltelin.lunak.wallpaper.data.cache.room.model.CategoryCacheModel;
import eltelin.lunak.wallpaper.utils.AppDatabases;

public final class CategoryCacheInsertAdapter extends EntityInsertionAdapter {
    public CategoryCacheInsertAdapter(AppDatabases database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL, while any other id is stored as given. OR REPLACE
        // removes a row that clashes on a unique or primary key before inserting.
        return "INSERT OR REPLACE INTO `category_cache` (`id`,`name`,`key`,`image`,`image_url`,`tag`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object obj) {
        // The cast throws ClassCastException for anything other than a CategoryCacheModel.
        CategoryCacheModel categoryCacheModel = (CategoryCacheModel) obj;
        statement.bindLong(1, categoryCacheModel.getId());
        // Each absent text field binds NULL rather than a string; positions 2 to 6 follow the
        // column order in the query.
        if (categoryCacheModel.getName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, categoryCacheModel.getName());
        }
        if (categoryCacheModel.getKey() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, categoryCacheModel.getKey());
        }
        if (categoryCacheModel.getImage() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, categoryCacheModel.getImage());
        }
        if (categoryCacheModel.getImageUrl() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, categoryCacheModel.getImageUrl());
        }
        if (categoryCacheModel.getTag() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, categoryCacheModel.getTag());
        }
    }
}
