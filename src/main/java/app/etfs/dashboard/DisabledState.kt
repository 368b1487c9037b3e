/*
 * OfferComposablesKt variant with an InfoModel reason; it prints exactly like
 * DisabledPositionState.
 */
package app.etfs.dashboard

import app.ui.common.OfferComposablesKt
import ui.info.InfoModel

internal data class DisabledState(
    val reason: InfoModel
) : OfferComposablesKt() {

    override fun toString(): String = "Disabled(reason=$reason)"
}
