package app.main

import kotlinx.coroutines.CoroutineScope

/**
 * Loads the more-apps list from the config's more-apps URL into moreApps.
 */
class LoadMoreApps(val viewModel: MainViewModel) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.isLoading(viewModel.moreApps)) return
        // Without a more-apps URL nothing loads, and moreApps keeps its current value.
        val url = viewModel.config.app.moreAppUrl ?: return
        viewModel.repository.getMoreApps(url).collect { viewModel.moreApps.value = it }
    }
}
