package app.data.cache;

import base.UnitValue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Inserts all images in one transaction, so either all rows are kept or none.
 */
public final class InsertImagesCallable implements Callable<Object> {
    public final ImageCacheDaoImpl dao;
    public final List images;

    public InsertImagesCallable(ImageCacheDaoImpl imageCacheDaoImpl, ArrayList arrayList) {
        this.dao = imageCacheDaoImpl;
        this.images = arrayList;
    }

    @Override
    public final Object call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            this.dao.insertAdapter.insertAll(this.images);
            // This is reached only after every insert succeeds; otherwise the transaction rolls
            // back.
            this.dao.database.setTransactionSuccessful();
            return UnitValue.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
