/*
 * Next action opening the ETFS suitability web page, chosen when suitability is incomplete.
 */
package torrano

import app.ui.common.ComposeUtils
import com.pritatec.suitability.ui.web.SuitabilityWebArgs

data class SuitabilityAction(
    val args: SuitabilityWebArgs
) : ComposeUtils(0) {
    override fun toString(): String = "Suitability(args=$args)"
}
