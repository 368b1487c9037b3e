/*
 * InvestScreen case carrying the args for the suitability web dialog.
 */
package app.strategy.nav

import app.invest.ui.InvestScreen
import com.pritatec.suitability.ui.web.SuitabilityWebArgs

data class SuitabilityRequired(
    val args: SuitabilityWebArgs
) : InvestScreen()
