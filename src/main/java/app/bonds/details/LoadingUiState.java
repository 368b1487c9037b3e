/*
 * Single shared LoadState instance that declares no fields of its own.
 */
package app.bonds.details;

public final class LoadingUiState extends LoadState {
    public static final LoadingUiState INSTANCE = new LoadingUiState();
}
