package splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config.repo.ConfigRepository
import kotlinx.coroutines.launch
import share.core.base.BaseViewModel
import share.core.base.ViewState
import share.core.model.Config

/**
 * Loads the config for the splash screen; each state the repository emits goes to [state].
 */
class SplashViewModel(val configRepository: ConfigRepository) : BaseViewModel() {

    val state = MutableLiveData<ViewState<Config>>()

    fun run(hasInternet: Boolean) {
        // hasInternet picks the online or the offline source for this whole load; the job is kept
        // in currentJob.
        currentJob = viewModelScope.launch(block = SplashCheckTask(this, hasInternet))
    }
}
