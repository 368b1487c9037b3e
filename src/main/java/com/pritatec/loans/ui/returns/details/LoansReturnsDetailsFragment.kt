/*
 * Shows return details for a loan account. The view model is built from the navigation arguments,
 * and the layout binding is given a RecyclerView adapter, a divider decoration, the fragment
 * itself and the view model as its state source.
 */
package com.pritatec.loans.ui.returns.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseFragment
import ui.binding.counter.LoansReturnsDetailsBinding
import app.divider.SimpleDividerDecoration
import app.returns.details.InterestAdapter
import app.returns.details.DetailsDependencies
import app.returns.details.DetailsRefreshAction
import app.returns.details.createViewModel
import com.pritatec.loans.ui.never.appViewModels
import app.returns.details.LoansReturnsInterestViewModel

class LoansReturnsDetailsFragment :
    BaseFragment<LoansReturnsInterestViewModel, DetailsDependencies>("my_return_details_screen", 2) {

    private val adapter by lazy { InterestAdapter(DetailsRefreshAction(this, 1)) }

    val viewModel: LoansReturnsInterestViewModel by appViewModels {
        // Built on first access, which happens in onCreateView; requireArguments throws if the
        // fragment was started without arguments.
        viewModelFactory.createViewModel(LoansReturnsDetailsFragmentArgs.fromBundle(requireArguments()).args)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so the fragment framework attaches the returned root; each
        // call creates a fresh RecyclerView, so the decoration is never added twice to the same
        // list.
        val binding: LoansReturnsDetailsBinding =
            LoansReturnsDetailsBinding.inflate(inflater, null, false).let {
                it.contentView.items.adapter = adapter
                it.contentView.items.addItemDecoration(SimpleDividerDecoration(requireContext()))
                it.fragment = this@LoansReturnsDetailsFragment
                it.loanStatusState = viewModel
                it
            }
        return binding.root
    }
}
