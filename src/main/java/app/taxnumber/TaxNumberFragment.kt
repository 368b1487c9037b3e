/*
 * Shows a bottom-sliding dialog where the user picks a tax number variant and fills it in, then
 * posts the result to the parent fragment manager. Arguments are read lazily from the bundle and
 * feed a TaxNumberFormState view model built through the fragment's factory. Continue rebuilds the
 * chosen variant, sends it with its index and dismisses. The view model's navigateBack stream can
 * also dismiss, optionally after popping the whole parent back stack.
 */
package app.taxnumber

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.popup.PopupButton
import app.ui.base.BaseDialogFragment2
import app.ui.base.SlideDirection
import app.ui.common.showConfirmationDialog as makeConfirmationDialog
import app.ui.common.requireValue
import app.ui.common.toObservable
import com.pritatec.core.utils.ext.applyEdgeToEdgeInsets
import com.pritatec.residence.ui.tax.number.TaxNumber
import com.pritatec.residence.ui.tax.number.TaxNumberArgs
import residence.tax.binding.ResidenceFormBinding
import taxnumber.TaxNumberFormState
import taxnumber.TaxNumberProvider
import app.ui.compose.FragmentViewModelInitializer
import theme.StringResources

class TaxNumberFragment : BaseDialogFragment2(slideDirection = SlideDirection.BOTTOM) {

    /**
     * Read on first use, so arguments must be set by then; a missing or wrongly typed KEY_ARGS
     * throws IllegalArgumentException instead of yielding null.
     */
    private val args by lazy {
        val bundle = requireArguments()
        // The typed getParcelable overload exists from API 33; older versions use the deprecated
        // untyped call with a safe cast, so a wrong type becomes null and reaches the throw below.
        val parcelable = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("KEY_ARGS", TaxNumberArgs::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>("KEY_ARGS") as? TaxNumberArgs
        }
        if (parcelable == null) {
            throw IllegalArgumentException("Parcelable with key=KEY_ARGS not found.")
        }
        parcelable
    }

    /**
     * Created on first access; the factory casts vmFactory to TaxNumberProvider and the service
     * result to StringResources, so a mismatch fails there with ClassCastException.
     */
    private val viewModel: TaxNumberFormState by viewModels(
        factoryProducer = FragmentViewModelInitializer(this, {
                TaxNumberFormState(
                    args = args,
                    stringResources = (vmFactory as TaxNumberProvider).holder.service.get() as StringResources
                )
            })
    )

    /**
     * Dismissing is the only back action, shared by the Continue button and the navigateBack
     * stream.
     */
    override fun navigateBack() {
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ResidenceFormBinding>(inflater, R.layout.residence_tax_number_fragment, container, false)
        binding.firstNameWatcher = this
        // The layout is bound to the same view model whose state checkData reads later.
        binding.formState = viewModel
        binding.lastNameLayout.setEndIconOnClickListener {
            // The trailing positional arguments go by order, so reordering that function's
            // parameters would silently change their meaning here.
            makeConfirmationDialog(
                context = requireActivity(),
                title = getString(R.string.res_eligibility_tin_title),
                message = getString(R.string.res_eligibility_tin_what_is_tin),
                PopupButton(
                    text = getString(R.string.res_eligibility_button_got_it)
                ),
                null,
                true,
                null,
                false
            )
        }
        binding.continueButton.setOnClickListener {
            // checkData runs first so the result is posted before dismissal; if it throws,
            // navigateBack is skipped and the dialog stays open.
            checkData()
            navigateBack()
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        requireView().applyEdgeToEdgeInsets()
        // Subscribed in onStart and disposed in onStop, so events are handled only while started;
        // true pops every parent back stack entry (null name with INCLUSIVE) before dismissing,
        // false just dismisses.
        viewModel.state.navigateBack.toObservable()
            .subscribe { shouldClearStack ->
                if (shouldClearStack) {
                    parentFragmentManager.popBackStackImmediate(
                        null,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                }
                navigateBack()
            }
            .disposeOnStop()
    }

    override fun onStop() {
        super.onStop()
        // Hides the soft keyboard on stop, but only if some activity view still has focus and a
        // window token; otherwise nothing happens.
        val activity = requireActivity()
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val focusedView = activity.currentFocus
        if (focusedView != null) {
            val windowToken = focusedView.windowToken
            if (windowToken != null) {
                imm.hideSoftInputFromWindow(windowToken, 0)
            }
        }
    }

    // Rebuilds the selected tax number from the current input and hands it to the parent
    private fun checkData() {
        val state = viewModel.state
        // Only the type of the current selection matters and its text is replaced: Standard and
        // CantObtain take entered text, NotRequired and NotIssued take resource strings. For
        // example, a selected Standard("") with standardText "123" becomes Standard("123"); any
        // other subclass throws NoWhenBranchMatchedException.
        val number: TaxNumber = when (state.taxNumber.requireValue()) {
            is Standard -> {
                Standard(state.standardText.requireValue())
            }

            is NotRequired -> {
                // Resolved through the StringResources instance injected into the view model by
                // the factory above.
                val text = viewModel.stringResources.getString(R.string.res_eligibility_tin_taxpayer_identification_number_not_required)
                NotRequired(text)
            }

            is NotIssued -> {
                val text = viewModel.stringResources.getString(R.string.res_eligibility_tin_taxpayer_identification_number_not_issued_yet)
                NotIssued(text)
            }

            is CantObtain -> {
                val text = state.cantObtainText.requireValue()
                CantObtain(text)
            }

            else -> throw NoWhenBranchMatchedException()
        }
        // Writing back first means the bundle below reads the rebuilt number rather than the
        // previous selection.
        state.taxNumber.set(number)
        // The listener for REQUEST_KEY_TAX_NUMBER gets the number under KEY_TAX_NUMBER paired with
        // args.taxNumberIndex under INDEX_TAX_NUMBER.
        parentFragmentManager.setFragmentResult(
            "REQUEST_KEY_TAX_NUMBER",
            bundleOf(
                "KEY_TAX_NUMBER" to viewModel.state.taxNumber.requireValue(),
                "INDEX_TAX_NUMBER" to args.taxNumberIndex
            )
        )
    }
}
