/*
 * One labelled, formatted share with the colour resource its chart slice uses.
 */
package app.etf

import androidx.annotation.ColorRes
import androidx.compose.runtime.Immutable

@Immutable
data class CompositionExposure(
    val name: String,
    val value: String,
    @param:ColorRes val colorRes: Int,
)
