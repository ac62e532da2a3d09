package eltelin.lunak.wallpaper.data.cache.room.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import share.core.model.Image

@Entity(
    tableName = "image_cache"
)
class ImageCacheModel(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,

    var obj_id: String,

    var key: String,

    var url: String,

    var isVertical: Boolean,

    var height: Int,

    var width: Int,

    var x236: Boolean,

    var x564: Boolean,

    var x736: Boolean,

    var x1200: Boolean,

    @ColumnInfo(name = "xOriginals")
    var xOriginal: Boolean
)
{
    // id and key are not carried into Image; obj_id becomes the image id.
    fun toEntity(): Image
    {
        // Same argument order as FavoriteModel.toEntity; xOriginal is read from the xOriginals
        // column.
        return Image(obj_id, url, isVertical, height, width, x236, x564, x736, x1200, xOriginal)
    }
}
