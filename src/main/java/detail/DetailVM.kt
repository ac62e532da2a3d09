/*
 * Exposes whether an image is a favorite as LiveData, which the top-level suspend functions
 * launched here in viewModelScope fill in.
 */
package detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config.repo.ConfigRepository
import app.config.repo.FavoriteRepository
import kotlinx.coroutines.launch
import share.core.base.BaseViewModel
import share.core.model.Image

class DetailVM(
    internal val favoriteRepo: FavoriteRepository,
    internal val configRepo: ConfigRepository
) :
    BaseViewModel() {

    val favorite = MutableLiveData<Boolean>()

    fun loadFavorite(image: Image) {
        // Passing two arguments selects the top-level suspend function instead of this member;
        // viewModelScope resumes on the main thread, which setting favorite.value requires.
        viewModelScope.launch { loadFavorite(this@DetailVM, image) }
    }

    fun setFavorite(image: Image) {
        viewModelScope.launch { setFavorite(this@DetailVM, image) }
    }
}
