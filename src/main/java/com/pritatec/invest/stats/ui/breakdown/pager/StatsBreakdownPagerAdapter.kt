package com.pritatec.invest.stats.ui.breakdown.pager

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.pritatec.core.ui.recycler.textfield.percent.TextFieldPercentModel
import com.pritatec.invest.stats.ui.breakdown.StatsBreakdownArgs

import app.invest.breakdown2.InvestmentsDetailsFragment

import java.util.Locale

class StatsBreakdownPagerAdapter(
    private val context: Context,
    private val breakdownArgs: StatsBreakdownArgs,
    fm: FragmentManager
) : FragmentPagerAdapter(fm) {
    /**
     * This count has to match the branches in getPageTitle and getItem.
     */
    override fun getCount(): Int = 2

    override fun getPageTitle(position: Int): String =
        context.run {
            when (position) {
                // Using Locale.ROOT keeps the upper-cased title the same on every device locale.
                0 -> getString(R.string.investments_financials_amount_tab_title).uppercase(
                    Locale.ROOT
                )
                1 -> getString(R.string.investments_financials_count_tab_title).uppercase(
                    Locale.ROOT
                )
                else -> throw IndexOutOfBoundsException("${this@StatsBreakdownPagerAdapter} can't find index")
            }
        }

    override fun getItem(position: Int): Fragment =
        when (position) {
            // copy leaves the shared breakdownArgs unchanged, so the two pages get separate
            // instances that differ only in tabType.
            0 -> InvestmentsDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(
                        "INVESTMENTS_DETAILS_SHARED_MODEL",
                        breakdownArgs.copy(tabType = TextFieldPercentModel.Type.AMOUNT)
                    )
                }
            }
            1 -> InvestmentsDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(
                        "INVESTMENTS_DETAILS_SHARED_MODEL",
                        breakdownArgs.copy(tabType = TextFieldPercentModel.Type.COUNT)
                    )
                }
            }
            else -> throw IndexOutOfBoundsException("$this can't find index")
        }
}
