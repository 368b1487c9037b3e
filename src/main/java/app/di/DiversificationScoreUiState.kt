package app.di

/**
 * A row of the strategy edit list: the two fixed header rows (DefaultSpec, AlternateSpec), the
 * field rows (InfoItem) and the diversification row. Only the field rows carry the field they edit.
 */
sealed class DiversificationScoreUiState {
    open val type: StrategyField? get() = null
}
