package app.data.cache;

import async.Completion;

import java.util.ArrayList;
import java.util.List;

import eltelin.lunak.wallpaper.data.cache.room.model.CategoryCacheModel;

/**
 * Each method returns whatever the matching database call helper returns for its completion
 * argument.
 */
public interface CategoryCacheDao {

    Object insertAll(ArrayList categories, CategoryWriteCall call);

    Object queryByKey(String key, Completion<? super List<CategoryCacheModel>> completion);

    Object deleteByKey(String key, CategoryWriteCall call);
}
