/*
 * Implements the Room database for three tables, favorites, image_cache and category_cache, at
 * schema version 8. createOpenHelper wraps a RoomOpenHelper delegate that creates the tables on a
 * new file and checks an existing file's shape in onValidateSchema. On open, the delegate stores
 * the database and starts the invalidation tracker before user callbacks run. The tracker watches
 * the same three table names. DAO instances are built on first request and cached in volatile
 * fields, with the database object as the lock, and clearAllTables empties all three tables
 * together.
 */
package eltelin.lunak.wallpaper.utils

import app.data.cache.CategoryCacheDao
import app.data.cache.CategoryCacheDaoImpl
import app.data.cache.FavoriteDao
import app.data.cache.FavoriteDaoImpl
import app.data.cache.ImageCacheDao
import app.data.cache.ImageCacheDaoImpl
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase

class AppDatabases_Impl : AppDatabases() {
    /**
     * Volatile so a value written inside the synchronized block in favoriteDao is seen by the
     * unlocked first check on other threads; the same holds for the two fields below.
     */
    @Volatile
    private var favoriteDaoImpl: FavoriteDaoImpl? = null

    @Volatile
    private var imageCacheDaoImpl: ImageCacheDaoImpl? = null

    @Volatile
    private var categoryCacheDaoImpl: CategoryCacheDaoImpl? = null

    override fun createInvalidationTracker(): InvalidationTracker {
        // There are no shadow tables and no views, so both maps are empty.
        val shadowsMap = HashMap<String, String>(0)
        val viewTablesMap = HashMap<String, Set<String>>(0)
        // These names must match the tables created in createAllTables; a write to any of them is
        // what the tracker reports to its observers.
        return InvalidationTracker(this, shadowsMap, viewTablesMap, "favorites", "image_cache", "category_cache")
    }

    override fun createOpenHelper(configuration: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // 8 is the schema version RoomOpenHelper compares against the file; the two strings after
        // the delegate are the hashes it checks the room_master_table row against.
        val _openCallback = RoomOpenHelper(configuration, object : RoomOpenHelper.Delegate(8) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // Every column is NOT NULL and id is an autoincrementing primary key; image_cache
                // has the same columns plus key, and category_cache stores name, key, image,
                // image_url and tag.
                db.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `obj_id` TEXT NOT NULL, `url` TEXT NOT NULL, `isVertical` INTEGER NOT NULL, `height` INTEGER NOT NULL, `width` INTEGER NOT NULL, `x236` INTEGER NOT NULL, `x564` INTEGER NOT NULL, `x736` INTEGER NOT NULL, `x1200` INTEGER NOT NULL, `xOriginals` INTEGER NOT NULL)")
                db.execSQL("CREATE TABLE IF NOT EXISTS `image_cache` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `obj_id` TEXT NOT NULL, `key` TEXT NOT NULL, `url` TEXT NOT NULL, `isVertical` INTEGER NOT NULL, `height` INTEGER NOT NULL, `width` INTEGER NOT NULL, `x236` INTEGER NOT NULL, `x564` INTEGER NOT NULL, `x736` INTEGER NOT NULL, `x1200` INTEGER NOT NULL, `xOriginals` INTEGER NOT NULL)")
                db.execSQL("CREATE TABLE IF NOT EXISTS `category_cache` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `key` TEXT NOT NULL, `image` TEXT NOT NULL, `image_url` TEXT NOT NULL, `tag` TEXT NOT NULL)")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // The stored identity hash must equal the first hash passed to RoomOpenHelper
                // below. This lets an existing file be checked against the schema this code
                // expects.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a2888c9fd601a7967146b62a6c071cfb')")
            }

            // Drops only the three data tables; room_master_table stays, and createAllTables
            // recreates everything with IF NOT EXISTS.
            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `favorites`")
                db.execSQL("DROP TABLE IF EXISTS `image_cache`")
                db.execSQL("DROP TABLE IF EXISTS `category_cache`")
                if (mCallbacks != null) {
                    // every registered callback has to be non-null
                    for (callback in mCallbacks as List<RoomDatabase.Callback>) {
                        callback.javaClass
                    }
                }
            }

            // Runs after createAllTables on a new file; it makes no further change to the file and
            // only walks mCallbacks.
            override fun onCreate(db: SupportSQLiteDatabase) {
                if (mCallbacks != null) {
                    // every registered callback has to be non-null
                    for (callback in mCallbacks as List<RoomDatabase.Callback>) {
                        callback.javaClass
                    }
                }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                // Stored first so that the tracker set-up and every callback below see the open
                // database.
                mDatabase = db
                // The tracker is set up before the loop, so it is ready by the time any callback's
                // onOpen runs.
                internalInitInvalidationTracker(db)
                if (mCallbacks != null) {
                    for (callback in mCallbacks as List<RoomDatabase.Callback>) {
                        callback.onOpen(db)
                    }
                }
            }

            // Each expected table is compared in turn with the one read from the file. The first
            // mismatch returns false with the expected and found shapes. Every column is NOT NULL,
            // and only id carries 1 as its primary-key position, which matches it being
            // the sole primary key.
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                // Capacity 11 is the favorites column count; image_cache uses 12 and
                // category_cache 6 for the same reason.
                val _columnsFavorites = HashMap<String, TableInfo.Column>(11)
                _columnsFavorites.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                _columnsFavorites.put("obj_id", TableInfo.Column("obj_id", "TEXT", true, 0, null, 1))
                _columnsFavorites.put("url", TableInfo.Column("url", "TEXT", true, 0, null, 1))
                _columnsFavorites.put("isVertical", TableInfo.Column("isVertical", "INTEGER", true, 0, null, 1))
                _columnsFavorites.put("height", TableInfo.Column("height", "INTEGER", true, 0, null, 1))
                _columnsFavorites.put("width", TableInfo.Column("width", "INTEGER", true, 0, null, 1))
                _columnsFavorites.put("x236", TableInfo.Column("x236", "INTEGER", true, 0, null, 1))
                _columnsFavorites.put("x564", TableInfo.Column("x564", "INTEGER", true, 0, null, 1))
                _columnsFavorites.put("x736", TableInfo.Column("x736", "INTEGER", true, 0, null, 1))
                _columnsFavorites.put("x1200", TableInfo.Column("x1200", "INTEGER", true, 0, null, 1))
                _columnsFavorites.put("xOriginals", TableInfo.Column("xOriginals", "INTEGER", true, 0, null, 1))
                // Empty sets: the table is expected to have no foreign keys and no indices.
                val _foreignKeysFavorites = HashSet<TableInfo.ForeignKey>(0)
                val _indicesFavorites = HashSet<TableInfo.Index>(0)
                val _infoFavorites = TableInfo("favorites", _columnsFavorites, _foreignKeysFavorites, _indicesFavorites)
                // Reads the table's current columns, keys and indices from the file for
                // comparison.
                val _existingFavorites = TableInfo.read(db, "favorites")
                if (!_infoFavorites.equals(_existingFavorites)) {
                    // The message names the table, the model class it maps to and both shapes; for
                    // example, a favorites table missing x1200 shows 11 expected columns against
                    // 10 found.
                    return RoomOpenHelper.ValidationResult(false, ("favorites(eltelin.lunak.wallpaper.data.cache.room.model.FavoriteModel).\n Expected:\n" + _infoFavorites) + "\n Found:\n" + _existingFavorites)
                }
                val _columnsImageCache = HashMap<String, TableInfo.Column>(12)
                _columnsImageCache.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                _columnsImageCache.put("obj_id", TableInfo.Column("obj_id", "TEXT", true, 0, null, 1))
                _columnsImageCache.put("key", TableInfo.Column("key", "TEXT", true, 0, null, 1))
                _columnsImageCache.put("url", TableInfo.Column("url", "TEXT", true, 0, null, 1))
                _columnsImageCache.put("isVertical", TableInfo.Column("isVertical", "INTEGER", true, 0, null, 1))
                _columnsImageCache.put("height", TableInfo.Column("height", "INTEGER", true, 0, null, 1))
                _columnsImageCache.put("width", TableInfo.Column("width", "INTEGER", true, 0, null, 1))
                _columnsImageCache.put("x236", TableInfo.Column("x236", "INTEGER", true, 0, null, 1))
                _columnsImageCache.put("x564", TableInfo.Column("x564", "INTEGER", true, 0, null, 1))
                _columnsImageCache.put("x736", TableInfo.Column("x736", "INTEGER", true, 0, null, 1))
                _columnsImageCache.put("x1200", TableInfo.Column("x1200", "INTEGER", true, 0, null, 1))
                _columnsImageCache.put("xOriginals", TableInfo.Column("xOriginals", "INTEGER", true, 0, null, 1))
                val _foreignKeysImageCache = HashSet<TableInfo.ForeignKey>(0)
                val _indicesImageCache = HashSet<TableInfo.Index>(0)
                val _infoImageCache = TableInfo("image_cache", _columnsImageCache, _foreignKeysImageCache, _indicesImageCache)
                val _existingImageCache = TableInfo.read(db, "image_cache")
                if (!_infoImageCache.equals(_existingImageCache)) {
                    return RoomOpenHelper.ValidationResult(
                        false,
                        ("image_cache(eltelin.lunak.wallpaper.data.cache.room.model.ImageCacheModel).\n Expected:\n" + _infoImageCache) + "\n Found:\n" + _existingImageCache
                    )
                }
                val _columnsCategoryCache = HashMap<String, TableInfo.Column>(6)
                _columnsCategoryCache.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                _columnsCategoryCache.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
                _columnsCategoryCache.put("key", TableInfo.Column("key", "TEXT", true, 0, null, 1))
                _columnsCategoryCache.put("image", TableInfo.Column("image", "TEXT", true, 0, null, 1))
                _columnsCategoryCache.put("image_url", TableInfo.Column("image_url", "TEXT", true, 0, null, 1))
                _columnsCategoryCache.put("tag", TableInfo.Column("tag", "TEXT", true, 0, null, 1))
                val _foreignKeysCategoryCache = HashSet<TableInfo.ForeignKey>(0)
                val _indicesCategoryCache = HashSet<TableInfo.Index>(0)
                val _infoCategoryCache = TableInfo("category_cache", _columnsCategoryCache, _foreignKeysCategoryCache, _indicesCategoryCache)
                val _existingCategoryCache = TableInfo.read(db, "category_cache")
                if (!_infoCategoryCache.equals(_existingCategoryCache)) {
                    return RoomOpenHelper.ValidationResult(
                        false,
                        ("category_cache(eltelin.lunak.wallpaper.data.cache.room.model.CategoryCacheModel).\n Expected:\n" + _infoCategoryCache) + "\n Found:\n" + _existingCategoryCache
                    )
                }
                // Reached only when all three tables match what the code expects.
                return RoomOpenHelper.ValidationResult(true, null)
            }

            override fun onPostMigrate(db: SupportSQLiteDatabase) {
            }

            // Runs before migrations and drops any Room FTS content-sync triggers from the file;
            // none of the tables here is an FTS table.
            override fun onPreMigrate(db: SupportSQLiteDatabase) {
                dropFtsSyncTriggers(db)
            }
        }, "a2888c9fd601a7967146b62a6c071cfb", "0a8f45bfe688d7f5f697fa7579d6d515")
        // The two false arguments turn off the no-backup directory and data loss on recovery; a
        // null configuration.name gives an in-memory database.
        val _sqliteConfig = SupportSQLiteOpenHelper.Configuration(configuration.context, configuration.name, _openCallback, false, false)
        // The factory from the builder's configuration builds the actual helper, with the
        // RoomOpenHelper as its callback.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig)
    }

    /**
     * Every DAO maps to an empty list, meaning none of them needs a type converter.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap.put(FavoriteDao::class.java, emptyList())
        _typeConvertersMap.put(ImageCacheDao::class.java, emptyList())
        _typeConvertersMap.put(CategoryCacheDao::class.java, emptyList())
        return _typeConvertersMap
    }

    /**
     * No auto-migration specs are required, and getAutoMigrations below returns an empty list.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        return HashSet<Class<out AutoMigrationSpec>>()
    }

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return ArrayList<Migration>()
    }

    // Empties the three tables in one transaction, then compacts the file.
    override fun clearAllTables() {
        // Refuses the main thread unless the builder allowed main-thread queries.
        assertNotMainThread()
        val db = openHelper.writableDatabase
        try {
            // Room's own transaction calls are used so the three deletes commit or roll back
            // together.
            beginTransaction()
            db.execSQL("DELETE FROM `favorites`")
            db.execSQL("DELETE FROM `image_cache`")
            db.execSQL("DELETE FROM `category_cache`")
            setTransactionSuccessful()
        } finally {
            // Always runs; if setTransactionSuccessful was not reached, the deletes roll back.
            endTransaction()
            // A full WAL checkpoint writes the log back into the main file before VACUUM; the
            // cursor is closed at once since only the side effect matters.
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM cannot run inside a transaction, so it is skipped when this call was nested
            // in an outer transaction that is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Double-checked locking: the unlocked read returns a cached DAO cheaply, and the second null
     * check inside synchronized(this) keeps two racing threads from building two instances. All
     * three getters lock on the same database object.
     */
    override fun favoriteDao(): FavoriteDao {
        if (favoriteDaoImpl != null) {
            return favoriteDaoImpl!!
        } else {
            synchronized(this) {
                if (favoriteDaoImpl == null) {
                    favoriteDaoImpl = FavoriteDaoImpl(this)
                }
                return favoriteDaoImpl!!
            }
        }
    }

    /**
     * Same pattern as above. This method returns ImageCacheDao backed by ImageCacheDaoImpl.
     */
    override fun imageCacheDao(): ImageCacheDao {
        if (imageCacheDaoImpl != null) {
            return imageCacheDaoImpl!!
        } else {
            synchronized(this) {
                if (imageCacheDaoImpl == null) {
                    imageCacheDaoImpl = ImageCacheDaoImpl(this)
                }
                return imageCacheDaoImpl!!
            }
        }
    }

    /**
     * Builds the CategoryCacheDaoImpl lazily and caches it under the same lock as the other two
     * getters.
     */
    override fun categoryCacheDao(): CategoryCacheDao {
        if (categoryCacheDaoImpl != null) {
            return categoryCacheDaoImpl!!
        } else {
            synchronized(this) {
                if (categoryCacheDaoImpl == null) {
                    categoryCacheDaoImpl = CategoryCacheDaoImpl(this)
                }
                return categoryCacheDaoImpl!!
            }
        }
    }
}
