/*
 * Supplies the funds pager with two pages and their titles. Each page is a NavHostFragment running
 * its own navigation graph, and any index outside 0..1 throws.
 */
package com.pritatec.money.ui

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.navigation.fragment.NavHostFragment
import com.pritatec.money.R

internal class FundsPagerAdapter(private val context: Context, fm: FragmentManager) : FragmentPagerAdapter(fm) {

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> context.getString(R.string.m_deposit_money)
            1 -> context.getString(R.string.m_withdraw_money)
            else -> throw IndexOutOfBoundsException("FundsPagerAdapter can't find index")
        }
    }

    /**
     * Must match the branches in getPageTitle and getItem. Raising it without adding cases makes
     * those methods throw.
     */
    override fun getCount(): Int = 2

    /**
     * FragmentPagerAdapter calls this only when no fragment is attached yet for the position, so
     * each call builds a fresh host.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> NavHostFragment.create(R.xml.m_nav_deposit)
            1 -> NavHostFragment.create(R.xml.m_nav_withdraw)
            else -> throw IndexOutOfBoundsException("FundsPagerAdapter can't find index")
        }
    }
}
