/*
 * One sector's name, formatted share and icon value, parsed from resources.
 */
package app.etf

import androidx.compose.runtime.Immutable

@Immutable
data class SectorExposure(
    val name: String,
    val value: String,
    val icon: String,
)
