package com.pritatec.problem.payments.pending

import analytics.Tracker
import app.ui.base.BaseFragment
import base.ViewState
import app.ui.binding3.PendingPaymentsBinding
import pendingpayments.LendingCompaniesAdapter
import pendingpayments.PendingPaymentsViewModel
import pendingpayments.StateHolderFactory
import viewmodels.provider

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

class PendingPaymentsFragment : BaseFragment<ViewState, StateHolderFactory>() {

    lateinit var tracker: Tracker

    /**
     * Built from the fragment's arguments Bundle; requireArguments throws IllegalStateException if
     * the fragment was created without arguments.
     */
    internal val viewModel by viewModels<PendingPaymentsViewModel> {
        provider { PendingPaymentsViewModel(requireArguments()) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = PendingPaymentsBinding.inflate(inflater).apply {
        // Runs on every view creation, but the lazy adapter is one per fragment, so a recreated
        // view reuses the same adapter.
        contentView.items.adapter = adapter
        fragment = this@PendingPaymentsFragment
        state = viewModel
    }.root

    private val adapter: LendingCompaniesAdapter by lazy {
        return@lazy LendingCompaniesAdapter(this)
    }
}
