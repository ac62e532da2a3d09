package eltelin.lunak.wallpaper.utils

import app.data.cache.CategoryCacheDao
import app.data.cache.CategoryCacheDaoImpl
import app.data.cache.CategoryCacheDaoImpl2
import app.data.cache.FavoriteDao
import app.data.cache.FavoriteDaoImpl
import app.data.cache.ImageCacheDao
import persistence.DbBase
import persistence.DbConfig
import persistence.SchemaOpenHelper
import schema.DbUtils
import schema.TableSchema
import sqlite.SqliteOpenHelper
import sqlitedb.SqlDatabase

/**
 * Database over three tables: favorites, image_cache and category_cache. The three DAOs are
 * created lazily and kept one per database.
 */
class AppDatabases_Impl : AppDatabases() {
    @Volatile
    private var imageDaoImpl: FavoriteDaoImpl? = null

    @Volatile
    private var categoryDaoImpl: CategoryCacheDaoImpl2? = null

    @Volatile
    private var favoriteDaoImpl: CategoryCacheDaoImpl? = null

    /**
     * These table names must match the tables created below. The empty maps mean there are no
     * shadow tables and no view tables.
     */
    override fun createInvalidationTracker(): androidx.room.c_2 {
        val shadowsMap = HashMap<String, String>(0)
        val viewTablesMap = HashMap<String, Set<String>>(0)
        return androidx.room.c_2(this, shadowsMap, viewTablesMap, "favorites", "image_cache", "category_cache")
    }

    override fun createOpenHelper(configuration: DbConfig): SqliteOpenHelper {
        // 8 is the schema version handed to the delegate.
        val _openCallback = SchemaOpenHelper(configuration, object : SchemaOpenHelper.Delegate(8) {
            override fun createAllTables(db: SqlDatabase) {
                db.execSql("CREATE TABLE IF NOT EXISTS `favorites` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `obj_id` TEXT NOT NULL, `url` TEXT NOT NULL, `isVertical` INTEGER NOT NULL, `height` INTEGER NOT NULL, `width` INTEGER NOT NULL, `x236` INTEGER NOT NULL, `x564` INTEGER NOT NULL, `x736` INTEGER NOT NULL, `x1200` INTEGER NOT NULL, `xOriginals` INTEGER NOT NULL)")
                db.execSql("CREATE TABLE IF NOT EXISTS `image_cache` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `obj_id` TEXT NOT NULL, `key` TEXT NOT NULL, `url` TEXT NOT NULL, `isVertical` INTEGER NOT NULL, `height` INTEGER NOT NULL, `width` INTEGER NOT NULL, `x236` INTEGER NOT NULL, `x564` INTEGER NOT NULL, `x736` INTEGER NOT NULL, `x1200` INTEGER NOT NULL, `xOriginals` INTEGER NOT NULL)")
                db.execSql("CREATE TABLE IF NOT EXISTS `category_cache` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `key` TEXT NOT NULL, `image` TEXT NOT NULL, `image_url` TEXT NOT NULL, `tag` TEXT NOT NULL)")
                db.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // The stored identity hash must equal the first hash passed to SchemaOpenHelper
                // below. This lets an existing file be checked against the schema this code
                // expects.
                db.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a2888c9fd601a7967146b62a6c071cfb')")
            }

            // No table has foreign keys, so the drop order does not matter.
            override fun dropAllTables(db: SqlDatabase) {
                db.execSql("DROP TABLE IF EXISTS `favorites`")
                db.execSql("DROP TABLE IF EXISTS `image_cache`")
                db.execSql("DROP TABLE IF EXISTS `category_cache`")
                // The loop only touches each callback. A null element fails with an exception
                // here.
                if (callbacks != null) {
                    // every registered callback has to be non-null
                    for (cursor in callbacks as List<DbBase.Callback>) {
                        cursor.javaClass
                    }
                }
            }

            override fun onCreate(db: SqlDatabase) {
                if (callbacks != null) {
                    // every registered callback has to be non-null
                    for (cursor in callbacks as List<DbBase.Callback>) {
                        cursor.javaClass
                    }
                }
            }

            // The database is stored and the invalidation tracker started before callbacks run, so
            // callbacks see a ready database.
            override fun onOpen(db: SqlDatabase) {
                database = db
                initInvalidationTracker(db)
                if (callbacks != null) {
                    for (cursor in callbacks as List<DbBase.Callback>) {
                        cursor.onOpen(db)
                    }
                }
            }

            // Each expected table is compared in turn with the one read from the file. The first
            // mismatch returns false with the expected and found shapes. Every column is NOT NULL,
            // and only id carries 1 in the first argument, which matches it being the sole primary
            // key.
            override fun validateSchema(db: SqlDatabase): SchemaOpenHelper.Validation {
                // The capacity of 11 equals the number of favorites columns. image_cache adds key,
                // giving 12. category_cache has 6.
                val _columnsFavorites = HashMap<String, TableSchema.Column>(11)
                _columnsFavorites.put("id", TableSchema.Column(1, "id", "INTEGER", null, true, 1))
                _columnsFavorites.put("obj_id", TableSchema.Column(0, "obj_id", "TEXT", null, true, 1))
                _columnsFavorites.put("url", TableSchema.Column(0, "url", "TEXT", null, true, 1))
                _columnsFavorites.put("isVertical", TableSchema.Column(0, "isVertical", "INTEGER", null, true, 1))
                _columnsFavorites.put("height", TableSchema.Column(0, "height", "INTEGER", null, true, 1))
                _columnsFavorites.put("width", TableSchema.Column(0, "width", "INTEGER", null, true, 1))
                _columnsFavorites.put("x236", TableSchema.Column(0, "x236", "INTEGER", null, true, 1))
                _columnsFavorites.put("x564", TableSchema.Column(0, "x564", "INTEGER", null, true, 1))
                _columnsFavorites.put("x736", TableSchema.Column(0, "x736", "INTEGER", null, true, 1))
                _columnsFavorites.put("x1200", TableSchema.Column(0, "x1200", "INTEGER", null, true, 1))
                _columnsFavorites.put("xOriginals", TableSchema.Column(0, "xOriginals", "INTEGER", null, true, 1))
                val _foreignKeysFavorites = HashSet<TableSchema.ForeignKey>(0)
                val _indicesFavorites = HashSet<TableSchema.Index>(0)
                val _infoFavorites = TableSchema("favorites", _columnsFavorites, _foreignKeysFavorites, _indicesFavorites)
                val _existingFavorites = TableSchema.read(db, "favorites")
                if (!_infoFavorites.equals(_existingFavorites)) {
                    // The message names the model class so a mismatch can be traced to its entity.
                    return SchemaOpenHelper.Validation(false, ("favorites(eltelin.lunak.wallpaper.data.cache.room.model.FavoriteModel).\n Expected:\n" + _infoFavorites) + "\n Found:\n" + _existingFavorites)
                }
                val _columnsImageCache = HashMap<String, TableSchema.Column>(12)
                _columnsImageCache.put("id", TableSchema.Column(1, "id", "INTEGER", null, true, 1))
                _columnsImageCache.put("obj_id", TableSchema.Column(0, "obj_id", "TEXT", null, true, 1))
                _columnsImageCache.put("key", TableSchema.Column(0, "key", "TEXT", null, true, 1))
                _columnsImageCache.put("url", TableSchema.Column(0, "url", "TEXT", null, true, 1))
                _columnsImageCache.put("isVertical", TableSchema.Column(0, "isVertical", "INTEGER", null, true, 1))
                _columnsImageCache.put("height", TableSchema.Column(0, "height", "INTEGER", null, true, 1))
                _columnsImageCache.put("width", TableSchema.Column(0, "width", "INTEGER", null, true, 1))
                _columnsImageCache.put("x236", TableSchema.Column(0, "x236", "INTEGER", null, true, 1))
                _columnsImageCache.put("x564", TableSchema.Column(0, "x564", "INTEGER", null, true, 1))
                _columnsImageCache.put("x736", TableSchema.Column(0, "x736", "INTEGER", null, true, 1))
                _columnsImageCache.put("x1200", TableSchema.Column(0, "x1200", "INTEGER", null, true, 1))
                _columnsImageCache.put("xOriginals", TableSchema.Column(0, "xOriginals", "INTEGER", null, true, 1))
                val _foreignKeysImageCache = HashSet<TableSchema.ForeignKey>(0)
                val _indicesImageCache = HashSet<TableSchema.Index>(0)
                val _infoImageCache = TableSchema("image_cache", _columnsImageCache, _foreignKeysImageCache, _indicesImageCache)
                val _existingImageCache = TableSchema.read(db, "image_cache")
                if (!_infoImageCache.equals(_existingImageCache)) {
                    return SchemaOpenHelper.Validation(
                        false,
                        ("image_cache(eltelin.lunak.wallpaper.data.cache.room.model.ImageCacheModel).\n Expected:\n" + _infoImageCache) + "\n Found:\n" + _existingImageCache
                    )
                }
                val _columnsCategoryCache = HashMap<String, TableSchema.Column>(6)
                _columnsCategoryCache.put("id", TableSchema.Column(1, "id", "INTEGER", null, true, 1))
                _columnsCategoryCache.put("name", TableSchema.Column(0, "name", "TEXT", null, true, 1))
                _columnsCategoryCache.put("key", TableSchema.Column(0, "key", "TEXT", null, true, 1))
                _columnsCategoryCache.put("image", TableSchema.Column(0, "image", "TEXT", null, true, 1))
                _columnsCategoryCache.put("image_url", TableSchema.Column(0, "image_url", "TEXT", null, true, 1))
                _columnsCategoryCache.put("tag", TableSchema.Column(0, "tag", "TEXT", null, true, 1))
                val _foreignKeysCategoryCache = HashSet<TableSchema.ForeignKey>(0)
                val _indicesCategoryCache = HashSet<TableSchema.Index>(0)
                val _infoCategoryCache = TableSchema("category_cache", _columnsCategoryCache, _foreignKeysCategoryCache, _indicesCategoryCache)
                val _existingCategoryCache = TableSchema.read(db, "category_cache")
                if (!_infoCategoryCache.equals(_existingCategoryCache)) {
                    return SchemaOpenHelper.Validation(
                        false,
                        ("category_cache(eltelin.lunak.wallpaper.data.cache.room.model.CategoryCacheModel).\n Expected:\n" + _infoCategoryCache) + "\n Found:\n" + _existingCategoryCache
                    )
                }
                // Reached only when all three tables match.
                return SchemaOpenHelper.Validation(true, null)
            }

            override fun onPostMigrate() {
            }

            override fun onPreMigrate(db: SqlDatabase) {
                // Runs before any migration touches the file.
                DbUtils.prepareForMigration(db)
            }
        }, "a2888c9fd601a7967146b62a6c071cfb", "0a8f45bfe688d7f5f697fa7579d6d515")
        val _sqliteConfig = SqliteOpenHelper.Config(configuration.context, configuration.name, _openCallback, false)
        return configuration.helperFactory.create(_sqliteConfig)
    }

    /**
     * Every DAO maps to an empty list, so no type converters are required.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap.put(FavoriteDao::class.java, emptyList())
        _typeConvertersMap.put(ImageCacheDao::class.java, emptyList())
        _typeConvertersMap.put(CategoryCacheDao::class.java, emptyList())
        return _typeConvertersMap
    }

    /**
     * There are no auto-migrations, so both of these return empty collections.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out Any>> {
        return HashSet<Class<out Any>>()
    }

    override fun getAutoMigrations(autoMigrationSpecs: LinkedHashMap<Class<out Any>, Any>): List<Any> {
        return ArrayList<Any>()
    }

    override fun imageDao(): FavoriteDao {
        if (imageDaoImpl != null) {
            return imageDaoImpl!!
        } else {
            synchronized(this) {
                if (imageDaoImpl == null) {
                    imageDaoImpl = FavoriteDaoImpl(this)
                }
                return imageDaoImpl!!
            }
        }
    }

    /**
     * Same pattern as above. This method returns ImageCacheDao backed by CategoryCacheDaoImpl2.
     */
    override fun categoryDao(): ImageCacheDao {
        if (categoryDaoImpl != null) {
            return categoryDaoImpl!!
        } else {
            synchronized(this) {
                if (categoryDaoImpl == null) {
                    categoryDaoImpl = CategoryCacheDaoImpl2(this)
                }
                return categoryDaoImpl!!
            }
        }
    }

    /**
     * Same pattern as above. This method returns CategoryCacheDao backed by CategoryCacheDaoImpl.
     */
    override fun favoriteDao(): CategoryCacheDao {
        if (favoriteDaoImpl != null) {
            return favoriteDaoImpl!!
        } else {
            synchronized(this) {
                if (favoriteDaoImpl == null) {
                    favoriteDaoImpl = CategoryCacheDaoImpl(this)
                }
                return favoriteDaoImpl!!
            }
        }
    }
}
