package app.compose

import of.e_2

/**
 * retrying defaults to true, so callers must pass false explicitly.
 */
data class Error(
    override val topBarTitle: String,
    val retrying: Boolean = true,
    val tryAgainClicks: e_2,
) : LcComponent()
