/*
 * Holds one callback that receives the landing page's RealEstateArgs.
 */
package app.estate.navigation

import com.pritatec.estate.ui.RealEstateArgs

internal data class LandingClicks(val onInvestClick: (RealEstateArgs) -> Unit)
