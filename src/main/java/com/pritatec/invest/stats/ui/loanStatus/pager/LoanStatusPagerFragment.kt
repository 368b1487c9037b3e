/*
 * Shows the loan status pager. It inflates the data-bound layout, sets itself as the layout's
 * item, and gives the ViewPager a StatsPagerAdapter built from the LoanStatusPagerArgs inside the
 * navigation arguments. Passing childFragmentManager makes the page fragments children of this
 * fragment.
 */
package com.pritatec.invest.stats.ui.loanStatus.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs

import app.ui.base.BaseFragment
import base.DashboardCallbacks
import app.binding4.LoanStatusPagerBinding
import app.checkout.CheckoutSessionListener

class LoanStatusPagerFragment : BaseFragment<DashboardCallbacks, CheckoutSessionListener>() {

    private val args by navArgs<LoanStatusPagerFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return DataBindingUtil.inflate<LoanStatusPagerBinding>(inflater, R.layout.loan_status_pager_fragment, container, false).run {
            item = this@LoanStatusPagerFragment
            viewPager.adapter = StatsPagerAdapter(
                requireContext(),
                args.args.statsType, args.args.id, args.args.currency, args.args.chip, args.args.badDebtAmount, childFragmentManager
            )
            root
        }
    }

    /**
     * Clearing the adapter first drops the view's reference to the adapter, which holds the
     * context and the child fragment manager, before the base teardown runs.
     */
    override fun onDestroyView() {
        (binding as LoanStatusPagerBinding).viewPager.adapter = null
        super.onDestroyView()
    }

}
