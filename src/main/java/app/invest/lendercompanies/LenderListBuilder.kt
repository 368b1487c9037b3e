/*
 * Turns loaded lenders and the active filter config into a flat list of screen rows. The list
 * holds an optional placeholder, a header, an empty-state row, then one row for each lender that
 * passes every filter. The header's controlsInvisible flag and the empty row's visibility are the
 * same ObservableBoolean, so changing one changes the other.
 */
package app.invest.lendercompanies

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.databinding.fields.NonNullObservableField
import app.invest.filters.toFilterRequest
import app.wiring.EvlaRexConfig
import com.pritatec.data.invest.model.LCStatus
import com.pritatec.data.invest.model.LenderCompanyDO
import com.pritatec.data.invest.model.PrimaryFiltersDO
import com.pritatec.data.invest.model.issuingNotes
import theme.ResourceStringProvider
import theme.StringResources

/**
 * Builds the screen items (placeholder, header, empty state and lender items) from the
 * loaded lenders and filters.
 */
class LenderListBuilder(val strings: StringResources) {

  /**
   * Each lender row calls toFilterRequest twice, once for the observable filters and once for
   * defaultFilters. The notes badge shows only when claims are available and the lender issues
   * notes.
   */
  fun buildItems(
    lenderCompanies: List<LenderCompanyDO>,
    filterConfig: EvlaRexConfig,
    primaryFiltersDO: PrimaryFiltersDO,
    advancedFilters: List<Filter>,
    claimsAvailable: Boolean
  ): ArrayList<Any> {
    val list = ArrayList<Any>()
    // The placeholder comes first and only with claims available, so the header sits at index 0 or
    // 1.
    if (claimsAvailable) {
      list.add(PlaceholderItem)
    }
    // Starts false and is shared by the header and the empty row below.
    val selectionVisibility = ObservableBoolean()
    val selectAll = ObservableBoolean()
    // The strings dependency has to be a ResourceStringProvider, or this cast throws.
    val filters = NonNullObservableField((strings as ResourceStringProvider).getString(R.string.invest_fragment_filters_button_filters))
    val itemsCount = NonNullObservableField("")
    list.add(HeaderItem(selectAll, selectionVisibility, filters, itemsCount))
    list.add(EmptyItem(selectionVisibility))

    // A lender must match on every criterion: its score and status have to be in the config, and
    // at least one configured buyback option, country code and loan type have to match. An empty
    // config list for any criterion removes every lender. With three remaining lenders, rows 0 and
    // 1 are underlined and row 2 is not.
    val lenderList = lenderCompanies
        .filter { it.pritatecRiskScore.score in filterConfig.pritatecScores }
        .filter { it.status in filterConfig.statuses }
        .filter { filterConfig.buybackOptions.any { option -> option in it.buyback } }
        .filter { filterConfig.countriesIso.any { code -> code in it.country.code } }
        .filter { filterConfig.loanTypes.any { type -> type.value in it.loanTypes } }
        .filterNot { it.status == LCStatus.UNKNOWN }

    // Indices come from the filtered list, after UNKNOWN lenders are removed.
    lenderList
        .mapIndexed { index, lenderItem ->
          LenderItem(
              lenderCompany = lenderItem,
              selected = ObservableBoolean(),
              filtersCount = ObservableInt(0),
              filters = NonNullObservableField(lenderItem.toFilterRequest(advancedFilters, primaryFiltersDO)),
              defaultFilters = lenderItem.toFilterRequest(advancedFilters, primaryFiltersDO),
              notesBadgeVisible = claimsAvailable && lenderItem.issuingNotes,
              claimsAvailable = claimsAvailable,
              underline = (index != lenderList.lastIndex)
          )
        }
        .let { list.addAll(it) }

    return list
  }
}
