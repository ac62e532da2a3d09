/*
 * Inserts a whole list of categories in one transaction, so either every row is written or, if any
 * insert throws, none are.
 */
package app.data.cache;

import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

public final class InsertCategoriesCallable implements Callable<Unit> {
    public final CategoryCacheDaoImpl dao;
    public final List categories;

    public InsertCategoriesCallable(CategoryCacheDaoImpl dao, List categories) {
        this.dao = dao;
        this.categories = categories;
    }

    @Override
    public final Unit call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            // The adapter runs its INSERT OR REPLACE once per element; an empty list commits an
            // empty transaction.
            this.dao.insertAdapter.insert(this.categories);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
