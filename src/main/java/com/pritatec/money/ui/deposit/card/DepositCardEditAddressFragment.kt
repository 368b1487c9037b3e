/*
 * Bottom-sheet form for editing a card deposit address: city, street and postal code inputs plus a
 * country row. After a fresh start it fills them from the navigation args, and after recreation
 * from the Address it saved. A valid submit returns the edited Address as a fragment result. A
 * country chosen in CountryPickerDialogFragment arrives under REQUEST_KEY_COUNTRY and goes through
 * showCountry. Field checks use the FieldsStateHolder made in onViewCreated: onStart attaches
 * listeners and onStop removes them, and the private extensions at the end map the binding's views
 * to the names used here.
 */
package com.pritatec.money.ui.deposit.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import app.binding2.DepositCardDetailsBinding
import app.checkout.CheckoutSessionListener
import app.layout.LayoutListener
import app.state.FieldsStateHolder as StateHolder
import androidx.databinding.ViewDataBinding
import app.binding2.DepositBinding
import app.countries.ui.CountryPickerDialogFragment
import com.pritatec.countries.ui.CountryPickArgs
import com.pritatec.money.R
import app.ui.base.BaseBottomSheetDialogFragment
import app.ui.base.BaseViewModel2
import app.ui.common.CountryUtils
import com.pritatec.core.utils.ext.applyEdgeToEdgeInsets
import com.pritatec.data.common.model.CountryModel

class DepositCardEditAddressFragment : BaseBottomSheetDialogFragment<BaseViewModel2, CheckoutSessionListener>() {

    /**
     * Read on first use, so it needs the arguments to be attached by then; a missing "args" entry
     * throws with the given message.
     */
    val args by lazy { requireNotNull(requireArguments().getParcelable<DepositCardEditAddressArgs>("args")) { "Parcelable with key=args not found." } }

    /**
     * Created in onViewCreated and cleared in onDestroyView; while it is null, onStart and onStop
     * skip all field wiring.
     */
    var stateHolder: StateHolder? = null
    var layoutListener: LayoutListener? = null

    /**
     * The selected country, set through showCountry; CountryModel.none means nothing is chosen and
     * hides the flag icon.
     */
    var country = CountryModel.none

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A result bundle with no "KEY_COUNTRY" value returns early and keeps the current
        // selection.
        setFragmentResultListener(REQUEST_KEY_COUNTRY) { _, bundle ->
            showCountry(bundle.getParcelable<CountryModel>("KEY_COUNTRY") ?: return@setFragmentResultListener)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The fragment itself is set as the layout's viewModel variable.
        return DepositCardDetailsBinding.inflate(inflater).apply {
            viewModel = this@DepositCardEditAddressFragment
        }.root
    }

    override fun onDestroyView() {
        // Drops the holder tied to the old views; onViewCreated builds a new one for the next
        // view.
        stateHolder = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the current field text and country rather than the args, so edits survive
        // recreation; the country list always comes from args. For example, a city typed as "Lyon"
        // comes back as "Lyon", not as args.address.city.
        outState.putParcelable(
            KEY_SAVED_ADDRESS_STATE,
            Address(
                city = binding.repeatInput.text.toString(),
                street = binding.amountInput.text.toString(),
                postalCode = binding.noteInput.text.toString(),
                country = country,
                countryList = args.address.countryList
            )
        )
    }

    override fun onStart() {
        super.onStart()

        // Each input gets the shared focus listener and a watcher that re-validates it on every change
        stateHolder?.apply {
            binding.repeatInput.let { editText ->
                editText.onFocusChangeListener = focusListener
                // Each watcher is stored in textWatchers under its EditText so onStop can remove
                // that same instance.
                val tw = onTextChanged(FieldValidationTask(this, editText))
                editText.addTextChangedListener(tw)
                textWatchers[editText] = tw
            }

            binding.amountInput.let { editText ->
                editText.onFocusChangeListener = focusListener
                val tw = onTextChanged(FieldValidationTask(this, editText))
                editText.addTextChangedListener(tw)
                textWatchers[editText] = tw
            }

            binding.noteInput.let { editText ->
                editText.onFocusChangeListener = focusListener
                val tw = onTextChanged(FieldValidationTask(this, editText))
                editText.addTextChangedListener(tw)
                textWatchers[editText] = tw
            }
        }

        // A new LayoutListener is made on each start; onStop removes it and sets the field to
        // null, so repeated start and stop cycles do not stack listeners.
        layoutListener = LayoutListener(binding.root)
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        requireView().applyEdgeToEdgeInsets()
    }

    override fun onStop() {
        stateHolder?.apply {
            binding.repeatInput.let { editText ->
                editText.onFocusChangeListener = null
                // Only a watcher that onStart stored can be removed; a missing entry is skipped.
                textWatchers[editText]?.let(editText::removeTextChangedListener)
            }
            binding.amountInput.let { editText ->
                editText.onFocusChangeListener = null
                textWatchers[editText]?.let(editText::removeTextChangedListener)
            }
            binding.noteInput.let { editText ->
                editText.onFocusChangeListener = null
                textWatchers[editText]?.let(editText::removeTextChangedListener)
            }
        }

        // If the view is already gone, the observer is left alone, but the reference is still
        // cleared.
        layoutListener?.let { view?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        layoutListener = null
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding is cast to DepositBinding, the same cast the extension properties below rely
        // on.
        stateHolder = StateHolder(binding as DepositBinding)

        // With no saved state the form starts from args; otherwise the saved Address is used, and
        // if that entry is absent these fields are not set here.
        if (savedInstanceState == null) {
            binding.apply {
                repeatInput.setText(args.address.city)
                amountInput.setText(args.address.street)
                noteInput.setText(args.address.postalCode)
                showCountry(args.address.country)
            }
        } else {
            savedInstanceState.getParcelable<Address>(KEY_SAVED_ADDRESS_STATE)?.also { address ->
                binding.apply {
                    repeatInput.setText(address.city)
                    amountInput.setText(address.street)
                    noteInput.setText(address.postalCode)
                    showCountry(address.country)
                }
            }
        }

        binding.optionsLayout.setOnClickListener {
            CountryPickerDialogFragment().apply {
                // The picker gets the title string, the full country list from args and the
                // current selection.
                arguments = bundleOf("KEY_ARGS" to CountryPickArgs(getString(2132017361), args.address.countryList, country))
            }.show(parentFragmentManager, "countryPicker")
        }

        binding.buttonSubmit.setOnClickListener {
            // Submits only when the holder reports every field valid; with a null holder or an
            // invalid field the tap does nothing.
            if (stateHolder?.isAllFieldsValid == true) {
                // The Address goes under KEY_BASIC_DETAILS, the key DepositCardListenerAdapter
                // reads.
                setFragmentResult(
                    REQUEST_KEY_EDIT_ADDRESS,
                    bundleOf(
                        KEY_BASIC_DETAILS to Address(
                            city = binding.repeatInput.text.toString(),
                            street = binding.amountInput.text.toString(),
                            postalCode = binding.noteInput.text.toString(),
                            country = country,
                            countryList = args.address.countryList
                        )
                    )
                )
            }
        }
    }

    /**
     * Stores the country first, so saved state, the picker and submit all see it. For
     * CountryModel.none the label shows none's name, the icon is hidden and the method returns
     * before any flag lookup.
     */
    fun showCountry(country: CountryModel) {
        this.country = country
        binding.apply {
            labelView.text = this@DepositCardEditAddressFragment.country.name
            val isGone = this@DepositCardEditAddressFragment.country == CountryModel.none
            depositCardCountryIcon.isGone = isGone
            if (isGone) return

            val countryCode = this@DepositCardEditAddressFragment.country.code
            val context = depositCardCountryIcon.context
            // The flag image comes from the country code, with the gray circle drawable set behind
            // it as background.
            val flagIcon = CountryUtils.getFlagResId(context, countryCode)
            depositCardCountryIcon.background = ContextCompat.getDrawable(
                depositCardCountryIcon.context,
                R.drawable.pritatec_background_circle_gray_inter
            )
            depositCardCountryIcon.setImageResource(flagIcon)
        }
    }

    companion object {
        const val REQUEST_KEY_COUNTRY = "REQUEST_KEY_COUNTRY"
        /**
         * Used only for this screen's own saved instance state.
         */
        private const val KEY_SAVED_ADDRESS_STATE = "savedEditAddressStateKey"
        /**
         * Must stay equal to "editAddressKey", the literal key DepositCardListenerAdapter reads.
         */
        const val KEY_BASIC_DETAILS = "editAddressKey"
        /** The request key that DepositCardFragment listens on for the edited address. */
        const val REQUEST_KEY_EDIT_ADDRESS = "addressFragmentListenerKey"
    }
}

// The address form's views (DepositBinding) under the names this screen reads.
private val ViewDataBinding.repeatInput get() = (this as DepositBinding).repeatInput
private val ViewDataBinding.amountInput get() = (this as DepositBinding).amountInput
private val ViewDataBinding.noteInput get() = (this as DepositBinding).noteInput
private val ViewDataBinding.optionsLayout get() = (this as DepositBinding).optionsLayout
private val ViewDataBinding.buttonSubmit get() = (this as DepositBinding).buttonSubmit
/**
 * labelView is the binding's repeatAmount view, which shows the country name.
 */
private val ViewDataBinding.labelView get() = (this as DepositBinding).repeatAmount
private val ViewDataBinding.depositCardCountryIcon get() = (this as DepositBinding).iconView
