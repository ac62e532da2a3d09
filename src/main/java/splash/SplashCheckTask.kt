package splash

import kotlinx.coroutines.CoroutineScope

/**
 * Collects the config, online from the server or offline from the bundled file, into the view
 * model's state.
 */
class SplashCheckTask(val viewModel: SplashViewModel, val isOnline: Boolean) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Every emitted state, loading and error included, replaces the previous value in the
        // order it arrives.
        viewModel.configRepository.getConfig(isOnline).collect { viewModel.state.value = it }
    }
}
