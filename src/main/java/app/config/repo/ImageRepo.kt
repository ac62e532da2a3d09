package app.config.repo

import kotlinx.coroutines.flow.Flow
import share.core.base.ViewState
import share.core.model.Image

/**
 * The images of a blog post, cached for the day.
 */
interface ImageRepo {
    /**
     * queryParams may be empty, and LoadRecentPhotos passes an empty map.
     */
    fun getImage(url: String, queryParams: Map<String, String>): Flow<ViewState<List<Image>>>
}
