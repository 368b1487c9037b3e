package app.di;

public final class AlternateSpec extends DiversificationScoreUiState {
    /**
     * Shared singleton that adds no members to DiversificationScoreUiState.
     */
    public static final AlternateSpec INSTANCE = new AlternateSpec();
}
