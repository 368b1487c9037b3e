package com.pritatec.dynamic.forms.ui

import app.forms.ui2.WelnoNoAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import app.ui.base.BaseDialogFragment2
import app.ui.base.SlideDirection
import functions.Functions as ObserverCallbacks
import com.pritatec.core.utils.ext.applyEdgeToEdgeInsets
import com.pritatec.dynamic.forms.R
import app.welnono.navigation.PreviousDynamicFormAction
import formsbinding.WelnoNoFragmentBinding
import androidx.navigation.fragment.findNavController
import observers.CallbackObserver as ConsumerObserver
import androidx.navigation.c

class WelnoNoFragment : BaseDialogFragment2(slideDirection = SlideDirection.RIGHT) {

    // Scoped to this fragment; the factory hands the saved state over to the view model
    val viewModel: ViewModelLazy<WelnoNoViewModel> = run {
        val creator = { handle: SavedStateHandle -> WelnoNoViewModel(handle) }
        val factoryProducer = {
            object : AbstractSavedStateViewModelFactory(this@WelnoNoFragment, arguments) {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                    creator(handle) as T
            }
        }
        val ownerProducer = { this@WelnoNoFragment }
        val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        // Nothing is resolved until viewModel.value is first read, so the store, extras and
        // arguments are taken at that moment, not at construction.
        ViewModelLazy(
            WelnoNoViewModel::class,
            { owner.value.viewModelStore },
            factoryProducer,
            { owner.value.defaultViewModelCreationExtras },
        )
    }

    /* Read-only view model accessor. */
    val vm: WelnoNoViewModel get() = viewModel.value

    /**
     * Built on first use, which also creates the view model; onCreateView and
     * goBackRequestListener share this one instance.
     */
    val adapter = lazy { WelnoNoAdapter(this, vm.analyticsTracker) }

    private fun showError(@StringRes error: Int) {
        ResultDialog.showError(childFragmentManager, getString(error))
    }

    private fun navigateBack() = findNavController().c()

    /**
     * A non-empty previous URL reopens this same destination with that form; a null or empty one
     * just pops.
     */
    fun navigateBack2() {
        val previousPageUrl = vm.state.previousPageUrl.value as String?
        if (previousPageUrl.isNullOrEmpty()) {
            navigateBack()
        } else {
            findNavController().navigate(
                R.id.dynamic_forms_fragment,
                PreviousDynamicFormAction(WelnoNoArgs(previousPageUrl)).arguments,
                null
            )
        }
    }

    private fun goBackRequestListener() {
        adapter.value.refreshItems()

        ResultDialog.builder()
            .title(getString(app.resources.R.string.service_not_available))
            .buttonNegative().text(getString(app.resources.R.string.back)).clickListener { _, _ ->
                if (vm.isSubmitted.get() == false) {
                    findNavController().c()
                }
            }
            .build()
            .show(childFragmentManager, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: WelnoNoFragmentBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.dynamic_forms_fragment,
            container,
            false,
            DataBindingUtil.getDefaultComponent()
        )
        binding.fragment = this
        binding.viewModel = vm
        binding.recyclerView.adapter = adapter.value
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle, so system back runs the previous-form logic only
        // while the fragment is alive.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateBack2()
            }
        })
    }

    override fun onStart() {
        super.onStart()
        requireView().applyEdgeToEdgeInsets(15)

        // Each observer goes to addDisposable so the base class owns its disposal; all five are
        // created anew on every onStart.
        val errorMessages = vm.state.errorMessages
        val onError = ObserverCallbacks.ON_ERROR
        val errorObserver = ConsumerObserver<Int>({ showError(it) }, onError)
        errorMessages.subscribe(errorObserver)
        addDisposable(errorObserver)

        val serviceUnavailable = vm.state.serviceUnavailable
        val serviceUnavailableObserver = ConsumerObserver<Any>({ goBackRequestListener() }, onError)
        serviceUnavailable.subscribe(serviceUnavailableObserver)
        addDisposable(serviceUnavailableObserver)

        val closeRequests = vm.state.closeRequests
        val closeObserver = ConsumerObserver<Any>({ dismiss() }, onError)
        closeRequests.subscribe(closeObserver)
        addDisposable(closeObserver)

        // Back requests pop directly, while previous-form requests go through navigateBack2 and
        // may reopen the earlier form instead.
        val backRequests = vm.state.backRequests
        val backObserver = ConsumerObserver<Any>({ navigateBack() }, onError)
        backRequests.subscribe(backObserver)
        addDisposable(backObserver)

        val previousFormRequests = vm.state.previousFormRequests
        val previousFormObserver = ConsumerObserver<Any>({ navigateBack2() }, onError)
        previousFormRequests.subscribe(previousFormObserver)
        addDisposable(previousFormObserver)
    }
}
