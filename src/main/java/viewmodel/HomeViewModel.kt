package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config.repo.ConfigRepository
import app.config.repo.ImageRepo
import app.main.ReviewTracker
import kotlinx.coroutines.launch
import share.core.base.BaseViewModel
import share.core.base.ViewState
import share.core.model.Image

/**
 * The category screen's images: fetchWallpaper publishes each state of the load in wallpapers
 * and keeps the loaded images in images.
 */
class HomeViewModel(private val imageRepo: ImageRepo, configRepo: ConfigRepository) : BaseViewModel() {
    val wallpapers = MutableLiveData<ViewState<List<Image>>>()
    /**
     * Empty until the first success.
     */
    var images: List<Image> = emptyList()
    // Counts each finished bulk download toward the rating prompt, as Main's does.
    val reviewTracker = ReviewTracker()

    fun fetchWallpaper(url: String) {
        currentJob = viewModelScope.launch {
            imageRepo.getImage(url, emptyMap()).collect {
                // Only a success replaces images, so a later loading or error state leaves the
                // last loaded list in place.
                if (it is ViewState.Success) images = it.data
                wallpapers.value = it
            }
        }
    }
}
