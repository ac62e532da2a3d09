/*
 * Saves the image as a favorite, then re-reads the state so that favorite reflects what the
 * repository holds.
 */
package detail

import share.core.model.Image

suspend fun setFavorite(viewModel: DetailVM, image: Image) {
    viewModel.favoriteRepo.saveFavorite(image)
    val isFavorite = viewModel.favoriteRepo.isFavorite(image.url)
    viewModel.favorite.value = isFavorite
}
