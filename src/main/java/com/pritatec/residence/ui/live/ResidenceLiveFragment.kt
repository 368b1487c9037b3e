/*
 * A bottom-sliding dialog for the residence address step, backed by a ResidenceLiveViewModel built
 * from the component's dependencies and the navigation args. onCreateView binds the fragment and
 * view model into the layout. onStart and onStop attach and remove the input focus listeners as a
 * pair, and onStart also subscribes to success and prohibited events. A result posted under the
 * prohibited key closes this dialog.
 */
package com.pritatec.residence.ui.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseDialogFragment2
import app.ui.base.SlideDirection
import com.google.android.material.textfield.TextInputEditText
import com.pritatec.core.utils.ext.applyEdgeToEdgeInsets
import residence.tax.binding.ResidenceLiveBinding
import focus3.FocusScrollListener as ScrollFocusListener
import app.defaults.NavigationBinder
import results.setResultListener

class ResidenceLiveFragment : BaseDialogFragment2("residence_address_screen", SlideDirection.BOTTOM, true) {

    lateinit var navigationBinder: NavigationBinder

    /**
     * This factory runs on first access of viewModel, in onCreateView, so the vmFactory and the
     * navigation args must already be available then.
     */
    internal val viewModel: ResidenceLiveViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The cast throws ClassCastException unless viewModelFactory() returns a
                // ResidenceLiveComponent. viewModels reuses a stored ViewModel, so this factory
                // does not run again while one exists, such as after rotation.
                val component = viewModelFactory() as ResidenceLiveComponent
                val args = residenceArgs.args
                val dependencies = component.dependencies
                return ResidenceLiveViewModel(
                    dependencies.schedulerProvider.get(),
                    dependencies.apiContextProvider.get(),
                    args
                ) as T
            }
        }
    }

    private val residenceArgs: ResidenceLiveFragmentArgs by navArgs()

    /**
     * The cast happens on first access, in onStart, and the lazy delegate keeps that first object
     * for later calls.
     */
    private val liveBinding: ResidenceLiveBinding by lazy { getBinding() as ResidenceLiveBinding }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the prohibited dialog or another party posts a result under this key, this dialog
        // closes as well.
        setResultListener("residence_live_prohibited_key") {
            close(false, false, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ResidenceLiveBinding.inflate(inflater)
        // Both variables are set before the root is returned, so layout expressions can reach the
        // fragment and the view model.
        binding.liveFragment = this
        binding.liveViewModel = viewModel
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        requireView().applyEdgeToEdgeInsets()
        with(liveBinding) {
            // Each input gets its own listener, which is given the submit button and the scroll
            // view.
            val inputs = listOf(phoneInput, addressInput, notesInput, emailInput)
            inputs.forEach { input: TextInputEditText ->
                input.setOnFocusChangeListener(ScrollFocusListener(submitButton, contentScrollView))
            }
        }
        val next = viewModel.state.next
        // Subscriptions are made on every onStart. A success tells the verification flow that the
        // step is done and closes this dialog, and a prohibited result opens the prohibited dialog as a child.
        addDisposable(next.toSuccess.subscribe { ResidenceLiveResultHandler(this, 0).invoke(it) })
        addDisposable(viewModel.state.toProhibited.subscribe {
            ResidenceLiveProhibitedFragment().show(childFragmentManager, null)
        })
    }

    override fun onStop() {
        super.onStop()
        with(liveBinding) {
            // These lines undo the onStart loop for the same four inputs, so no listener holding
            // the button and scroll view stays attached while the fragment is stopped. The next
            // onStart attaches fresh listeners.
            phoneInput.onFocusChangeListener = null
            addressInput.onFocusChangeListener = null
            notesInput.onFocusChangeListener = null
            emailInput.onFocusChangeListener = null
        }
    }
}
