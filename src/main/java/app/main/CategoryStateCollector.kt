package app.main

import kotlinx.coroutines.flow.FlowCollector
import share.core.base.ViewState

class CategoryStateCollector(val viewModel: MainVM) : FlowCollector<ViewState>
{
    /**
     * Every emitted state replaces the holder's current value.
     */
    override suspend fun emit(value: ViewState) { viewModel.viewStateHolder.set(value) }
}
