/*
 * Shows a dialog that slides in from the right, where the user picks a country with its calling
 * code. The view model is built from the countries in the navigation arguments and narrows the
 * rows by search text. The layout binding gets the fragment and the view model, and its list uses
 * the adapter with dividers that run to the start edge and also follow the last row. A pick is
 * written into the observable fields carried in the arguments, so whoever holds those fields sees
 * the choice.
 */
package com.pritatec.countries.ui.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseDialogFragment2
import app.ui.base.SlideDirection
import app.ui.databinding3.PhoneCountryListBinding
import app.divider.ConfigurableDividerDecoration

class SelectCountryWithPhoneFragment : BaseDialogFragment2(slideDirection = SlideDirection.RIGHT) {

    private val navArgs by navArgs<SelectCountryWithPhoneFragmentArgs>()

    private val viewModel by viewModels<SelectCountryViewModel> {
        viewModelFactory {
            // The initializer runs only when the view model is first created, so later recreations
            // of the fragment keep the existing instance.
            initializer { SelectCountryViewModel(navArgs.args.countries) }
        }
    }

    /**
     * Lazy, so the selected id is read from the arguments on first use. Tapping a row writes its ISO
     * and calling codes back into the shared args, then closes the dialog.
     */
    private val adapter by lazy {
        // The stored ISO code is cast to String, and an unset value gives an empty selected id.
        CountryAdapter(navArgs.args.selectedItemIsoCode.get() as String? ?: "") { iso ->
            navArgs.args.selectedItemIsoCode.set(iso)
            // The tapped ISO code comes from this same country list, so the search finds a match.
            // A missing calling code is stored as null here, while the rows show an empty string.
            navArgs.args.selectedItemCallingCode.set(navArgs.args.countries.first { it.iso == iso }.callingCode)
            dismiss()
        }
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
            recyclerView.addItemDecoration(
                ConfigurableDividerDecoration(
                    requireContext(),
                    noStartInset = true,
                    skipLast = false
                )
            )
        }.root
    }
}
