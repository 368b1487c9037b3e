/*
 * Shows a dialog that slides in from the bottom and lists the countries from its parcelled
 * arguments, filtering them through the view model's search state. It returns the choice through
 * the parent fragment manager's result API. Tapping a row stores the country in resultCountry and
 * dismisses the dialog; onDismiss then publishes that country, or a fallback, under a fixed
 * request key. On stop, the search field loses focus and the soft keyboard is hidden.
 */
package app.countries.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseDialogFragment2
import app.ui.base.SlideDirection
import app.ui.databinding3.CountryPickerBinding
import com.pritatec.countries.ui.CountryPickArgs
import com.pritatec.data.common.model.CountryModel
import androidx.core.os.bundleOf
import app.countries.ui.PlaceholderHolder as CountryPickViewModelFactory

/**
 * Shows the country picker dialog.
 */
public class CountryPickerDialogFragment : BaseDialogFragment2(slideDirection = SlideDirection.BOTTOM) {

    private val args: Lazy<CountryPickArgs> = lazy {
        val bundle = requireArguments()
        // API 33 added the class-typed getParcelable. Older versions use the deprecated form with
        // a safe cast, so a value of the wrong type becomes null and reaches the exception below.
        val parcelable: CountryPickArgs? = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("KEY_ARGS", CountryPickArgs::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>("KEY_ARGS") as? CountryPickArgs
        }
        parcelable ?: throw IllegalArgumentException("Parcelable with key=KEY_ARGS not found.")
    }
    private val viewModel: Lazy<CountryPickViewModel> = viewModels<CountryPickViewModel>(
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // Requires the picker's view model factory to be provided.
                    viewModelFactory() as CountryPickViewModelFactory
                    // The view model is built from the argument list, so its search filter works
                    // only over the countries passed in.
                    return CountryPickViewModel(args.value.countries) as T
                }
            }
        }
    )
    private val adapter: Lazy<CountryAdapter> = lazy {
        // resultCountry is set before dismiss() so that onDismiss already sees the choice.
        CountryAdapter(args.value.selectedCountry) { country ->
            resultCountry = country
            dismiss()
        }
    }
    public var resultCountry: CountryModel? = null

    override fun dismiss() {
        super.dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CountryPickerBinding.inflate(inflater)
        binding.recyclerView.adapter = adapter.value
        binding.fragment = this
        binding.viewModel = viewModel.value
        binding.title = args.value.title
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // onDismiss also runs when the dialog closes without a tap, so the result falls back to
        // the country passed in and then to CountryModel.none; a listener registered for
        // REQUEST_KEY_COUNTRY therefore gets a country under KEY_COUNTRY.
        val country = resultCountry ?: args.value.selectedCountry ?: CountryModel.none
        val bundle = bundleOf("KEY_COUNTRY" to country)
        parentFragmentManager.setFragmentResult("REQUEST_KEY_COUNTRY", bundle)
        super.onDismiss(dialog)
    }

    private fun requireBinding(): CountryPickerBinding = getBinding() as CountryPickerBinding

    override fun onStop() {
        super.onStop()
        requireBinding().searchInputLayout.clearFocus()
        val view: View = requireBinding().searchInputLayout
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
