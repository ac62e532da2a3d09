package detail

import androidx.lifecycle.MutableLiveData
import app.config.repo.ConfigRepository
import app.config.repo.FavoriteRepository
import share.core.base.BaseViewModel

class DetailVM(
    internal val favoriteRepo: FavoriteRepository,
    internal val configRepo: ConfigRepository
) :
    BaseViewModel() {

    /**
     * Empty until a favorite lookup sets it; observers receive only posted results.
     */
    val favorite = MutableLiveData<Boolean>()

}
