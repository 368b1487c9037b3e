/*
 * Formatted growth percent without sign; negative marks a decrease.
 */
package app.account.distribution

data class Growth(
    val percent: String,
    val negative: Boolean
)
