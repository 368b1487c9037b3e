package app.di;

public final class DefaultSpec extends DiversificationScoreUiState {
    /**
     * Shared singleton that adds no members to DiversificationScoreUiState.
     */
    public static final DefaultSpec INSTANCE = new DefaultSpec();
}
