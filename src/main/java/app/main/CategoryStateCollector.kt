/*
 * Writes each category view state the flow emits into the view model's categories holder, so the
 * latest state replaces earlier ones.
 */
package app.main

import kotlinx.coroutines.flow.FlowCollector
import share.core.base.ViewState
import share.core.model.Category

class CategoryStateCollector(val viewModel: MainViewModel) : FlowCollector<ViewState<List<Category>>>
{
    override suspend fun emit(value: ViewState<List<Category>>) { viewModel.categories.value = value }
}
