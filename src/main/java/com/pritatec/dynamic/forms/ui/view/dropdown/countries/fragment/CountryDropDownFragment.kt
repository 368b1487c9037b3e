/*
 * Country picker dialog that slides in from the right, lists the countries from its arguments and
 * writes the tapped one back into the arguments' observable fields. The view model gets the title
 * and items. The adapter gets the currently selected name and selectCountryCode as its click
 * callback.
 */
package com.pritatec.dynamic.forms.ui.view.dropdown.countries.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.forms.ui.CountryDropDownBinding
import app.ui.base.BaseDialogFragment2
import app.ui.base.SlideDirection
import com.pritatec.dynamic.forms.R
import com.pritatec.dynamic.forms.ui.view.dropdown.countries.CountryDropDownModel

class CountryDropDownFragment : BaseDialogFragment2(slideDirection = SlideDirection.RIGHT) {
    internal val args: CountryDropDownFragmentArgs by navArgs()

    /**
     * Built from the title and items on first request; viewModels then reuses the same instance
     * for this fragment across configuration changes.
     */
    private val viewModel: CountryDropDownViewModel by viewModels {
        viewModelFactory { initializer { CountryDropDownViewModel(args.args.title, args.args.items) } }
    }

    /**
     * Created on first use in onCreateView, so the selected name is read only once; a null
     * selection is passed as an empty string.
     */
    private val adapter: CountryDropDownAdapter by lazy {
        CountryDropDownAdapter(
            args.args.selectedItem.get().orEmpty(),
            ::selectCountryCode)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<CountryDropDownBinding>(inflater, R.layout.drop_down_country_fragment, container, false).apply {
            fragment = this@CountryDropDownFragment
            viewModel = this@CountryDropDownFragment.viewModel
            countryList.adapter = adapter
        }

        return binding.root
    }

    /**
     * The tapped country's name and code go into the arguments' selection fields, which the form
     * field reads, and the picker closes.
     */
    private fun selectCountryCode(country: CountryDropDownModel) {
        args.args.selectedItem.set(country.name)
        args.args.selectedItemId.set(country.code)
        findNavController().popBackStack()
    }
}
