package com.pritatec.problem.payments.pending.details

import app.ui.base.BaseFragment
import base.ViewState
import app.ui.binding3.PendingPaymentDetailsBinding
import viewmodels.provider

import Fa.DetailsComponent
import Fa.PendingPaymentDetailsAdapter
import Fa.PendingPaymentDetailsViewModel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

class PendingPaymentDetailsFragment : BaseFragment<ViewState, DetailsComponent>() {

    private val viewModel by viewModels<PendingPaymentDetailsViewModel> {
        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments.
        provider { PendingPaymentDetailsViewModel(requireArguments()) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = PendingPaymentDetailsBinding.inflate(inflater).apply {
        contentView.items.adapter = adapter
        fragment = this@PendingPaymentDetailsFragment
        state = viewModel
    }.root

    /**
     * Lazy, so the first onCreateView builds it and later views of this fragment reuse it.
     */
    private val adapter by lazy { PendingPaymentDetailsAdapter(this) }
}
