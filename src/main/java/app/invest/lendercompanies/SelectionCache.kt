package app.invest.lendercompanies

import app.wiring.EvlaRexConfig
import app.wiring.EvlaRexConfigs
import com.pritatec.data.invest.model.LenderCompanyDO
import com.pritatec.data.invest.model.PrimaryFiltersDO

/**
 * Lenders, primary filters and claims flag the selection was loaded with, plus the
 * filter config derived from them.
 */
data class SelectionCache(
  val lenderCompanies: List<LenderCompanyDO>,
  val primaryFilters: PrimaryFiltersDO,
  val claimsAvailable: Boolean,
) {
  /**
   * This is computed once at construction. copy() computes it again, and because it is declared in
   * the body, equals and hashCode ignore it.
   */
  val filterConfig: EvlaRexConfig =
    EvlaRexConfigs.buildFilterConfig(lenderCompanies, primaryFilters)

  /**
   * filterConfig is left out because it is derived from the other fields.
   */
  override fun toString(): String =
    "Cache(lenderCompanies=$lenderCompanies, primaryFilters=$primaryFilters, claimsAvailable=$claimsAvailable)"
}
