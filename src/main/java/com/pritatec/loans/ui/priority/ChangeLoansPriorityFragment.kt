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
import app.loans.ChangeLoansPriorityFragmentAction
import app.loans.PriorityFragmentHandler
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import app.checkout.ViewModelFactory

class ChangeLoansPriorityFragment : BaseDialogFragment2(slideDirection = SlideDirection.BOTTOM) {

    /** Built by PriorityFragmentHandler kind 0 from the navigation arguments, as the view-model factory's kind 4 does. */
    val viewModel: ChangeLoansPriorityViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = PriorityFragmentHandler(this@ChangeLoansPriorityFragment, 0)
                .invoke(NavArgsLazy(ChangeLoansPriorityFragmentArgs::class) { ChangeLoansPriorityFragmentAction(this@ChangeLoansPriorityFragment).invoke() as Bundle }.value) as T
        }
    }

    /** The injected holder of the view model's providers (a ChangeLoansPriorityComponent). */
    fun getComponent(): ViewModelFactory = vmFactory

    /**
     * The adapter is built on first access in onCreateView, then kept and reused if the view is
     * recreated.
     */
    private val adapter: PriorityAdapter by lazy { PriorityAdapter(PriorityFragmentHandler(this, 2)) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate(inflater, R.layout.change_loans_priority, container, false) as ChangeLoansPriorityBinding
        binding.priorityFragment = this
        binding.viewModel = viewModel
        binding.mboundView1.adapter = adapter
        return binding.root
    }

    /**
     * The subscription is made in onStart and disposed in onStop; restarting never adds a second
     * subscriber. The items reach the adapter through the binding; the done trigger (a saved
     * priority) closes the sheet.
     */
    override fun onStart() {
        super.onStart()
        viewModel.initialState.doneTrigger
            .subscribe {
                PriorityFragmentHandler(this, 1).invoke(null)
            }.also {
                disposeOnStop(it)
            }
    }
}
