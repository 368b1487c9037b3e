/*
 * Supplies a fixed two-page pager whose pages differ only in the TextFieldPercentModel type passed
 * to createStatsFragment: AMOUNT at position 0 and COUNT at position 1. Both pages share the same
 * stats type, account id, currency, chip and bad-debt amount. c and e throw
 * IndexOutOfBoundsException for any position other than 0 or 1, which matches the count of 2.
 */
package com.pritatec.invest.stats.ui.loanStatus.pager

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.u0_2

import app.chip.AccountType
import common.createStatsFragment
import app.invest.breakdown2.StatsType

import com.pritatec.core.ui.recycler.textfield.percent.TextFieldPercentModel
import com.pritatec.data.common.model.Currency

import java.util.Locale

class StatsPagerAdapter(
    private val context: Context,
    private val statsType: StatsType,
    private val accountId: String,
    private val currency: String,
    private val chip: AccountType,
    private val badDebtAmount: Currency?,
    fm: FragmentManager
) : u0_2(fm) {

    // Two pages, the amount page and the count page
    override fun getCount(): Int = 2

    // Page title
    override fun c(position: Int): String {
        return when (position) {
            // Locale.ROOT keeps the upper-casing independent of the device locale, so titles don't
            // change letters under locales with special casing rules.
            0 -> context.getString(R.string.invest_breakdown_percent).uppercase(Locale.ROOT)
            1 -> context.getString(R.string.invest_breakdown_count).uppercase(Locale.ROOT)
            else -> throw IndexOutOfBoundsException("$this can't find index")
        }
    }

    // Page fragment
    override fun e(position: Int): Fragment {
        return when (position) {
            0 -> createStatsFragment(statsType, TextFieldPercentModel.Type.AMOUNT, accountId, currency, chip, badDebtAmount)
            1 -> createStatsFragment(statsType, TextFieldPercentModel.Type.COUNT, accountId, currency, chip, badDebtAmount)
            else -> throw IndexOutOfBoundsException("$this can't find index")
        }
    }

}
