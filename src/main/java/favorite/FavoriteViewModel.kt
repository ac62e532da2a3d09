/*
 * Publishes favorites as a sequence of view states. Each loadFavorites call runs on viewModelScope
 * and sets Loading, then Success with the repository's list or Error with the thrown exception.
 */
package favorite

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config.repo.FavoriteRepository
import kotlinx.coroutines.launch
import share.core.base.BaseViewModel
import share.core.base.ViewState
import share.core.model.Image

/**
 * The favorites screen's list: loadFavorites reads the stored favorites into favorites.
 */
class FavoriteViewModel(private val favoriteRepo: FavoriteRepository) : BaseViewModel() {
    val favorites = MutableLiveData<ViewState<List<Image>>>()

    fun loadFavorites() {
        // currentJob is reassigned to the new job on every call.
        currentJob = viewModelScope.launch {
            favorites.value = ViewState.Loading(true)
            favorites.value = try {
                ViewState.Success(favoriteRepo.getFavorites())
            } catch (e: Exception) {
                ViewState.Error(e)
            }
        }
    }
}
