/*
 * Inflates a data-binding layout, installs a lazily created PendingPaymentDetailsAdapter on its
 * list, and hands the layout the fragment and a PendingPaymentDetailsViewModel. The adapter and
 * the view model both go through DetailsFragmentAction, with kinds 1 and 0. Both are first created
 * when onCreateView reads them.
 */
package com.pritatec.problem.payments.pending.details

import app.ui.base.BaseFragment
import app.ui.binding3.PendingPaymentDetailsBinding

import Fa.DetailsComponent
import Fa.DetailsFragmentAction
import Fa.PendingPaymentDetailsAdapter
import Fa.PendingPaymentDetailsViewModel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

class PendingPaymentDetailsFragment : BaseFragment<PendingPaymentDetailsViewModel, DetailsComponent>() {

    private val viewModel by viewModels<PendingPaymentDetailsViewModel> {
        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments. DetailsFragmentAction kind 0 builds the view model from the args and the
        // component's mapper.
        viewModelFactory {
            // The initializer runs only when the fragment's ViewModelStore has no instance yet.
            // After a configuration change the stored view model is reused and the arguments are
            // not parsed again.
            initializer {
                DetailsFragmentAction(this@PendingPaymentDetailsFragment, 0)
                    .invoke(PendingPaymentDetailsFragmentArgs.fromBundle(requireArguments())) as PendingPaymentDetailsViewModel
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = PendingPaymentDetailsBinding.inflate(inflater).apply {
        contentView.items.adapter = adapter
        fragment = this@PendingPaymentDetailsFragment
        state = viewModel
    }.root

    /**
     * Each adapter gets its own DetailsFragmentAction holding this fragment. Lazy keeps one
     * adapter per fragment instance, across view recreation.
     */
    private val adapter by lazy { PendingPaymentDetailsAdapter(DetailsFragmentAction(this, 1)) }
}
