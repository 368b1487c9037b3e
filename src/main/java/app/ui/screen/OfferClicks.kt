/*
 * Bundles the offer click callback with the LEI warning clicks, printing itself as Clicks.
 */
package app.ui.screen

import clicks.Clicks

data class OfferClicks(
    val onOfferClick: Function1<*, *>,
    val leiCodeWarningClicks: Clicks,
) {
    override fun toString(): String =
        "Clicks(onOfferClick=$onOfferClick, leiCodeWarningClicks=$leiCodeWarningClicks)"
}
