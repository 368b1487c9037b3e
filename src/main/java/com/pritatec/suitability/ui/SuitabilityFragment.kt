/*
 * Hosts the suitability screen: it inflates a data-bound layout, fills its item list with a steps
 * adapter, and hands both itself and its view model to the layout's bindings. While the fragment
 * is started, it passes each value from the view model's results-screen stream to an action
 * listener, and onDialogClosed leaves the screen.
 */
package com.pritatec.suitability.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.ui.base.BaseFragment
import com.pritatec.suitability.R
import app.databinding2.SuitabilityContentBinding as SuitabilityFragmentBinding
import app.checkout.CheckoutSessionListener
import app.melvito.confirm2.FragmentActionListener
import app.melvito.confirm2.MelviToConfirmViewModel as SuitabilityViewModel
import app.melvito.confirm2.SuitabilityStepsAdapter

class SuitabilityFragment : BaseFragment<SuitabilityViewModel, CheckoutSessionListener>() {

    internal val viewModel: SuitabilityViewModel by viewModels { vmProviderFactory }

    /**
     * Lazy, so one adapter is built on first use and then reused for the fragment's lifetime, even
     * when the view is inflated again.
     */
    private val stepsAdapter by lazy { SuitabilityStepsAdapter(FragmentActionListener(this, 2)) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<SuitabilityFragmentBinding>(
            inflater, R.layout.suitability_fragment, null, false
        ).apply {
            contentView.items.adapter = stepsAdapter
            suitabilityFragment = this@SuitabilityFragment
            viewModel = this@SuitabilityFragment.viewModel
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Subscribed in onStart and handed to disposeOnStop, so each start makes a new
        // subscription; every emitted value goes to a freshly created listener.
        val disposable = viewModel.viewState.toResultsScreen.subscribe { FragmentActionListener(this, 1)(it) }
        disposeOnStop(disposable)
    }

    /** The leave popup's confirm button (MINIMAL state): leaves the screen, as the toolbar's back does otherwise. */
    fun onDialogClosed() {
        navigateBack()
    }
}
