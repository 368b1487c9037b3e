/*
 * Checks the statement period picker and its labels. SelectDateViewModel is built with LAST_MONTH
 * and must list every period with only that one marked. StatementPeriodFormatter must join a
 * range's start and end, give a year as the year alone and give the custom period no label. Both
 * tests share one formatter that uses US day and currency formats.
 */
package com.pritatec.overview.ui.currency.statement.select

import account.ui.mapping.DateFormatter
import app.pritatec.support.CurrencyFormatter
import com.pritatec.overview.R
import com.pritatec.overview.ui.currency.statement.StatementPeriodFormatter
import java.text.NumberFormat
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import theme.StringResources
import ui.details.DateRangeType

class SelectDateViewModelTest {

    /**
     * The view model receives this formatter together with its own day formatter, so both tests
     * read labels from the same instance.
     */
    private val formatter = StatementPeriodFormatter(
        DateFormatter("dd.MM.yyyy", Locale.US),
        CurrencyFormatter(NumberFormat.getCurrencyInstance(Locale.US)),
        object : StringResources {
            override fun getString(id: Int) = ""
        },
    )

    @Test
    fun periodPickerListsEveryPeriodInOrderAndMarksOnlyTheChosenOne() {
        val viewModel = SelectDateViewModel(formatter, DateFormatter("dd.MM.yyyy", Locale.US), DateRangeType.LAST_MONTH)
        // Each item is cast to SelectDateModel, so an item of any other type fails the test with a
        // ClassCastException.
        val options = viewModel.selectionState.items.get()!!.map { it as SelectDateModel }

        // The options must follow DateRangeType's declaration order, one per constant, with none
        // missing or repeated.
        assertEquals(DateRangeType.values().toList(), options.map { it.type })
        assertEquals(listOf(DateRangeType.LAST_MONTH), options.filter { it.selected }.map { it.type })
        // The single selected option must carry the last-month title resource.
        assertEquals(R.string.statement_period_last_month, options.single { it.selected }.titleRes)
    }

    @Test
    fun rangeLabelsJoinStartAndEndWhileYearLabelsAreTheYearAlone() {
        val label = formatter.formatLabel(DateRangeType.LAST_WEEK)
        assertEquals(
            formatter.formatStart(DateRangeType.LAST_WEEK) + " - " + formatter.formatEnd(DateRangeType.LAST_WEEK),
            label,
        )
        // The expected value is Calendar's current year in the default time zone.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR).toString(), formatter.formatLabel(DateRangeType.THIS_YEAR))
        assertEquals("", formatter.formatLabel(DateRangeType.CUSTOM))
    }
}
