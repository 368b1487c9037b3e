/*
 * Stateless UI state exposed as a single shared instance.
 */
package app.overview2;

public final class EmptyState extends BaseUiState {
    public static final EmptyState instance = new EmptyState();
}
