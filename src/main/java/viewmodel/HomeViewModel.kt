package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config.repo.ConfigRepository
import app.config.repo.ImageRepo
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
    var images: List<Image> = emptyList()
    // A finished bulk download counts as a download, as a single one does on the detail screen.
    val bulkDownload = BulkDownload(configRepo)

    class BulkDownload(private val configRepo: ConfigRepository) {
        fun finish() = configRepo.setDownloaded()
    }

    fun fetchWallpaper(url: String) {
        currentJob = viewModelScope.launch {
            imageRepo.getImage(url, emptyMap()).collect {
                if (it is ViewState.Success) images = it.data
                wallpapers.value = it
            }
        }
    }
}
