/*
 * Route holding SuitabilityWebArgs, which the invest button hands to onSuitabilityClick.
 */
package app.bonds.details

import com.pritatec.suitability.ui.web.SuitabilityWebArgs

data class Suitability(val args: SuitabilityWebArgs) : Route()
