/*
 * Stateless UI state for loading, exposed as one shared instance.
 */
package app.overview2;

public final class LoadingState extends BaseUiState {
    public static final LoadingState instance = new LoadingState();
}
