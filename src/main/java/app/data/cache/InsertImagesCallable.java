/*
 * Inserts a list of images through ImageCacheDaoImpl's insert adapter in a single transaction, so
 * a failure on any element rolls back all of them.
 */
package app.data.cache;

import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

public final class InsertImagesCallable implements Callable<Unit> {
    public final ImageCacheDaoImpl dao;
    public final List images;

    public InsertImagesCallable(ImageCacheDaoImpl dao, List images) {
        this.dao = dao;
        this.images = images;
    }

    @Override
    public final Unit call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            this.dao.insertAdapter.insert(this.images);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Runs on every path, committing or rolling back depending on whether
            // setTransactionSuccessful was reached.
            this.dao.database.endTransaction();
        }
    }
}
