/*
 * Hosts the breakdown pager. It reads StatsBreakdownPagerArgs from the navigation arguments,
 * inflates the binding with the fragment and the title, and attaches a StatsBreakdownPagerAdapter
 * built from the nested breakdown args. When the view is destroyed, the pager's adapter is cleared
 * before the base class teardown runs.
 */
package com.pritatec.invest.stats.ui.breakdown.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.navArgs

import app.ui.base.BaseFragment
import base.DashboardCallbacks
import app.checkout.CheckoutSessionListener
import app.binding4.StatsBreakdownPagerBinding

class StatsBreakdownPagerFragment : BaseFragment<DashboardCallbacks, CheckoutSessionListener>() {
    private val args: StatsBreakdownPagerFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = StatsBreakdownPagerBinding.inflate(inflater, container, false).apply {
            item = this@StatsBreakdownPagerFragment
            title = args.args.title
        }

        // childFragmentManager ties the page fragments to this fragment rather than to the
        // activity.
        binding.viewPager.adapter =
            StatsBreakdownPagerAdapter(requireContext(), args.args.breakdownArgs, childFragmentManager)

        return binding.root
    }

    /**
     * The adapter is detached before super.onDestroyView, so the pager stops referencing the
     * adapter and its context before the base class teardown.
     */
    override fun onDestroyView() {
        (binding as StatsBreakdownPagerBinding).viewPager.adapter = null
        super.onDestroyView()
    }
}
