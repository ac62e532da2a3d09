/*
 * Starts a category load unless one is already running or the config lacks a tag or categories
 * URL, then collects the repository flow into the view model.
 */
package app.main

import kotlinx.coroutines.CoroutineScope

class FetchCategoryCoroutine(val viewModel: MainViewModel) : suspend CoroutineScope.() -> Unit { override suspend fun invoke(scope: CoroutineScope) {
    val viewState = viewModel.categories
    if (viewModel.isLoading(viewState)) return
    val config = viewModel.config
    val tag    = config.app.tag ?: return
    val url    = config.app.categoriesUrl ?: return
    viewModel.repository
        .fetchCategories(url, tag)
        .collect(CategoryStateCollector(viewModel))
}}
