/*
 * Holds the currency formatter that the landing view model reads through run.
 */
package bonds.landing

import app.pritatec.support.CurrencyFormatter

class BondsLandingMapper(val currencyFormatter: CurrencyFormatter) {

}
