package com.pritatec.loans.ui.returns.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.base.BaseFragment
import base.BaseState
import ui.binding.counter.LoansReturnsDetailsBinding
import app.divider.SimpleDividerDecoration
import app.returns.details.InterestAdapter
import returnsdetails.LoansReturnsDetailsEvent
import app.returns.details.LoansReturnsInterestViewModel

class LoansReturnsDetailsFragment :
    BaseFragment<BaseState, LoansReturnsDetailsEvent>("my_return_details_screen", 2) {

    /**
     * Lazy, so one adapter is built per fragment instance and reused if the view is recreated.
     */
    private val adapter by lazy { InterestAdapter(this) }

    private val viewModel: LoansReturnsInterestViewModel by viewModels { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding gets the fragment and view model so layout expressions can call into them.
        val binding: LoansReturnsDetailsBinding =
            LoansReturnsDetailsBinding.inflate(inflater, null, false).let {
                it.contentView.items.adapter = adapter
                // Runs on every onCreateView, but each call inflates a new list, so decorations
                // don't stack.
                it.contentView.items.addItemDecoration(SimpleDividerDecoration(requireContext()))
                it.fragment = this@LoansReturnsDetailsFragment
                it.viewModel = viewModel
                it
            }
        return binding.root
    }
}
