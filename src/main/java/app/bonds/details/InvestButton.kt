/*
 * Route holding BondBuyArgs, which the invest button hands to onInvestClick.
 */
package app.bonds.details

import com.pritatec.bonds.ui.invest.BondBuyArgs

data class InvestButton(val investArgs: BondBuyArgs) : Route()
