package app.main

suspend fun fetchCategory(viewModel: MainVM) {
    val viewState = viewModel.viewStateHolder
    // Returns early while a load is running, and when the tag or URL is null.
    if (viewModel.isLoading(viewState)) return
    val config = viewModel.config
    val tag    = config.app.tag ?: return
    val url    = config.app.categoriesUrl ?: return
    viewModel.repository
        .fetchCategories(url, tag)
        .collect(CategoryStateCollector(viewModel))
}
