package app.data.cache;

import async.Completion;

import java.util.ArrayList;
import java.util.List;

import eltelin.lunak.wallpaper.data.cache.room.model.ImageCacheModel;

/**
 * Each method returns whatever the matching database call helper returns for its call or
 * completion.
 */
public interface ImageCacheDao {
    Object insertAll(ArrayList list, ImageWriteCall call);

    Object queryByKey(String str, Completion<? super List<ImageCacheModel>> completion);

    Object deleteByKey(String str, ImageWriteCall call);
}
