/*
 * Shows the residence-tax step as a bottom sheet whose list mirrors the view model's items. A back
 * press and the prohibited result both navigate up. Each onStart subscribes to the list, the
 * tax-number result, and the success, prohibited and tax-number-error signals. Every subscription
 * is disposed on stop, so they are made again on each start.
 */
package com.pritatec.residence.ui.tax

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseDialogFragment2
import app.ui.base.SlideDirection
import com.pritatec.core.utils.ext.applyEdgeToEdgeInsets
import residence.tax.binding.ResidenceTaxFragmentBinding
import extensions.observeResult
import javax.inject.Inject
import app.defaults.NavigationBinder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.common.UiHelpers
import app.ui.common.toObservable
import app.ui.common.requireValue
import dialog.DialogButton

class ResidenceTaxFragment : BaseDialogFragment2(
    "tax_residence_screen",
    SlideDirection.BOTTOM,
    true
) {

    @Inject
    lateinit var factory: NavigationBinder

    /**
     * The factory ignores modelClass and always returns what ResidenceTaxLambda(this, 0) builds,
     * cast to T.
     */
    internal val viewModel: ResidenceTaxViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ResidenceTaxLambda(this@ResidenceTaxFragment, 0).invoke() as T
        }
    }
    /**
     * Lazy, so one adapter is built on first use and kept across recreated views.
     */
    private val adapter by lazy { ResidenceTaxLambda(this, 3).invoke() as ResidenceTaxAdapter }
    internal val navArgs by navArgs<ResidenceTaxFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the fragment as its owner, so the callback is removed when the fragment
        // is destroyed; until then, back navigates up.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigateUp()
            }
        })
        observeResult("residence_tax_prohibited_key") { findNavController().navigateUp() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ResidenceTaxFragmentBinding.inflate(inflater, null, false)
        with(binding) {
            contentView.swipeRefresh.isEnabled = false
            contentView.items.overScrollMode = View.OVER_SCROLL_NEVER
            contentView.items.adapter = adapter
            fragment = this@ResidenceTaxFragment
            viewModel = this@ResidenceTaxFragment.viewModel
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        requireView().applyEdgeToEdgeInsets(15)

        // Starting with the current value fills the list at once; filterIsInstance drops any item
        // that is not a ResidenceTaxItem.
        viewModel.state.contentState.items.toObservable()
            .startWithItem(viewModel.state.contentState.items.requireValue())
            .subscribe { adapter.submitList(it.filterIsInstance<ResidenceTaxItem>()) }
            .disposeOnStop()

        // Results that child fragments send under this key are passed to the view model; the
        // listener is tied to this fragment's lifecycle.
        childFragmentManager.setFragmentResultListener("REQUEST_KEY_TAX_NUMBER", this) { _, result ->
            viewModel.onTaxNumberResult(result)
        }

        // Done: the parent hears that the step is finished before this sheet closes.
        viewModel.state.next.toSuccess
            .subscribe { ResidenceTaxCallback(this, 1).invoke(it) }
            .disposeOnStop()

        // The prohibited signal goes through ResidenceTaxCallback with its own index, 3.
        viewModel.state.toProhibited
            .subscribe { ResidenceTaxCallback(this, 3).invoke(it) }
            .disposeOnStop()

        // A tax number the server refused: its sheet opens again with the server's message.
        viewModel.state.toTaxNumberError
            .subscribe { ResidenceTaxCallback(this, 2).invoke(it) }
            .disposeOnStop()
    }

}
