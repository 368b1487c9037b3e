package app.ui

import diversification2.DiversificationFragment
import androidx.databinding.r
import androidx.databinding.s
import app.filter.binding.LCAdvancedFilterViewModel
import app.filter.binding.AdvancedFilterFragment
import app.form.TextFieldItem
import app.databinding.fields.NonNullObservableField
import app.invest.lendercompanies.LcSelectionFragment
import app.invest.lendercompanies.LenderItem
import app.invest.ui2.InvestUiUtils
import app.ui.common.WelcomeUi
import com.pritatec.invest.strategy.ui.automated.SlidingDradaNorCreationArgs
import com.pritatec.invest.strategy.ui.automated.filter.advanced.LCAdvancedFilterArgs
import app.ui.verify.VerifyHostFragment
import com.pritatec.data.invest.model.LenderCompanyDO
import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel
import com.pritatec.invest.strategy.network.model.automated.DiversificationRatesDO
import java.math.BigDecimal
import java.math.RoundingMode

/** Shared function object; [caseId] selects which callback runs against [receiver]. */
class DispatchLambda(val receiver: Any?, val caseId: Int) : Function1<Any?, Any?> {
    /**
     * caseId picks the branch: 6 takes an AML text field's new text (clears its error; valid while not empty), 16
     * spreads the diversification rates evenly (the info dialog's OK), 17 takes the server's default rates into a loaded strategy model (the strategy edit screen), 23 opens a lender row's
     * advanced filter sheet (the lender step), 29 puts the
     * edited advanced filter into the strategy model. Each branch casts receiver and p0 to fixed types, and a
     * mismatch throws ClassCastException.
     */
    override fun invoke(p0: Any?): Any? = when (caseId) {
        6 -> {
            val text = p0 as String
            val item = receiver as TextFieldItem
            item.errorText.s("")
            // Each edit clears the previous error. The field is valid only while the text is not
            // empty.
            item.isValid.r(text.isNotEmpty())
            Unit
        }
        16 -> {
            val dialog = receiver as VerifyHostFragment
            // The dialog is dismissed first, and its callback is still read afterwards to update
            // the items.
            dialog.dismiss()
            val viewModel = (dialog.listener as DiversificationFragment).viewModel()
            // The rates shown: one per lender company row.
            val pendingRates = viewModel.state.items.get()?.let { items ->
                DiversificationRatesDO(items.map { DiversificationRatesDO.Item(it.id, it.diversificationRate.get()) })
            }
            // Spread the rates evenly, rounding each share up to two decimals.
            val evenRates = if (pendingRates != null) {
                DiversificationRatesDO(pendingRates.rates.map { rate ->
                    val share = BigDecimal((100.0f / pendingRates.rates.size).toString())
                        .setScale(2, RoundingMode.CEILING)
                        .toFloat()
                    DiversificationRatesDO.Item(rate.id, share)
                })
            } else {
                null
            }
            // With no pending rates the items are left as they are.
            if (evenRates != null) {
                val state = viewModel.state
                val minDiversification = state.model.get().minDiversification.toFloat()
                @Suppress("UNCHECKED_CAST")
                state.items.set(
                    viewModel.mapper.mapItems(
                        minDiversification,
                        evenRates,
                        viewModel.lendingCompanies as Set<LenderCompanyDO>
                    )
                )
            }
            Unit
        }
        17 -> {
            val ratesMap = (p0 as DiversificationRatesDO).toRatesMap()
            val model = receiver as DradaNorCreationModel
            // Requires a diversification; a null one throws NullPointerException.
            val diversification = model.diversification!!
            val ratesUnchanged = diversification.rates == ratesMap
            // When the new map equals the current rates, rates becomes an empty map and
            // managedByUser is set to false. Otherwise the current rates are kept and managedByUser
            // is true.
            val rates = diversification.rates.takeIf { it != ratesMap } ?: emptyMap()
            model.copy(
                diversification = diversification.copy(
                    managedByUser = !ratesUnchanged,
                    rates = rates
                )
            )
        }
        23 -> {
            val fragment = receiver as LcSelectionFragment
            val filterArgs = LCAdvancedFilterArgs(
                p0 as LenderItem,
                fragment.requireViewModel().cache.primaryFilters,
                (fragment.lenderCompanyArgs.value as SlidingDradaNorCreationArgs.LenderCompanies).advancedFilters,
                fragment.flowStateHolder.value as NonNullObservableField<DradaNorCreationModel>
            )
            val filterFragment = AdvancedFilterFragment()
            // An existing arguments bundle is reused, so values already in it are kept.
            val arguments = filterFragment.arguments ?: InvestUiUtils.emptyBundle()
            // The reading side must use the same key.
            arguments.putParcelable("LC_ADVANCED_FILTER_KEY", filterArgs)
            filterFragment.arguments = arguments
            WelcomeUi.showDialog(filterFragment, fragment.childFragmentManager)
            Unit
        }
        29 -> {
            val model = p0 as DradaNorCreationModel
            val lenderCompanies = model.lenderCompanies as? DradaNorCreationModel.LCs.Item
            val updatedLenderCompanies = if (lenderCompanies != null) {
                val advancedFilters = (model.lenderCompanies as DradaNorCreationModel.LCs.Item).advancedFilters
                val updatedFilters = advancedFilters.map { filter ->
                    val filterArgs = (receiver as LCAdvancedFilterViewModel).args
                    // Only the filter for the lender company being edited is swapped for the
                    // edited filter. The others are kept as they are.
                    if (filter.lenderCompanyId == filterArgs.lc.lenderCompany.id) {
                        filterArgs.lc.filters.get()
                    } else {
                        filter
                    }
                }
                // toMutableSet drops duplicates, so a replaced filter equal to another entry
                // leaves one copy.
                lenderCompanies.copy(advancedFilters = updatedFilters.toMutableSet())
            } else {
                null
            }
            // When lenderCompanies is not an Item, the copy gets null for it.
            model.copy(lenderCompanies = updatedLenderCompanies)
        }
        // The other kinds, which nothing in the tree builds, stand in DispatchLambdaOutlines.kt (not built).
        else -> throw IllegalArgumentException("DispatchLambda kind $caseId")
    }
}
