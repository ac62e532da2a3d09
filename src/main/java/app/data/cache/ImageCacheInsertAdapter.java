/*
 * Writes an ImageCacheModel into image_cache with INSERT OR REPLACE, binding its twelve fields in
 * query order. The layout matches the favorites adapter, with an added key column at position 3.
 */
package app.data.cache;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import eltelin.lunak.wallpaper.data.cache.room.model.ImageCacheModel;
import eltelin.lunak.wallpaper.utils.AppDatabases;

public final class ImageCacheInsertAdapter extends EntityInsertionAdapter {
    public ImageCacheInsertAdapter(AppDatabases database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // nullif turns an id of 0 into NULL. OR REPLACE removes a row that clashes on a unique or
        // primary key before the new one goes in.
        return "INSERT OR REPLACE INTO `image_cache` (`id`,`obj_id`,`key`,`url`,`isVertical`,`height`,`width`,`x236`,`x564`,`x736`,`x1200`,`xOriginals`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object obj) {
        ImageCacheModel imageCacheModel = (ImageCacheModel) obj;
        statement.bindLong(1, imageCacheModel.getId());
        // The text fields obj_id, key and url bind NULL when absent rather than an empty string.
        if (imageCacheModel.getObj_id() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, imageCacheModel.getObj_id());
        }
        if (imageCacheModel.getKey() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, imageCacheModel.getKey());
        }
        if (imageCacheModel.getUrl() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, imageCacheModel.getUrl());
        }
        // Flags go in as 1 or 0. For example, isVertical true and x236 false bind 1 at position 5
        // and 0 at position 8.
        statement.bindLong(5, imageCacheModel.isVertical() ? 1L : 0L);
        statement.bindLong(6, imageCacheModel.getHeight());
        statement.bindLong(7, imageCacheModel.getWidth());
        statement.bindLong(8, imageCacheModel.getX236() ? 1L : 0L);
        statement.bindLong(9, imageCacheModel.getX564() ? 1L : 0L);
        statement.bindLong(10, imageCacheModel.getX736() ? 1L : 0L);
        statement.bindLong(11, imageCacheModel.getX1200() ? 1L : 0L);
        statement.bindLong(12, imageCacheModel.getXOriginal() ? 1L : 0L);
    }
}
