package com.pritatec.invest.strategy.ui.automated

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DetailRowBinding
import app.databinding.LenderCompanyRatingBinding
import app.databinding.SettingsBinding
import com.finance.investing.pritatec.start.all
import com.finance.investing.pritatec.start.texts
import com.pritatec.invest.strategy.ui.automated.edit.step.DradaNorEditStepFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** The interest rate and term step of an automated strategy's edit sheet draws its graphs from the loan statistics. */
@Config(qualifiers = "w400dp-h2400dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
class InterestAndTermGraphJobsTest : AutomatedStrategyEditSheet() {

    /**
     * The stand-in's loans (rates 8..16 %, 6, 18, 30, 42 and 54 months to run) fill every 1 % rate bucket and every second
     * 6-month term bucket; each graph's last label is its upper end.
     */
    @Test
    fun theInterestAndTermStepShowsTheLoanStatisticsGraphs() {
        val sheet = editSheet()
        val row = sheet.requireView().all().first { it is TextView && it.text == "Interest rate and term" }
        DataBindingUtil.findBinding<DetailRowBinding>(row)!!.dividerView.performClick()
        fun graphs() = sheet.childFragmentManager.all().filterIsInstance<DradaNorEditStepFragment>().firstOrNull()?.view?.all().orEmpty()
            .firstNotNullOfOrNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? SettingsBinding }
        fun bars(chart: RecyclerView) = chart.all().mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? LenderCompanyRatingBinding }
            .map { it.highlightView.visibility == View.VISIBLE }
        // Each graph's list is diffed on its own background thread: both are waited for.
        settleUntil("both graphs' bars") { graphs()?.let { bars(it.companiesChart).size == 10 && bars(it.listChart).size == 9 } == true }
        val graphs = graphs()!!
        assertEquals(List(9) { true }, bars(graphs.listChart))
        assertEquals(List(5) { listOf(false, true) }.flatten(), bars(graphs.companiesChart))
        assertEquals(listOf("17+", "60+"), texts(graphs.root).filter { it.endsWith("+") })
    }
}
