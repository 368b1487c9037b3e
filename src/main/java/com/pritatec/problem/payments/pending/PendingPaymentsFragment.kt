/*
 * Inflates a data-binding layout, puts a lazily built LendingCompaniesAdapter on its list, and
 * hands the layout both the fragment and a PendingPaymentsViewModel. The view model comes from a
 * custom factory fed by the navigation arguments. The adapter comes from PendingPaymentsActions
 * kind 0. Neither exists until onCreateView first reads it.
 */
package com.pritatec.problem.payments.pending

import analytics.Analytics
import app.ui.base.BaseFragment
import app.ui.binding3.PendingPaymentsBinding
import pendingpayments.LendingCompaniesAdapter
import pendingpayments.PendingPaymentsViewModel
import pendingpayments.PendingPaymentsActions
import pendingpayments.PendingPaymentsCallback
import pendingpayments.StateHolderFactory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

class PendingPaymentsFragment : BaseFragment<PendingPaymentsViewModel, StateHolderFactory>() {

    /**
     * Being lateinit, reading this before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tracker: Analytics

    val navArgs: PendingPaymentsFragmentArgs by navArgs()

    /**
     * Built from the fragment's navigation arguments (PendingPaymentsCallback kind 0); reading them
     * throws IllegalStateException if the fragment was created without arguments.
     */
    internal val viewModel by viewModels<PendingPaymentsViewModel> {
        // The factory ignores modelClass. Because of the unchecked cast, a result of the wrong
        // type only fails where the view model is used.
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = PendingPaymentsCallback(this@PendingPaymentsFragment, 0).invoke(navArgs) as T
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = PendingPaymentsBinding.inflate(inflater).apply {
        // Reading adapter and viewModel here is what first creates them.
        contentView.items.adapter = adapter
        fragment = this@PendingPaymentsFragment
        state = viewModel
    }.root

    /**
     * Lazy means PendingPaymentsActions runs once per fragment instance, so the adapter is kept
     * when the view is recreated. The cast throws ClassCastException if invoke returns any other
     * type.
     */
    private val adapter: LendingCompaniesAdapter by lazy {
        return@lazy PendingPaymentsActions(this, 0).invoke() as LendingCompaniesAdapter
    }
}
