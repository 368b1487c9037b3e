/*
 * Shows a bottom sheet whose layout is bound to this fragment and to a presenter built lazily from
 * the navigation arguments. From onStart it subscribes to the presenter's completed and failed
 * event streams and hands each event to StrategyCashOutFunction with codes 1 and 2. After each
 * resume it resets the confirm button once loading has finished. The view binding, the event
 * subscriptions and the resume check all read the same presenter through viewModelLazy.
 */
package com.pritatec.invest.strategy.ui.overview.cashout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseBottomSheetDialogFragment
import app.ui.base.BaseViewModel2
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.pritatec.core.utils.ext.postDelayedSafely
import app.databinding.StrategyCashOutBinding
import deposit.CashOutBaseModel
import app.deposit.ui2.StrategyCashOutFunction
import app.deposit.ui2.StrategyProgressPresenter

class StrategyCashOutFragment : BaseBottomSheetDialogFragment<BaseViewModel2, CashOutBaseModel>(4, true, true) {

    /**
     * The view model is created on the first read of viewModelLazy.value, from the navigation
     * args and the injected factory's dependencies.
     */
    val viewModelLazy: Lazy<StrategyProgressPresenter> = viewModels {
        viewModelFactory {
            initializer {
                StrategyCashOutFunction(this@StrategyCashOutFragment, 0)
                    .invoke(StrategyCashOutFragmentArgs.fromBundle(requireArguments())) as StrategyProgressPresenter
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<StrategyCashOutBinding>(inflater, 2131558833, container, false)
        binding.fragment = this
        // Reading viewModelLazy.value here creates the presenter if needed. The later onStart and
        // onResume reads then reach this same instance.
        binding.viewModel = viewModelLazy.value
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val completed = viewModelLazy.value.events.completed
        // The subscriptions are registered through addDisposable rather than kept in fields.
        addDisposable(completed.subscribe { StrategyCashOutFunction(this, 1).invoke(it) })

        val failed = viewModelLazy.value.events.failed
        addDisposable(failed.subscribe { StrategyCashOutFunction(this, 2).invoke(it) })
    }

    override fun onResume() {
        super.onResume()
        // Runs 200 ms after resume, through postDelayedSafely rather than an immediate call: once
        // loading has finished, the action button is reset to its idle state.
        postDelayedSafely(200L) {
            val bindings = viewModelLazy.value.bindings
            // While loading is still true, the button is left as it is.
            if (!bindings.loading.get()) {
                val button = (binding as StrategyCashOutBinding).confirmButton
                // The enabled state comes from cashOutEnabled, and the loading flag is passed as
                // false.
                button.setLoadingState(bindings.cashOutEnabled.get(), false, getString(2132017913))
            }
        }
    }

}
