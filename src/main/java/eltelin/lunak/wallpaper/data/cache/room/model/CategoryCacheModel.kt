/*
 * Room entity for the category_cache table. toEntity turns a row into the domain Category, with
 * the id and key left out.
 */
package eltelin.lunak.wallpaper.data.cache.room.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import share.core.model.Category

@Entity(
    tableName = "category_cache"
)
class CategoryCacheModel(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long = 0,

    var name: String,

    var key: String,

    var image: String,

    @ColumnInfo(name = "image_url")
    var imageUrl: String,

    var tag: String
)
{
    fun toEntity(): Category
    {
        return Category(
            name,
            image,
            imageUrl,
            tag.split(",")
        )
    }
}
