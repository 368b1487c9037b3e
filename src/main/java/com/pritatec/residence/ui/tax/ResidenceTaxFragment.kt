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

class ResidenceTaxFragment : BaseDialogFragment2(
    "tax_residence_screen",
    SlideDirection.BOTTOM,
    true
) {

    @Inject
    lateinit var factory: NavigationBinder

    /**
     * This is lazy, so injection must set factory before the view model is first read.
     */
    internal val viewModel: ResidenceTaxViewModel by viewModels { factory }
    private val adapter by lazy { ResidenceTaxAdapter() }
    internal val navArgs by navArgs<ResidenceTaxFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle, so back navigates up instead of using the default
        // handling.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigateUp()
            }
        })
        // A result under this key also closes this screen.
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

    /**
     * Subscriptions start here and are disposed on stop, so each return to the foreground
     * subscribes again.
     */
    override fun onStart() {
        super.onStart()
        requireView().applyEdgeToEdgeInsets(15)

        viewModel.state.tax.items
            .subscribe { adapter.submitList(it) }
            .disposeOnStop()

        // Tax number results arrive only from child fragments, under this request key.
        childFragmentManager.setFragmentResultListener("REQUEST_KEY_TAX_NUMBER", this) { _, result ->
            viewModel.onTaxNumberResult(result)
        }

        viewModel.state.toScreen
            .subscribe { findNavController().navigate(it) }
            .disposeOnStop()

        viewModel.state.showAlert
            .subscribe { findNavController().navigate(it) }
            .disposeOnStop()
    }

}
