package share.core.base

/**
 * The states a load passes through: loading on and off, then its data or its error.
 */
sealed class ViewState<out T> {
    /**
     * Loading carries a flag so the same type can also switch loading off.
     */
    data class Loading<out T>(val isLoading: Boolean) : ViewState<T>()
    data class Success<out T>(val data: T) : ViewState<T>()
    data class Error<out T>(val throwable: Throwable) : ViewState<T>()
}
