/*
 * InvestScreen case carrying the custom tab args to open.
 */
package app.strategy.nav

import app.invest.ui.InvestScreen
import com.pritatec.web.pages.ui.tabs.CustomTabArgs

data class Suitable(val args: CustomTabArgs) : InvestScreen()
