package com.pritatec.invest.strategy.ui.overview.cashout

import app.ui.adapters.SwitchFunction0
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.args.ViewModelLazyLambda
import app.ui.base.BaseBottomSheetDialogFragment
import app.ui.base.BaseViewModel2
import session.calls.CallbackAdapter
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import com.pritatec.core.utils.ext.postDelayedSafely
import com.pritatec.etfs.ui.invest.buy.FragmentArgsFactory
import app.strategy.creation2.StrategyCreationSupplier
import app.databinding.StrategyCashOutBinding
import deposit.CashOutBaseModel
import app.deposit.ui2.StrategyCashOutFunction
import app.deposit.ui2.StrategyProgressPresenter

class StrategyCashOutFragment : BaseBottomSheetDialogFragment<BaseViewModel2, CashOutBaseModel>(4, true, true) {

    val viewModelLazy: ViewModelLazy<StrategyProgressPresenter>

    /**
     * The view model is created on the first read of viewModelLazy.value. The owner lazy uses
     * LazyThreadSafetyMode.NONE, so it must only be touched from one thread.
     */
    init {
        val onCreateViewModel = StrategyCashOutFunction(this, 0)
        val factoryProducer = FragmentArgsFactory(this, onCreateViewModel, 28)
        val ownerProducer = ViewModelLazyLambda(this, 10)
        val owner = lazy(LazyThreadSafetyMode.NONE, ViewModelLazyLambda(ownerProducer, 11))
        val viewModelClass = StrategyProgressPresenter::class
        val storeProducer = StrategyCreationSupplier(owner, 4)
        val extrasProducer = StrategyCreationSupplier(owner, 5)
        viewModelLazy = ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Both fragment and viewModel are set before root is returned, so layout bindings see them
        // on first draw.
        val binding = DataBindingUtil.inflate<StrategyCashOutBinding>(inflater, 2131558833, container, false)
        binding.fragment = this
        binding.viewModel = viewModelLazy.value
        return binding.root
    }

    /**
     * Subscribes again on every start. Each observer is added to the fragment's disposables so
     * that it is released with them.
     */
    override fun onStart() {
        super.onStart()
        val completed = viewModelLazy.value.events.completed
        val completedConsumer = CallbackAdapter(StrategyCashOutFunction(this, 1), 21)
        val onErrorMissing = af.d_2.e
        val completedObserver = kf.d_2(completedConsumer, onErrorMissing)
        completed.z(completedObserver)
        addDisposable(completedObserver)

        val failed = viewModelLazy.value.events.failed
        val failedConsumer = CallbackAdapter(StrategyCashOutFunction(this, 2), 22)
        val failedObserver = kf.d_2(failedConsumer, onErrorMissing)
        failed.z(failedObserver)
        addDisposable(failedObserver)
    }

    override fun onResume() {
        super.onResume()
        // Runs 200 ms after resume, through postDelayedSafely rather than an immediate call.
        postDelayedSafely(200L, SwitchFunction0(this, 2))
    }

}
