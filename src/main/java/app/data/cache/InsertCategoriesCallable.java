package app.data.cache;

import base.UnitValue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Inserts the whole list in one transaction, so a failure partway keeps none of the rows.
 */
public final class InsertCategoriesCallable implements Callable<Object> {
    public final CategoryCacheDaoImpl dao;
    public final List categories;

    public InsertCategoriesCallable(CategoryCacheDaoImpl categoryCacheDaoImpl, ArrayList arrayList) {
        this.dao = categoryCacheDaoImpl;
        this.categories = arrayList;
    }

    @Override
    public final Object call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            this.dao.insertAdapter.insertAll(this.categories);
            // Marking success before the finally block is what commits; if insertAll throws, the
            // transaction is rolled back.
            this.dao.database.setTransactionSuccessful();
            return UnitValue.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
