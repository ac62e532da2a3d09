package mapper

import eltelin.lunak.wallpaper.data.cache.room.model.FavoriteModel
import share.core.model.Image

// id 0 lets the database assign the row id; the image id is kept as obj_id.
fun Image.toModel(): FavoriteModel = FavoriteModel(
    obj_id = id,
    url = url,
    isVertical = isVertical,
    height = height,
    width = width,
    x236 = x236,
    x564 = x564,
    x736 = x736,
    x1200 = x1200,
    xOriginal = xOriginal
)
