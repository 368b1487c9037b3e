/*
 * One of the edit list's two fixed header rows; type stays null.
 */
package app.di

object DefaultSpec : DiversificationScoreUiState()
