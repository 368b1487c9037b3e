package app.overview2

/**
 * State of the overview screen: LoadingState, EmptyState, ErrorState or Content. Only Content
 * reloads in the background, so the others are never refreshing.
 */
abstract class BaseUiState {
    open val isRefreshing: Boolean
        get() = false
}
