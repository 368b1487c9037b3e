package com.pritatec.overview.ui

import android.widget.GridView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import app.statement.binding.AccountStatementHeaderItemBinding
import com.finance.investing.pritatec.core.ui.MainActivity
import com.finance.investing.pritatec.start.AppJobTest
import com.finance.investing.pritatec.start.all
import com.finance.investing.pritatec.start.clickText
import com.finance.investing.pritatec.start.nodes
import com.finance.investing.pritatec.start.overviewHost
import com.finance.investing.pritatec.start.overviewScreen
import com.finance.investing.pritatec.start.settleUntil
import com.finance.investing.pritatec.start.tap
import com.finance.investing.pritatec.start.texts
import com.google.android.material.datepicker.MaterialDatePicker
import com.pritatec.overview.ui.currency.statement.select.SelectDateFragment
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import server.Account
import server.Transaction
import java.time.LocalDate
import java.time.ZoneOffset
import com.google.android.material.R as MaterialR

/**
 * The account statement's custom period, from the Overview against the backend stand-in: the date selection's
 * "Custom period" opens the calendar, and the range picked on its grid is the period whose summary the server gives;
 * a second custom period replaces the first.
 */
@Config(qualifiers = "w400dp-h2400dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
class StatementCustomPeriodTest : AppJobTest() {
    private lateinit var activity: MainActivity

    private fun shown(): List<String> = activity.supportFragmentManager.all().flatMap { f ->
        f.texts() + ((f as? DialogFragment)?.dialog?.window?.decorView?.let { texts(it) }.orEmpty())
    }.distinct()

    private fun picker() = activity.supportFragmentManager.fragments.filterIsInstance<MaterialDatePicker<*>>().firstOrNull()

    /** Clicks [day] (UTC midnight, as the calendar holds its days) on the picker's grid, turning a month if needed. */
    private fun pickDay(day: Long) {
        val grids = { picker()!!.dialog!!.window!!.decorView.all().filterIsInstance<GridView>() }
        val grid = { grids().firstOrNull { g -> (0 until g.adapter.count).any { g.adapter.getItem(it) == day } } }
        if (grid() == null) {
            val later = grids().all { g -> (0 until g.adapter.count).all { (g.adapter.getItem(it) as? Long ?: Long.MAX_VALUE) > day } }
            picker()!!.dialog!!.window!!.decorView.findViewById<android.view.View>(
                if (later) MaterialR.id.month_navigation_previous else MaterialR.id.month_navigation_next)!!.performClick()
        }
        settleUntil("the month of the day", { shown() }) { grid() != null }
        val g = grid()!!
        val position = (0 until g.adapter.count).first { g.adapter.getItem(it) == day }
        g.performItemClick(null, position, g.adapter.getItemId(position))
    }

    private val today = LocalDate.now()

    private fun noon(daysBack: Long) = today.minusDays(daysBack).atTime(12, 0).toInstant(ZoneOffset.UTC).toEpochMilli()

    /** Opens the date selection from the statement's period header, takes its custom period and picks the days. */
    private fun pickCustomPeriod(fromDaysBack: Long, toDaysBack: Long) {
        activity.overviewScreen()!!.requireView().all().mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) }
            .filterIsInstance<AccountStatementHeaderItemBinding>().first().clickable.performClick()
        val select = { activity.overviewHost()!!.childFragmentManager.fragments.filterIsInstance<SelectDateFragment>().firstOrNull() }
        settleUntil("the date selection", { shown() }) { select()?.texts()?.contains("Custom period") == true }
        select()!!.requireView().clickText("Custom period")
        settleUntil("the calendar", { shown() }) { picker()?.dialog?.isShowing == true }
        pickDay(today.minusDays(fromDaysBack).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli())
        pickDay(today.minusDays(toDaysBack).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli())
        picker()!!.dialog!!.window!!.decorView.findViewById<android.view.View>(MaterialR.id.confirm_button)!!.performClick()
    }

    @Test
    fun customPeriodsPickedOnTheCalendarShowTheirSummaries() {
        returningUser(null)
        val user = backend.server.state.users.getValue("ann@example.com")
        // An account opened a week ago: the calendar offers no day before its opening.
        val account = user.account("EUR").let { opened ->
            Account(opened.id, opened.currency, noon(7)).apply { balance = opened.balance; transactions += opened.transactions }
        }
        user.accounts[account.id] = account
        // Before the first period, its first day, its last day; today's bank deposit comes after it.
        account.transactions += Transaction("before", account.id, "bond_order", -5.0, noon(3))
        account.transactions += Transaction("first", account.id, "card_deposit", 40.0, noon(2))
        account.transactions += Transaction("last", account.id, "withdrawal", -10.0, noon(1))
        account.balance += 25.0
        activity = startMain()
        settleUntil("the overview's statement entry", { shown() }) { activity.overviewScreen()?.view?.let { texts(it) }?.contains("Account statement") == true }
        tap(nodes(activity.overviewScreen()!!.requireView()).first { "Account statement" in it.texts() })
        settleUntil("the statement's summary", { shown() }) { "Bank deposits" in shown() }

        pickCustomPeriod(2, 1)
        settleUntil("the period's summary", { shown() }) { "Card deposits" in shown() && "Withdrawals" in shown() }
        assertFalse(shown().toString(), "Bank deposits" in shown() || "Bond orders" in shown())

        // A second custom period (one day) is asked for in its turn, though its type is the same.
        pickCustomPeriod(3, 3)
        settleUntil("the second period's summary", { shown() }) { "Bond orders" in shown() && "Card deposits" !in shown() }
    }
}
