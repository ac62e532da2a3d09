package app.main

import kotlinx.coroutines.CoroutineScope
import share.core.base.ViewState

/**
 * Loads the recent images from the config's images URL into recentImages, keeping the list in images.
 */
class LoadRecentPhotos(val viewModel: MainViewModel) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.isLoading(viewModel.recentImages)) return
        val url = viewModel.config.app.imagesUrl ?: return
        viewModel.imageRepo.getImage(url, mapOf()).collect {
            // Only a success replaces images, so a failed reload keeps the last good list.
            // recentImages still receives every state, including errors.
            if (it is ViewState.Success) viewModel.images = it.data
            viewModel.recentImages.value = it
        }
    }
}
