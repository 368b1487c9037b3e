/*
 * Converts between a lender's advanced filter and the list of filter rows a screen binds to.
 * buildFilterItems turns an AdvancedLenderFilter and the available options into option rows with
 * observable selected flags, single-option disabled rows, range rows with editable from/to text,
 * and titles. After the user edits those rows, buildLenderFilter reads the same list back into a
 * new AdvancedLenderFilter. The companion helpers look rows up by type and take the first match,
 * so each type should appear at most once.
 */
package app.filter.binding

import androidx.databinding.ObservableBoolean
import app.databinding.fields.NonNullObservableField
import app.invest.lendercompanies.AdvancedLenderFilter
import app.ui.common.requireValue
import com.pritatec.data.invest.model.FilterOptionDO
import com.pritatec.data.invest.model.LCAdvancedFilterType
import com.pritatec.data.invest.model.LenderCompanyDO
import com.pritatec.data.invest.model.PrimaryFiltersDO
import com.pritatec.data.invest.model.issuingNotes
import com.pritatec.data.invest.model.remoteProperty
import theme.ResourceStringProvider
import theme.StringResources

class AdvancedFilterMapper(
    private val strings: StringResources
) {
    @Suppress("UNCHECKED_CAST")
    fun buildLenderFilter(
        lenderCompany: LenderCompanyDO,
        models: List<BaseFilter>,
        filters: PrimaryFiltersDO
    ): AdvancedLenderFilter {
        // Selected option values are handed over as they are; their element type is not checked.
        var filter = AdvancedLenderFilter(
            lenderCompany.id,
            models.let { state ->
                state.selectedItems(LCAdvancedFilterType.LOAN_STATUS) as List<Nothing>
            },
            models.let { state ->
                state.selectedItems(LCAdvancedFilterType.AMORTIZATION_METHOD) as List<Nothing>
            },
            models.let { state ->
                state.selectedItems(LCAdvancedFilterType.INVESTMENT_STRUCTURE) as List<Nothing>
            },
            models.let { state ->
                state.selectedItems(LCAdvancedFilterType.LOAN_TYPE) as List<Nothing>
            },
            models.let { state ->
                state.selectedItems(LCAdvancedFilterType.PENDING_PAYMENTS_STATUS) as List<Nothing>
            },

            models.selectedItems(LCAdvancedFilterType.BUYBACK) as List<Nothing>,
            if (lenderCompany.scheduleExtensionFiltersAvailable) {
                // The user's choice is read from the rows. That row exists only in detailed lists,
                // so in other lists selectedVariants finds nothing and this yields an empty list.
                models.selectedItems(LCAdvancedFilterType.SCHEDULE_EXTENSION) as List<Nothing>
            } else {
                // For lenders without schedule extension filters no row is ever built, so every
                // available option value is passed instead.
                filters.scheduleExtension.map { it.value }
            },
            models.selectedItems(LCAdvancedFilterType.LATE_LOAN_EXPOSURE) as List<Nothing>
        )
        // LTV ranges are read only under the same flag that buildFilterItems uses to create those
        // rows.
        if (lenderCompany.ltvFiltersAvailable) {
            models.findRange(LCAdvancedFilterType.LTV)?.also {
                // copy replaces just the two bounds. If no range row of this type exists, the call
                // is skipped and the filter is left unchanged.
                filter = filter.copy(
                    minLtv = it.from.requireValue.boundValue(),
                    maxLtv = it.to.requireValue.boundValue()
                )
            }
            models.findRange(LCAdvancedFilterType.INITIAL_LTV)?.also {
                filter = filter.copy(
                    minInitialLtv = it.from.requireValue.boundValue(),
                    maxInitialLtv = it.to.requireValue.boundValue()
                )
            }
        }
        // APR is read for any lender, but its row exists only in detailed lists. Otherwise minApr
        // and maxApr keep whatever the constructor gave them.
        models.findRange(LCAdvancedFilterType.BORROWER_APR)?.also {
            filter = filter.copy(
                minApr = it.from.requireValue.boundValue(),
                maxApr = it.to.requireValue.boundValue()
            )
        }
        return filter
    }

    /**
     * Builds the rows in display order. Each entry is a row or null, and listOfNotNull drops the
     * nulls, so the flags decide which rows appear.
     */
    fun buildFilterItems(
        lenderCompany: LenderCompanyDO,
        isDetailed: Boolean,
        advancedLenderFilter: AdvancedLenderFilter,
        filters: PrimaryFiltersDO
    ): List<BaseFilter> {
        val resources = strings as ResourceStringProvider
        // Buyback and loan type options are narrowed to values this lender supports, compared
        // through remoteProperty. With allowDisabled, a single remaining option can become a
        // DisabledFilter.
        return listOfNotNull(
            buildFilter(
                LCAdvancedFilterType.BUYBACK,
                filters.buyback.filter { lenderCompany.buyback.map { it.remoteProperty }.contains(it.value) },
                advancedLenderFilter.buyback,
                underline = true,
                allowDisabled = true
            ),
            buildFilter(
                LCAdvancedFilterType.LOAN_TYPE,
                filters.loanType.filter { lenderCompany.loanTypes.map { it.remoteProperty }.contains(it.value) },
                advancedLenderFilter.loanTypes,
                underline = false,
                allowDisabled = true
            ),
            if (isDetailed) {
                // Detailed lists put a title here, and other lists put DefaultFilter.instance.
                null
            } else {
                DefaultFilter.instance
            },
            if (isDetailed) {
                TitleFilter(resources.getString(2132017380))
            } else {
                null
            },
            buildFilter(
                LCAdvancedFilterType.AMORTIZATION_METHOD,
                filters.amortizationMethod,
                advancedLenderFilter.scheduleTypes,
                underline = true,
                allowDisabled = false
            ),
            buildFilter(
                LCAdvancedFilterType.INVESTMENT_STRUCTURE,
                filters.investmentStructure,
                advancedLenderFilter.investmentStructure,
                underline = (lenderCompany.issuingNotes && !isDetailed),
                allowDisabled = false
            ),
            if (lenderCompany.issuingNotes && isDetailed) {
                // This title appears only when the lender has issuingNotes and the list is
                // detailed.
                TitleFilter(resources.getString(2132019013))
            } else {
                null
            },
            advancedLenderFilter.lateLoanExposure?.let { lateLoanExposure ->
                if (lenderCompany.issuingNotes) {
                    // Needs both a non-null lateLoanExposure and issuingNotes. Otherwise the let
                    // yields null and the row is dropped.
                    buildFilter(
                        LCAdvancedFilterType.LATE_LOAN_EXPOSURE,
                        filters.lateLoanExposure,
                        lateLoanExposure,
                        underline = false,
                        allowDisabled = false
                    )
                } else {
                    null
                }
            },
            if (isDetailed) {
                TitleFilter(resources.getString(2132019008))
            } else {
                null
            },
            if (isDetailed) {
                buildFilter(
                    LCAdvancedFilterType.LOAN_STATUS,
                    filters.loanStatus,
                    advancedLenderFilter.statuses,
                    underline = true,
                    allowDisabled = false
                )
            } else {
                null
            },
            if (isDetailed && lenderCompany.scheduleExtensionFiltersAvailable) {
                // Built under the same support flag that buildLenderFilter checks before reading
                // this type from the rows.
                buildFilter(
                    LCAdvancedFilterType.SCHEDULE_EXTENSION,
                    filters.scheduleExtension,
                    advancedLenderFilter.scheduleExtension,
                    underline = true,
                    allowDisabled = false
                )
            } else {
                null
            },
            if (isDetailed) {
                createRangeFilter(
                    advancedLenderFilter,
                    LCAdvancedFilterType.BORROWER_APR,
                    underline = true
                )
            } else {
                null
            },
            if (isDetailed) {
                // Underlined only when the LTV rows follow it, since both depend on
                // ltvFiltersAvailable here.
                buildFilter(
                    LCAdvancedFilterType.PENDING_PAYMENTS_STATUS,
                    filters.pendingPaymentsStatus,
                    advancedLenderFilter.pendingPaymentsStatus,
                    allowDisabled = false,
                    underline = lenderCompany.ltvFiltersAvailable
                )
            } else {
                null
            },

            if (isDetailed && lenderCompany.ltvFiltersAvailable) {
                createRangeFilter(
                    advancedLenderFilter,
                    LCAdvancedFilterType.LTV,
                    underline = true
                )
            } else {
                null
            },
            if (isDetailed && lenderCompany.ltvFiltersAvailable) {
                // This is the last possible row, so it is not underlined.
                createRangeFilter(
                    advancedLenderFilter,
                    LCAdvancedFilterType.INITIAL_LTV,
                    underline = false
                )
            } else {
                null
            }
        )
    }

    /**
     * Puts the current bounds into the from/to fields as text, and a null bound becomes
     * Double.NaN. For example, minApr = null and maxApr = 12.5 give from "NaN" and to "12.5".
     * Types other than these three get "NaN" for both ends.
     */
    private fun createRangeFilter(
        lenderFilter: AdvancedLenderFilter,
        type: LCAdvancedFilterType,
        underline: Boolean
    ): RangeFilter = RangeFilter(
        EvlaRexRange(
            type,
            from = NonNullObservableField(
                when (type) {
                    LCAdvancedFilterType.BORROWER_APR -> lenderFilter.minApr
                    LCAdvancedFilterType.LTV -> lenderFilter.minLtv
                    LCAdvancedFilterType.INITIAL_LTV -> lenderFilter.minInitialLtv
                    else -> null
                }.let { (it ?: Double.NaN).toString() }
            ),
            to = NonNullObservableField(
                when (type) {
                    LCAdvancedFilterType.BORROWER_APR -> lenderFilter.maxApr
                    LCAdvancedFilterType.LTV -> lenderFilter.maxLtv
                    LCAdvancedFilterType.INITIAL_LTV -> lenderFilter.maxInitialLtv
                    else -> null
                }.let { (it ?: Double.NaN).toString() }
            )
        ),
        underline = underline
    )

    companion object {

        fun buildFilter(
            type: LCAdvancedFilterType,
            source: List<FilterOptionDO>,
            selected: List<Any>,
            underline: Boolean,
            allowDisabled: Boolean
        ): BaseFilter {
            val variants = source.map {
                // Each variant's flag starts true when selected contains the option's value; the
                // user toggles it later.
                EvlaRexVariant(it, ObservableBoolean(selected.contains(it.value)))
            }.toSet()
            // One option with allowDisabled becomes a DisabledFilter only if it equals the first
            // selected value. Source [A] with selected [A] gives a checked DisabledFilter. With
            // selected [], no match is found and the elvis return gives an OptionFilter.
            return if (allowDisabled && source.size == 1) {
                DisabledFilter(
                    type,
                    source.firstOrNull { it.value == selected.firstOrNull() }?.let {
                        EvlaRexVariant(
                            it,
                            ObservableBoolean(true)
                        )
                    } ?: return OptionFilter(type, variants, underline),
                    underline
                )
            } else {
                OptionFilter(type, variants, underline)
            }
        }

        // For LOAN_TYPE and BUYBACK, a DisabledFilter may stand in for the option row. The return
        // inside let exits with its single value; otherwise the option row's checked values are
        // used.
        private fun List<BaseFilter>.selectedItems(type: LCAdvancedFilterType): List<Any> {
            return when (type) {
                LCAdvancedFilterType.LOAN_TYPE,
                LCAdvancedFilterType.BUYBACK -> {
                    filterIsInstance<DisabledFilter>()
                        .firstOrNull { it.type == type }?.let { filter ->
                            return listOf(filter.variant.option.value)
                        } ?: selectedVariants(type)
                }
                else -> {
                    selectedVariants(type)
                }
            }
        }

        // Yields the range of the first RangeFilter of this type, or null when there is none.
        private fun List<BaseFilter>.findRange(
            type: LCAdvancedFilterType
        ): EvlaRexRange? = filterIsInstance<RangeFilter>().firstOrNull {
            it.range.type == type
        }?.range

        // Reads each ObservableBoolean at call time, so this reflects the user's toggles. When no
        // OptionFilter of this type exists, the result is an empty list.
        private fun List<BaseFilter>.selectedVariants(type: LCAdvancedFilterType): List<Any> {
            return filterIsInstance<OptionFilter>().firstOrNull {
                it.type == type
            }?.variants?.filter {
                it.selected.get()
            }?.map {
                it.option.value
            } ?: emptyList()
        }
    }

}
