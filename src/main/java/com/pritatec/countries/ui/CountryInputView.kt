package com.pritatec.countries.ui

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.pritatec.countries.R
import com.pritatec.data.common.model.CountryModel
import app.ui.databinding3.CountryItemBinding
import app.ui.common.showDialog
import fragments.dataOrNull
import fragments.findFragmentManager
import app.countries.ui.CountryPickerDialogFragment
import app.ui.base.LifecycleConstraintLayout

/**
 * Country input view.
 * Note: don't forget to set countries.
 */
class CountryInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : LifecycleConstraintLayout(context, attrs, 0) {

    /**
     * The first access inflates the layout and attaches it to this view.
     */
    private val binding: CountryItemBinding by lazy {
        CountryItemBinding.inflate(LayoutInflater.from(context), this, true).also { it.onCountryClick = ::showCountryPicker }
    }

    init {
        if (isInEditMode) {
            View.inflate(context, R.layout.exposure_input, this)
        }
    }

    /**
     * List of countries that could be picked.
     */
    var countries: List<CountryModel> = emptyList()

    /**
     * Read when the picker opens, so setTitle after that leaves an open dialog unchanged.
     */
    var title: String = context.getString(R.string.monitoring_country_dialog_title)

    /**
     * Country change listener.
     */
    private var countryChangeListener: ((CountryModel?) -> Unit)? = null

    /**
     * Selected country. Or null, if none.
     */
    var country: CountryModel?
        get() = binding.country
        set(value) {
            binding.country = value

            // Fires on every assignment, including repeats of the same value and picks from the
            // dialog.
            countryChangeListener?.invoke(binding.country)
        }

    /**
     * Set country change listener.
     *
     * @param onChanged called with the newly selected country.
     */
    fun setCountryChangeListener(onChanged: (CountryModel?) -> Unit) {
        countryChangeListener = onChanged
    }

    /**
     * Set dialog title.
     *
     * @param title country picker dialog title.
     */
    @JvmName("setDialogTitle") // the property's setter already has the JVM name setTitle
    fun setTitle(title: String) {
        this.title = title
    }

    /**
     * Set hint.
     *
     * @param hint label hint.
     */
    fun setHint(hint: String) {
        binding.hint = hint
    }

    /**
     * Show country picker dialog.
     * Does nothing if there are no countries or no lifecycle owner.
     */
    fun showCountryPicker() {
        val countries = countries.takeIf { it.isNotEmpty() } ?: return
        // The picker opens whether or not a country is already selected.
        val selectedCountry = binding.country
        val fragmentManager = context.findFragmentManager()
        val lifecycleOwner = findViewTreeLifecycleOwner() ?: return
        // Setting a listener for REQUEST_KEY replaces any earlier one on this fragment manager, so
        // repeated calls never stack handlers; it is removed when the lifecycle owner is
        // destroyed.
        fragmentManager.setFragmentResultListener(REQUEST_KEY, lifecycleOwner) { _, bundle ->
            val result = dataOrNull<CountryModel>(bundle)
            // A missing result leaves the selection and listener untouched.
            result?.also { country = it }
        }

        val dialog = CountryPickerDialogFragment()
        val args = CountryPickArgs(title = title, countries = countries, selectedCountry = selectedCountry)
        val bundle = Bundle()
        // Passing args through fragment arguments lets them survive dialog recreation.
        bundle.putParcelable("KEY_ARGS", args)
        dialog.arguments = bundle
        dialog.showDialog(fragmentManager)
    }

    companion object {
        /**
         * Request key, to obtain picked country.
         */
        const val REQUEST_KEY = "REQUEST_KEY_COUNTRY"
    }
}
