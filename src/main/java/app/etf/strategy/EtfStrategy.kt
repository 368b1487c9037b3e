/*
 * One strategy as offered for selection: its id, suitability flags, ETFs and about-section state.
 * toString labels it Strategy.
 */
package app.etf.strategy

import app.etf.EtfAboutUiState

data class EtfStrategy(
    val id: String,
    val mostSuitable: Boolean,
    val suitable: Boolean,
    val includedEtfs: List<EtfItem>,
    val about: EtfAboutUiState
) {
    override fun toString(): String =
        "Strategy(id=$id, mostSuitable=$mostSuitable, suitable=$suitable, includedEtfs=$includedEtfs, about=$about)"
}
