package com.pritatec.countries.ui.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseDialogFragment
import app.ui.base.SlideDirection
import app.ui.databinding3.PhoneCountryListBinding
import app.divider.ConfigurableDividerDecoration

class SelectCountryWithPhoneFragment : BaseDialogFragment(slideDirection = SlideDirection.RIGHT) {

    private val navArgs by navArgs<SelectCountryWithPhoneFragmentArgs>()

    /**
     * The factory reads navArgs only when the view model is first created, so the arguments must
     * be attached by then. The country list is fixed for the view model's lifetime.
     */
    private val viewModel by viewModels<SelectCountryViewModel> {
        viewModelFactory {
            initializer { SelectCountryViewModel(navArgs.args.countries) }
        }
    }

    /**
     * Lazy, so the selected id is read from the arguments on first use. Tapping any row closes the
     * dialog.
     */
    private val adapter by lazy {
        CountryAdapter(navArgs.selectedCountryId) { dismiss() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return PhoneCountryListBinding.inflate(inflater, container, false).apply {
            fragment = this@SelectCountryWithPhoneFragment
            viewModel = this@SelectCountryWithPhoneFragment.viewModel
            recyclerView.adapter = adapter
            // Dividers run edge to edge, with no margins or padding.
            recyclerView.addItemDecoration(
                ConfigurableDividerDecoration(
                    requireContext(),
                    withMargins = false,
                    withPadding = false
                )
            )
        }.root
    }
}
