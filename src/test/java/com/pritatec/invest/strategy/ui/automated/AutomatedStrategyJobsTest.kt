/*
 * Drives an automated strategy's edit sheet through its steps and waits for each change to appear
 * on the test backend. Each test opens the sheet with the inherited editSheet() and taps one
 * summary row to open that row's step. It then changes a value, taps the step's save and finally
 * the sheet's save through saveSheet(). lenderStep() and advancedFilterSheet() are shared
 * navigation helpers. lenderStep() also fills the step field, which later save taps read with !!,
 * so it must run first in those tests.
 */
package com.pritatec.invest.strategy.ui.automated

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.databinding.DataBindingUtil
import app.databinding.ActionBarBinding
import app.databinding.AdvancedFilterBinding
import app.databinding.DetailRowBinding
import app.databinding.EditStepBinding
import app.databinding.StrategyOverviewItemBinding
import app.databinding.StrategyOverviewRowBinding
import app.databinding.ToggleRowBinding
import app.databinding.StrategyFormBinding2
import app.databinding.fieldContainer
import app.databinding.item
import app.filter.binding.AdvancedFilterFragment
import app.invest.lendercompanies.LcSelectionFragment
import app.strategy2.DradaNorEditFragment
import com.finance.investing.pritatec.core.ui.MainActivity
import com.google.android.material.switchmaterial.SwitchMaterial
import diversification2.DiversificationFragment
import com.finance.investing.pritatec.start.AppJobTest
import com.finance.investing.pritatec.start.all
import com.finance.investing.pritatec.start.nodes
import com.finance.investing.pritatec.start.overviewScreen
import com.finance.investing.pritatec.start.settleUntil
import com.finance.investing.pritatec.start.tap
import com.finance.investing.pritatec.start.texts
import com.pritatec.core.ui.input.number.decimal.NumberDecimalEditText
import com.pritatec.invest.strategy.R
import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel
import com.pritatec.invest.strategy.ui.automated.edit.step.DradaNorEditStepFragment
import com.pritatec.invest.strategy.ui.overview.StrategyOverviewFragment
import invest.strategy.rangefilter.RangeFilterSheet
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowPopupMenu
import server.call

/**
 * An automated strategy's edit sheet (from its overview): the lending companies step and its row sheets, the interest rate
 * and term, target and diversification steps.
 */
@Config(qualifiers = "w400dp-h2400dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
class AutomatedStrategyJobsTest : AutomatedStrategyEditSheet() {
    /**
     * Set only as a side effect of page() inside lenderStep() and null until then; tests that tap
     * step!!'s save need lenderStep() to have run.
     */
    private var step: DradaNorEditStepFragment? = null

    /** Taps the edit sheet's save once it is enabled; the strategy at the stand-in. */
    private fun saveSheet() = run {
        // The save button must be the only Button under the action bar's navigationText; single()
        // throws if there is none or more than one.
        val save = DataBindingUtil.getBinding<ActionBarBinding>(sheet!!.requireView())!!.navigationText.all().filterIsInstance<Button>().single()
        // Waits until save is enabled, so the click is made only once the sheet offers saving.
        settleUntil("the save button") { save.isEnabled }
        save.performClick()
        // A closed sheet marks the save as finished, so the strategy is read only after the sheet
        // is gone.
        settleUntil("the edit sheet closed") { !sheet!!.isAdded }
        // Returns the first user's only strategy; single() throws if the backend holds none or
        // several. The tests then poll fields of this returned object.
        backend.server.state.users.values.first().strategies.values.single()
    }

    /** Opens the lending companies step of the edit sheet. */
    private fun lenderStep(): LcSelectionFragment {
        // Opens the edit sheet, after which the inherited sheet is read with !!.
        editSheet()
        // Finds the summary row by its label; first throws if no TextView shows that text.
        val row = sheet!!.requireView().all().first { it is TextView && it.text == "Lending companies" }
        // findBinding walks up from the label to the row's DetailRowBinding, and the click goes to
        // its dividerView.
        DataBindingUtil.findBinding<DetailRowBinding>(row)!!.dividerView.performClick()
        // Looks the step and page up again on every call because they are added later. A missing
        // fragment at any level yields null rather than an exception, and the step found is stored
        // in step.
        fun page() = sheet!!.childFragmentManager.all().filterIsInstance<DradaNorEditStepFragment>().firstOrNull()
            .also { step = it }?.childFragmentManager?.all()?.filterIsInstance<LcSelectionFragment>()?.firstOrNull()
        // Waits for a known lender name, so the rows are bound and not merely the fragment added.
        settleUntil("the lender companies' rows") { page()?.view?.all().orEmpty().any { it is TextView && it.text == "Baltic Lending" } }
        // After the wait above, page() is expected to be non-null.
        return page()!!
    }

    /** Taps the filter of the first lender's row (selected) and waits for its advanced filter sheet's rows. */
    private fun advancedFilterSheet(page: LcSelectionFragment): AdvancedFilterFragment {
        // This helper works on Baltic Lending's row only.
        val baltic = page.requireView().all().first { it is TextView && it.text == "Baltic Lending" }
        // findBinding climbs from the label to its row's StrategyFormBinding2, whose item holds
        // the selection.
        val row = DataBindingUtil.findBinding<StrategyFormBinding2>(baltic)!!
        // The lender must already be selected, and this precondition is asserted before its filter
        // is tapped.
        assertTrue("Baltic Lending is selected", row.item!!.selected.get())
        row.fieldContainer.performClick()
        // The filter sheet is a child of the lender page, not of the edit sheet.
        fun filterSheet() = page.childFragmentManager.fragments.filterIsInstance<AdvancedFilterFragment>().firstOrNull()
        // This overload's second argument builds the failure message from the sheet and its texts.
        com.finance.investing.pritatec.start.settleUntil("Baltic Lending's advanced filters", { "${filterSheet()}: ${filterSheet()?.texts()}" }) {
            // Requires all three texts at once, so the header and its filter rows are bound.
            filterSheet()?.view?.let { texts(it).containsAll(listOf("Baltic Lending", "Amortised loans", "Investment structure")) } == true
        }
        return filterSheet()!!
    }

    /**
     * The filter of a selected lender's row opens that lender's advanced filter sheet with its filter rows; the amortisation
     * methods chosen there (its amortised loans row) and applied are saved with the strategy at the stand-in.
     */
    @Test
    fun aLenderRowsAdvancedFiltersAreChangedAndSaved() {
        val page = lenderStep()
        // Queried afresh on each call, since the sheet is removed after apply and the wait below
        // expects null.
        fun filterSheet() = page.childFragmentManager.fragments.filterIsInstance<AdvancedFilterFragment>().firstOrNull()
        // Called for its waits and assertion; the fragment it returns is the one filterSheet()
        // finds.
        advancedFilterSheet(page)
        val amortised = filterSheet()!!.requireView().all().first { it is TextView && it.text == "Amortised loans" }
        // A single tap on this row must lead to full, partial and bullet as the saved amortisation
        // methods.
        DataBindingUtil.findBinding<StrategyOverviewItemBinding>(amortised)!!.rootLayout.performClick()
        // Apply commits the choice; the sheet's removal is awaited next.
        DataBindingUtil.getBinding<AdvancedFilterBinding>(filterSheet()!!.requireView())!!.applyButton.performClick()
        settleUntil("the sheet closed") { filterSheet() == null }
        // The step's save hands the lender choice back to the sheet before the sheet's own save.
        DataBindingUtil.getBinding<EditStepBinding>(step!!.requireView())!!.saveButton.performClick()
        val strategy = saveSheet()
        // The saved lender list must hold exactly one entry, and its amortizationMethods list is
        // compared in order.
        com.finance.investing.pritatec.start.settleUntil("the amortised loans filter at the stand-in", { "${strategy.custom}" }) {
            ((strategy.custom["lenderCompanyParameters"] as? List<*>)?.single() as? Map<*, *>)?.get("amortizationMethods") == listOf("full", "partial", "bullet")
        }
    }

    /** The lending companies step adds the second lender company; the saved strategy invests with both at the stand-in. */
    @Test
    fun theLenderCompaniesChangedFromTheEditSheetAreSaved() {
        val page = lenderStep()
        // The checkbox is looked up among the views under the label's parent.
        val nordic = page.requireView().all().first { it is TextView && it.text == "Nordic Credit" }
        (nordic.parent as View).all().filterIsInstance<CheckBox>().single().performClick()
        DataBindingUtil.getBinding<EditStepBinding>(step!!.requireView())!!.saveButton.performClick()
        // The summary count of two confirms that the step's save reached the sheet before the
        // sheet is saved.
        settleUntil("two lender companies in the summary") { "2 lending companies selected" in texts(sheet!!.requireView()) }
        val strategy = saveSheet()
        // Ids are compared as an ordered list, so the order lc1 then lc2 is part of the check.
        com.finance.investing.pritatec.start.settleUntil("both lender companies at the stand-in", { "${strategy.name} ${strategy.custom}" }) {
            (strategy.custom["lenderCompanyParameters"] as? List<*>)?.map { (it as Map<*, *>)["lenderCompanyId"] } == listOf("lc1", "lc2")
        }
    }

    /** The advanced filter sheet's borrower APR row opens its range sheet. */
    @Test
    fun theAdvancedFiltersRangeRowOpensItsRangeSheet() {
        // Chains both helpers: the lender step first, then Baltic Lending's filter sheet.
        val filters = advancedFilterSheet(lenderStep())
        val apr = filters.requireView().all().first { it is TextView && it.text == "Borrower APR" }
        // This row is bound with StrategyOverviewRowBinding, unlike the amortised loans row.
        DataBindingUtil.findBinding<StrategyOverviewRowBinding>(apr)!!.rootLayout.performClick()
        // The range sheet is hosted by the filter sheet's child fragment manager.
        fun rangeSheet() = filters.childFragmentManager.fragments.filterIsInstance<RangeFilterSheet>().firstOrNull()
        com.finance.investing.pritatec.start.settleUntil("the borrower APR range sheet", { "${rangeSheet()}: ${rangeSheet()?.texts()}" }) {
            // The test only checks that the sheet shows the Borrower APR title; no range is
            // changed.
            rangeSheet()?.view?.let { "Borrower APR" in texts(it) } == true
        }
    }

    /** The interest rate and term step of the edit sheet shows the strategy's bounds; a new minimum rate is saved at the stand-in. */
    @Test
    fun theInterestRateChangedFromTheEditSheetIsSaved() {
        val sheet = editSheet()
        val row = sheet.requireView().all().first { it is TextView && it.text == "Interest rate and term" }
        DataBindingUtil.findBinding<DetailRowBinding>(row)!!.dividerView.performClick()
        fun inputs() = sheet.childFragmentManager.all().filterIsInstance<DradaNorEditStepFragment>().firstOrNull()?.view?.all().orEmpty()
            .filterIsInstance<NumberDecimalEditText>()
        // Expects exactly four inputs reading 8, 16, 3 and 60 in view order; the first is the
        // minimum rate, as the model check below shows.
        settleUntil("the interest rate and term bounds") { inputs().map { it.text.toString() } == listOf("8", "16", "3", "60") }
        inputs().first().setText("10")
        val step = sheet.childFragmentManager.all().filterIsInstance<DradaNorEditStepFragment>().single()
        // Waits for the typed 10 to reach the step's model as interestFrom 10.0, so saving does
        // not carry the old value.
        settleUntil("the new rate in the step's model") { (step.validationState.get() as DradaNorCreationModel).interestAndTerm?.interestFrom == 10.0 }
        DataBindingUtil.getBinding<EditStepBinding>(step.requireView())!!.saveButton.performClick()
        // The typed 10 is expected back in the summary as a line starting with 10.0%.
        com.finance.investing.pritatec.start.settleUntil("the new rate in the summary", { texts(sheet.requireView()) }) { texts(sheet.requireView()).any { it.startsWith("10.0%") } }
        val strategy = saveSheet()
        com.finance.investing.pritatec.start.settleUntil("the minimum rate at the stand-in", { "${strategy.custom}" }) {
            // The new minimum rate is stored under minInterestRate in the strategy's custom map.
            strategy.custom["minInterestRate"] == 10.0
        }
    }

    /** The target amount step of the edit sheet shows the strategy's target; a new target is saved at the stand-in. */
    @Test
    fun theTargetChangedFromTheEditSheetIsSaved() {
        val sheet = editSheet()
        val row = sheet.requireView().all().first { it is TextView && it.text == "Target amount" }
        DataBindingUtil.findBinding<DetailRowBinding>(row)!!.dividerView.performClick()
        fun input() = sheet.childFragmentManager.all().filterIsInstance<DradaNorEditStepFragment>().firstOrNull()?.view?.all().orEmpty()
            .filterIsInstance<NumberDecimalEditText>().firstOrNull()
        // The input shows 20 as the current target before it is edited.
        settleUntil("the target amount's input") { input()?.text?.toString() == "20" }
        input()!!.setText("30")
        val step = sheet.childFragmentManager.all().filterIsInstance<DradaNorEditStepFragment>().single()
        // The model holds the target as an amount, which is compared as 30.0 after conversion to
        // Double.
        settleUntil("the new target in the step's model") { (step.validationState.get() as DradaNorCreationModel).target?.value?.amount?.toDouble() == 30.0 }
        DataBindingUtil.getBinding<EditStepBinding>(step.requireView())!!.saveButton.performClick()
        val strategy = saveSheet()
        com.finance.investing.pritatec.start.settleUntil("the new target at the stand-in", { "${strategy.target}" }) {
            // The saved target field must equal 30.0 exactly.
            strategy.target == 30.0
        }
    }

    /** The diversification step of the edit sheet opens with its switch off, as the strategy does not diversify. */
    @Test
    fun theDiversificationStepOpensFromTheEditSheet() {
        val sheet = editSheet()
        // The diversification row is found by its value text Off rather than by a title.
        val row = sheet.requireView().all().first { it is TextView && it.text == "Off" }
        // This row is bound with ToggleRowBinding, unlike the DetailRowBinding rows of the other
        // steps.
        DataBindingUtil.findBinding<ToggleRowBinding>(row)!!.dividerView.performClick()
        fun page() = sheet.childFragmentManager.all().filterIsInstance<DiversificationFragment>().firstOrNull()?.view
        settleUntil("the diversification switch") {
            // Requires exactly one switch, unchecked, together with the off notice text.
            page()?.all().orEmpty().filterIsInstance<SwitchMaterial>().singleOrNull()?.isChecked == false && "Diversification is off" in texts(page()!!)
        }
    }
}
