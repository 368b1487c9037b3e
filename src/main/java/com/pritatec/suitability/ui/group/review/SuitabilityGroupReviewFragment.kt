/*
 * Hosts the review screen. It binds the adapter, the fragment and the view model into the layout,
 * and builds the view model from the navigation arguments and the provider's repository and
 * mapper. When the view model emits a destination, the fragment navigates to it. That subscription
 * lasts from onStart to onStop, so an emission while the fragment is stopped has no subscriber and
 * is not navigated.
 */
package com.pritatec.suitability.ui.group.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseFragment
import app.databinding2.SuitabilityGroupReviewBinding

internal class SuitabilityGroupReviewFragment : BaseFragment<SuitabilityGroupReviewViewModel, SuitabilityGroupReviewProvider>() {

    private val navArgs: SuitabilityGroupReviewFragmentArgs by navArgs()

    /**
     * The initializer runs only on first access, so the factory and navArgs are read after the
     * fragment is attached.
     */
    private val viewModel: SuitabilityGroupReviewViewModel by viewModels {
        viewModelFactory {
            initializer {
                // The repository and mapper are fetched only when a view model is created, so a
                // fragment recreated under the same owner reuses the existing one.
                val factory = viewModelFactory().provider
                SuitabilityGroupReviewViewModel(
                    navArgs.args,
                    factory.repository.get(),
                    factory.mapper.get()
                )
            }
        }
    }

    /**
     * The layout can read title because the fragment itself is bound into it.
     */
    val title: String by lazy { navArgs.args.title }

    /**
     * The adapter is created lazily on its first use in onCreateView, and that use also creates
     * the view model.
     */
    private val adapter: SuitabilityGroupReviewAdapter by lazy {
        SuitabilityGroupReviewAdapter(
            onStepClicked = viewModel::onStepClick
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = SuitabilityGroupReviewBinding.inflate(layoutInflater).apply {
        recyclerView.adapter = adapter
        fragment = this@SuitabilityGroupReviewFragment
        viewModel = this@SuitabilityGroupReviewFragment.viewModel
    }.root

    override fun onStart() {
        super.onStart()
        // A tapped row opens the group form at its step.
        viewModel.toStep.subscribe { findNavController().navigate(it) }.disposeOnStop()
    }
}
