/*
 * Shows one dynamic form page in a dialog fragment that slides in from the right. The view model
 * is created on first read from the navigation arguments. The inflated layout is bound to both
 * this fragment and the view model, and the row list is driven by an adapter given four
 * WelnoNoCallbacks handlers. In onStart, five state streams are subscribed, and each is routed to
 * a WelnoNoCallbacks instance with its own kind number. Back presses are diverted to
 * navigateBack2, which reopens the previous form page when the state holds its path.
 */
package com.pritatec.dynamic.forms.ui

import app.forms.ui2.WelnoNoAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.ui.base.BaseDialogFragment2
import app.ui.base.SlideDirection
import functions.Functions as ObserverCallbacks
import com.pritatec.core.utils.ext.applyEdgeToEdgeInsets
import com.pritatec.dynamic.forms.R
import com.pritatec.dynamic.forms.ui.view.dropdown.generic.fragment.NavArgsViewModelFactory
import app.welnono.navigation.PreviousDynamicFormAction
import app.welnono.navigation.WelnoNoCallbacks
import app.forms.ui.WelnoNoFragmentBinding
import androidx.navigation.fragment.findNavController
import io.reactivex.rxjava3.core.Observable
import observers.CallbackObserver as ConsumerObserver

class WelnoNoFragment : BaseDialogFragment2(slideDirection = SlideDirection.RIGHT) {

    /**
     * Scoped to this fragment; built from the navigation arguments by the callbacks' kind 1 (the
     * providers of the injected factory), and only when first read.
     */
    val viewModel by viewModels<WelnoNoViewModel> {
        NavArgsViewModelFactory(this, { args -> WelnoNoCallbacks(this, 1).invoke(args)!! }, arguments, 20)
    }

    /* Read-only view model accessor. */
    val vm: WelnoNoViewModel get() = viewModel

    /**
     * Built on first use; the rows' clicks open the country, generic and multiple-choice pickers
     * and submit a tertiary action's parameters.
     */
    val adapter = lazy {
        WelnoNoAdapter(WelnoNoCallbacks(this, 2), WelnoNoCallbacks(this, 3), WelnoNoCallbacks(this, 4), WelnoNoCallbacks(this, 5))
    }

    /**
     * When a previous path is stored, such as a questionnaire endpoint, this navigates to a fresh
     * form destination for that path with the back button enabled rather than popping. A null or
     * empty path falls back to the base class navigateBack.
     */
    fun navigateBack2() {
        val previousPageUrl = vm.state.previousApiEndpointPath.get()
        if (previousPageUrl.isNullOrEmpty()) {
            navigateBack()
        } else {
            findNavController().navigate(
                R.id.dynamic_forms_fragment,
                (PreviousDynamicFormAction(WelnoNoArgs(previousPageUrl)) as androidx.navigation.NavDirections).arguments,
                null as androidx.navigation.NavOptions?
            )
        }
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
        // Reading adapter.value creates the adapter only once, so a recreated view reuses the same
        // instance.
        binding.recyclerView.adapter = adapter.value
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is registered with this fragment as lifecycle owner and is always enabled,
        // so every back press goes to navigateBack2 while the fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateBack2()
            }
        })
    }

    /** Each trigger of the state runs its callback while the screen is started. */
    private fun <T : Any> Observable<T>.runs(callback: Int) {
        // Emitted values go to the given callback kind and errors go to the shared ON_ERROR
        // handler. The observer is then handed to addDisposable so it can be disposed later.
        val observer = ConsumerObserver<T>({ WelnoNoCallbacks(this@WelnoNoFragment, callback).invoke(it) }, ObserverCallbacks.ON_ERROR)
        subscribe(observer)
        addDisposable(observer)
    }

    override fun onStart() {
        super.onStart()
        requireView().applyEdgeToEdgeInsets(15)

        val state = vm.state
        state.nextPageTrigger.runs(0)
        state.errorTrigger.runs(6)
        state.openUrlTrigger.runs(7)
        state.endWelnoNoTrigger.runs(8)
        state.completeStepTrigger.runs(9)
    }
}
