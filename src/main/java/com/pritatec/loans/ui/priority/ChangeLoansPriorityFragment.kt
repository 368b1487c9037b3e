package com.pritatec.loans.ui.priority

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.base.BaseDialogFragment2
import app.ui.base.SlideDirection
import com.pritatec.loans.R
import ui.binding.counter.ChangeLoansPriorityBinding
import app.loans.ChangeLoansPriorityViewModel
import app.loans.PriorityAdapter

class ChangeLoansPriorityFragment : BaseDialogFragment2(slideDirection = SlideDirection.BOTTOM) {

    val viewModel: ChangeLoansPriorityViewModel by appViewModels()

    /**
     * The adapter is built on first access in onCreateView, then kept and reused if the view is
     * recreated.
     */
    private val adapter: PriorityAdapter by lazy { PriorityAdapter(context) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate(inflater, R.layout.change_loans_priority, container, false) as ChangeLoansPriorityBinding
        binding.priorityFragment = this
        binding.viewModel = viewModel
        binding.recyclerView.adapter = adapter
        return binding.root
    }

    /**
     * The subscription is made in onStart and disposed in onStop. Priority updates therefore reach
     * the adapter only while the dialog is started, and restarting it never adds a second
     * subscriber.
     */
    override fun onStart() {
        super.onStart()
        viewModel.state.priorities
            .subscribe { priorities ->
                adapter.setItems(priorities)
            }.also {
                disposeOnStop(it)
            }
    }
}
