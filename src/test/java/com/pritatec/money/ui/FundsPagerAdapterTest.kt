package com.pritatec.money.ui

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The Money tab's funds pager: a deposit page and a withdraw page, each a navigation host of its
 * own graph, whose start screens are the deposit method picker and the withdrawal form.
 */
@RunWith(RobolectricTestRunner::class)
class FundsPagerAdapterTest {

    @Test
    fun depositAndWithdrawPagesHostTheirOwnGraphs() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val adapter = FundsPagerAdapter(activity, activity.supportFragmentManager)

        assertEquals(2, adapter.count)
        assertEquals(listOf("Deposit", "Withdraw"), (0..1).map { adapter.getPageTitle(it).toString() })

        val provider = NavigatorProvider().apply {
            addNavigator(NavGraphNavigator(this))
            addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, 1))
        }
        val starts = (0..1).map { page ->
            val host = adapter.getItem(page) as NavHostFragment
            val graphId = host.requireArguments().getInt("android-support-nav:fragment:graphId")
            val graph = NavInflater(activity, provider).inflate(graphId)
            (graph.findNode(graph.startDestinationId) as FragmentNavigator.Destination).className
        }
        assertEquals(
            listOf("com.pritatec.money.ui.deposit.DepositFragment", "com.pritatec.money.ui.withdraw.WithdrawFragment"),
            starts,
        )
    }
}
