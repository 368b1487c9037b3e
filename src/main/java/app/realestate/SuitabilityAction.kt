/*
 * Action-button variant carrying SuitabilityWebArgs; the invest screen shows the amount slider and
 * a suitability button for it.
 */
package app.realestate

import app.ui.common.InvestActionButton
import com.pritatec.suitability.ui.web.SuitabilityWebArgs

public data class SuitabilityAction(
    public open val args: SuitabilityWebArgs,
) : InvestActionButton() {
    override fun toString(): String = "Suitability(args=$args)"
}
