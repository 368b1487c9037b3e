/*
 * UI row that carries a diversification title and an on/off flag, with its type fixed to
 * DIVERSIFICATION.
 */
package app.di

data class DiversificationItem(
    val title: String,
    val enabled: Boolean,
) : app.di.DiversificationScoreUiState() {
    override val type = app.di.StrategyField.DIVERSIFICATION

    override fun toString(): String = "Diversification(title=$title, enabled=$enabled)"
}
