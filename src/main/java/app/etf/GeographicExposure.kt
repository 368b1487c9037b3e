/*
 * One region's name, formatted share and country code, parsed from resources.
 */
package app.etf

import androidx.compose.runtime.Immutable

@Immutable
data class GeographicExposure(
    val name: String,
    val value: String,
    val countryCode: String,
)
