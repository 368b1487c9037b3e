package app.invest.filters

import app.invest.lendercompanies.AdvancedLenderFilter
import app.ui.common.UiComponents
import com.pritatec.data.invest.model.LCAdvancedFilterConfig
import com.pritatec.data.invest.model.LenderCompanyDO
import com.pritatec.data.invest.model.PrimaryFiltersDO

/** The lender's default advanced filter: the primary filter options that its advanced config (or the lender itself) allows. */
fun LenderCompanyDO.toFilterRequest(
    advancedFilters: List<LCAdvancedFilterConfig>,
    primaryFiltersDO: PrimaryFiltersDO,
): AdvancedLenderFilter = UiComponents.toFilterRequest(this, advancedFilters, primaryFiltersDO)
