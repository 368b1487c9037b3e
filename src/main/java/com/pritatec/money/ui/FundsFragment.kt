/*
 * Hosts a two-page pager for deposit and withdraw, and opens it on the page named in the
 * navigation arguments.
 */
package com.pritatec.money.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel2
import app.checkout.CheckoutSessionListener
import com.pritatec.core.navigation.tabs.Tab
import com.pritatec.money.R
import app.binding2.PagerBinding

internal class FundsFragment : BaseFragment<BaseViewModel2, CheckoutSessionListener>() {

    private val argsLazy = navArgs<FundsFragmentArgs>()
    /**
     * Lazy, so the adapter is built on first use in onCreateView. It uses childFragmentManager, so
     * the pages are nested inside this fragment.
     */
    private val pagerAdapterLazy = lazy { FundsPagerAdapter(requireNotNull(context), childFragmentManager) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<PagerBinding>(inflater, R.layout.funds_fragment, container, false)
        binding.viewPager.apply {
            adapter = pagerAdapterLazy.value
            // Indices 0 and 1 match FundsPagerAdapter's page order. Any new Tab.Money value also
            // needs an index here.
            currentItem = when (argsLazy.value.args.moneyTab) {
                Tab.Money.DEPOSIT -> 0
                Tab.Money.WITHDRAW -> 1
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        (binding as PagerBinding).viewPager.adapter = null
        super.onDestroyView()
    }
}
