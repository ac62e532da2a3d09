package app.main

import androidx.lifecycle.MutableLiveData
import app.config.repo.ConfigRepository
import app.config.repo.ImageRepo
import share.core.base.BaseViewModel
import share.core.base.ViewState
import share.core.model.Category
import share.core.model.Config
import share.core.model.Image
import share.core.model.MoreApp

/**
 * State of the main screen's three tabs; the config is the one the splash saved.
 */
class MainViewModel(val imageRepo: ImageRepo, val repository: ConfigRepository) : BaseViewModel() {

    /**
     * The config is read once at construction, so a config saved later isn't seen by this
     * instance.
     */
    val config: Config = repository.getCachedConfig()

    /**
     * These LiveData hold no value until a loader sets one.
     */
    val categories = MutableLiveData<ViewState<List<Category>>>()

    val moreApps = MutableLiveData<ViewState<List<MoreApp>>>()

    val recentImages = MutableLiveData<ViewState<List<Image>>>()

    // The images of the last successful recent load, without ads.
    var images: List<Image> = emptyList()

    /**
     * The tracker keeps its counts in PrefHelper, so they outlive this view model.
     */
    val reviewTracker = ReviewTracker()
}
