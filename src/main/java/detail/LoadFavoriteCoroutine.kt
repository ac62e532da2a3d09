/*
 * Looks up the favorite state by the image URL and publishes it to favorite.
 */
package detail

import share.core.model.Image

suspend fun loadFavorite(viewModel: DetailVM, image: Image) {
    val isFavorite = viewModel.favoriteRepo.isFavorite(image.url)
    viewModel.favorite.value = isFavorite
}
