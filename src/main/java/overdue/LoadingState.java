/*
 * Load state with no data, shared as the single INSTANCE.
 */
package overdue;

public final class LoadingState extends LoadState {
    public static final LoadingState INSTANCE = new LoadingState();
}
