/*
 * Binds one tax item's observable fields to the residence tax form's views, and binds user edits
 * back into that item. A field change reported through onFieldChange sets that field's bit in
 * mDirtyFlags. executeBindings then takes and clears the bits under the lock, reads only the
 * matching observables, registers them again by local id and pushes the values into views. The
 * full-rebind bit also attaches the listeners that carry view edits back to the tax item. Views
 * come from a mapped array of 20 slots, and each slot index fixes which view a property receives.
 */
package residence.tax.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.library.baseAdapters.BR
import app.databinding.fields.NonNullObservableField
import androidx.databinding.DataBindingComponent
import app.bonds.ui.setVisibleOrGone
import app.ui.common.bindChecked
import app.ui.common.bindOnCheckedChanged
import app.ui.common.setTextIfChanged
import app.ui.common.setTextWatcher
import app.ui.util.AppHelpers
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.pritatec.countries.ui.CountryInputView
import com.pritatec.data.common.model.CountryModel
import com.pritatec.residence.ui.tax.number.TaxNumber
import com.pritatec.residence.ui.tax.number.TaxNumberInputView

/**
 * Each bindings index cast here must hold a view of the named type at that slot, or construction
 * fails with a ClassCastException.
 */
class ResidenceTaxFormBinding private constructor(
	bindingComponent: DataBindingComponent,
	root: View,
	bindings: Array<out Any?>
) : ResidenceTaxBinding(bindingComponent, root,
	bindings[15] as ConstraintLayout, bindings[3] as TextView,
	bindings[5] as TextInputEditText, bindings[4] as TextInputLayout,
	bindings[13] as ConstraintLayout, bindings[1] as CountryInputView,
	bindings[12] as TextView, bindings[18] as TextView,
	bindings[9] as TextInputEditText, bindings[8] as TextInputLayout,
	bindings[7] as TextInputEditText, bindings[6] as TextInputLayout,
	bindings[10] as TaxNumberInputView, bindings[14] as Switch) {

	/**
	 * Each listener is attached to its view in executeBindings on a full rebind, and its id picks
	 * which tax item field it writes. For TaxFormCallback, id 0 writes the country, id 1 writes
	 * taxIdInput's text into address, and any other id writes the switch state into
	 * reducedTaxRate.
	 */
	val textAttrChanged = TaxNumberCallbackListener(this, 0)
	val countryAttrChanged = TaxFormCallback(this, 0)
	val inputAttrChanged = TaxNumberCallbackListener(this, 1)
	val checkedAttrChanged = TaxFormCallback(this, 1)
	val taxNumberAttrChanged = TaxNumberCallbackListener(this, 2)
	val switchAttrChanged = TaxFormCallback(this, 2)

	// Bits 0x1-0x100 track the tax item's observables, 0x400 requests a full rebind.
	var mDirtyFlags = -1L

	// The base binding names these views otherwise: the address section's label and the reduced tax
	// rate row.
	private val addressLabel: TextView get() = titleText
	private val reducedTaxRateLayout: ConstraintLayout get() = rootLayout
	/**
	 * Assigned in init from slots 11 and 2, then shown or hidden with the removable and
	 * address-field groups in executeBindings.
	 */
	val dividerTop: View
	val dividerBottom: View

	/**
	 * Entry point for an inflated root: mapBindings fills a 20-slot array, and sViewsWithIds
	 * supplies the id-to-slot pairs for slots 16 to 19.
	 */
	constructor(bindingComponent: DataBindingComponent, root: View) :
		this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds))

	init {
		ensureBindingComponentIsNotNull(AppHelpers::class.java)
		// Tags on the mapped views are cleared one by one here.
		this.contentLayout.tag = null
		this.addressLabel.tag = null
		this.firstNameInput.tag = null
		this.firstNameLayout.tag = null
		this.reducedTaxRateLayout.tag = null
		this.countryInput.tag = null
		this.countryLabel.tag = null
		(bindings[0] as LinearLayout).tag = null
		dividerTop = bindings[11] as View
		dividerTop.tag = null
		dividerBottom = bindings[2] as View
		dividerBottom.tag = null
		this.lastNameInput.tag = null
		this.lastNameLayout.tag = null
		this.taxIdInput.tag = null
		this.taxIdLayout.tag = null
		this.taxNumberInput.tag = null
		this.noTaxSwitch.tag = null
		// Links the root view to this binding.
		setRootTag(root)
		// Replaces the starting all-ones value with only the full-rebind bit and schedules the
		// first executeBindings pass.
		invalidateAll()
	}

	/**
	 * Overwrites the flags instead of OR-ing them, so pending field bits are dropped. No update is
	 * lost, because every mask in executeBindings also matches 0x400.
	 */
	override fun invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 1024
		}
		requestRebind()
	}

	/**
	 * Reports true while any bit is set, which includes the moment of construction, when
	 * mDirtyFlags starts at -1.
	 */
	override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			if (mDirtyFlags != 0L) {
				return true
			}
		}
		return false
	}

	/**
	 * Maps each local id used with updateRegistration to its dirty bit. Id n sets bit 1 shl n, so
	 * id 5 (showAddressFields) sets 0x20 and id 8 sets 0x100. An unknown id returns false, meaning
	 * no rebind is needed.
	 */
	override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
		when (localFieldId) {
			0 -> {
				return onChangeTaxItemReducedTaxRate(obj as NonNullObservableField<*>?, fieldId)
			}
			1 -> {
				return onChangeTaxItemTaxNumber(obj as NonNullObservableField<*>?, fieldId)
			}
			2 -> {
				return onChangeTaxItemCountryOfTax(obj as NonNullObservableField<*>?, fieldId)
			}
			3 -> {
				return onChangeTaxItemAddress(obj as ObservableField<*>?, fieldId)
			}
			4 -> {
				return onChangeTaxItemPostalCode(obj as ObservableField<*>?, fieldId)
			}
			5 -> {
				return onChangeTaxItemShowAddressFields(obj as ObservableBoolean?, fieldId)
			}
			6 -> {
				return onChangeTaxItemCity(obj as ObservableField<*>?, fieldId)
			}
			7 -> {
				return onChangeTaxItemShowReducedTaxRate(obj as NonNullObservableField<*>?, fieldId)
			}
			8 -> {
				return onChangeTaxItemShowAddField(obj as ObservableBoolean?, fieldId)
			}
		}
		return false
	}

	/**
	 * Only a whole-object change (BR._all) marks the field dirty and returns true. Any other
	 * fieldId returns false, and the handlers below follow the same pattern.
	 */
	private fun onChangeTaxItemReducedTaxRate(taxItemReducedTaxRate: NonNullObservableField<*>?, fieldId: Int): Boolean {
		when (fieldId) {
			BR._all -> {
				synchronized(this) {
					mDirtyFlags = mDirtyFlags or 0x1L
				}
				return true
			}
		}
		return false
	}

	private fun onChangeTaxItemTaxNumber(taxItemTaxNumber: NonNullObservableField<*>?, fieldId: Int): Boolean {
		when (fieldId) {
			BR._all -> {
				synchronized(this) {
					mDirtyFlags = mDirtyFlags or 0x2L
				}
				return true
			}
		}
		return false
	}

	private fun onChangeTaxItemCountryOfTax(taxItemCountryOfTax: NonNullObservableField<*>?, fieldId: Int): Boolean {
		when (fieldId) {
			BR._all -> {
				synchronized(this) {
					mDirtyFlags = mDirtyFlags or 0x4L
				}
				return true
			}
		}
		return false
	}

	private fun onChangeTaxItemAddress(taxItemAddress: ObservableField<*>?, fieldId: Int): Boolean {
		when (fieldId) {
			BR._all -> {
				synchronized(this) {
					mDirtyFlags = mDirtyFlags or 0x8L
				}
				return true
			}
		}
		return false
	}

	private fun onChangeTaxItemPostalCode(taxItemPostalCode: ObservableField<*>?, fieldId: Int): Boolean {
		when (fieldId) {
			BR._all -> {
				synchronized(this) {
					mDirtyFlags = mDirtyFlags or 0x10L
				}
				return true
			}
		}
		return false
	}

	private fun onChangeTaxItemShowAddressFields(taxItemShowAddressFields: ObservableBoolean?, fieldId: Int): Boolean {
		when (fieldId) {
			BR._all -> {
				synchronized(this) {
					mDirtyFlags = mDirtyFlags or 0x20L
				}
				return true
			}
		}
		return false
	}

	private fun onChangeTaxItemCity(taxItemCity: ObservableField<*>?, fieldId: Int): Boolean {
		when (fieldId) {
			BR._all -> {
				synchronized(this) {
					mDirtyFlags = mDirtyFlags or 0x40L
				}
				return true
			}
		}
		return false
	}

	private fun onChangeTaxItemShowReducedTaxRate(taxItemShowReducedTaxRate: NonNullObservableField<*>?, fieldId: Int): Boolean {
		when (fieldId) {
			BR._all -> {
				synchronized(this) {
					mDirtyFlags = mDirtyFlags or 0x80L
				}
				return true
			}
		}
		return false
	}

	private fun onChangeTaxItemShowAddField(taxItemShowAddField: ObservableBoolean?, fieldId: Int): Boolean {
		when (fieldId) {
			BR._all -> {
				synchronized(this) {
					mDirtyFlags = mDirtyFlags or 0x100L
				}
				return true
			}
		}
		return false
	}

	/**
	 * Snapshots and clears the flags inside the lock. A change that arrives during the pass sets a
	 * fresh bit and leads to another pass, and is not wiped by this one.
	 */
	override fun executeBindings() {
		var dirtyFlags = 0L
		synchronized(this) {
			dirtyFlags = mDirtyFlags
			mDirtyFlags = 0
		}
		// taxViewModel may be null. Every value then falls back to null or false, and the country
		// list to an empty list, so views are reset and not left as they were.
		val taxItem = taxViewModel
		var taxItemRemovable = false
		var taxItemCountriesOfTax: List<CountryModel>? = null
		var taxItemReducedTaxRateGet = false
		var taxItemTaxNumberGet: TaxNumber? = null
		var taxItemCountryOfTaxGet: CountryModel? = null
		var taxItemAddressGet: String? = null
		var taxItemPostalCodeGet: String? = null
		var taxItemShowAddressFieldsGet = false
		var taxItemCityGet: String? = null
		var taxItemShowReducedTaxRateGet = false
		var taxItemShowAddFieldGet = false

		// 0x7ff covers the nine field bits plus 0x200 and 0x400. When none of these is set, no
		// observable is read.
		if (dirtyFlags and 0x7ffL != 0L) {
			// removable and countriesOfTax are plain properties with no registration. They are
			// refreshed only on 0x200 or 0x400, never by a single field change.
			if (dirtyFlags and 0x600L != 0L && taxItem != null) {
				taxItemRemovable = taxItem.removable
				taxItemCountriesOfTax = taxItem.countriesOfTax
			}
			// Each mask joins one field bit with 0x600. For example, 0x601 runs for reducedTaxRate
			// changes and on a full rebind. updateRegistration moves local id 0 onto the current
			// item's observable, so a newly bound item's field gets tracked.
			if (dirtyFlags and 0x601L != 0L) {
				val taxItemReducedTaxRate = taxItem?.reducedTaxRate
				updateRegistration(0, taxItemReducedTaxRate)
				// safeUnbox turns a missing value into false.
				taxItemReducedTaxRateGet = safeUnbox(taxItemReducedTaxRate?.get())
			}
			if (dirtyFlags and 0x602L != 0L) {
				val taxItemTaxNumber = taxItem?.taxNumber
				updateRegistration(1, taxItemTaxNumber)
				taxItemTaxNumberGet = taxItemTaxNumber?.get()
			}
			if (dirtyFlags and 0x604L != 0L) {
				val taxItemCountryOfTax = taxItem?.countryOfTax
				updateRegistration(2, taxItemCountryOfTax)
				taxItemCountryOfTaxGet = taxItemCountryOfTax?.get()
			}
			if (dirtyFlags and 0x608L != 0L) {
				val taxItemAddress = taxItem?.address
				updateRegistration(3, taxItemAddress)
				taxItemAddressGet = taxItemAddress?.get()
			}
			if (dirtyFlags and 0x610L != 0L) {
				val taxItemPostalCode = taxItem?.postalCode
				updateRegistration(4, taxItemPostalCode)
				taxItemPostalCodeGet = taxItemPostalCode?.get()
			}
			if (dirtyFlags and 0x620L != 0L) {
				val taxItemShowAddressFields = taxItem?.showAddressFields
				updateRegistration(5, taxItemShowAddressFields)
				taxItemShowAddressFieldsGet = taxItemShowAddressFields?.get() ?: false
			}
			if (dirtyFlags and 0x640L != 0L) {
				val taxItemCity = taxItem?.city
				updateRegistration(6, taxItemCity)
				taxItemCityGet = taxItemCity?.get()
			}
			if (dirtyFlags and 0x680L != 0L) {
				val taxItemShowReducedTaxRate = taxItem?.showReducedTaxRate
				updateRegistration(7, taxItemShowReducedTaxRate)
				taxItemShowReducedTaxRateGet = safeUnbox(taxItemShowReducedTaxRate?.get())
			}
			if (dirtyFlags and 0x700L != 0L) {
				val taxItemShowAddField = taxItem?.showAddField
				updateRegistration(8, taxItemShowAddField)
				taxItemShowAddFieldGet = taxItemShowAddField?.get() ?: false
			}
		}
		// Each view update uses the same mask as its read above. A view is therefore written only
		// in a pass that actually read its value.
		if (dirtyFlags and 0x700L != 0L) {
			contentLayout.setVisibleOrGone(taxItemShowAddFieldGet)
		}
		// One flag drives five views, so a single showAddressFields change shows or hides the
		// whole group together.
		if (dirtyFlags and 0x620L != 0L) {
			addressLabel.setVisibleOrGone(taxItemShowAddressFieldsGet)
			firstNameLayout.setVisibleOrGone(taxItemShowAddressFieldsGet)
			dividerBottom.setVisibleOrGone(taxItemShowAddressFieldsGet)
			lastNameLayout.setVisibleOrGone(taxItemShowAddressFieldsGet)
			taxIdLayout.setVisibleOrGone(taxItemShowAddressFieldsGet)
		}
		if (dirtyFlags and 0x640L != 0L) {
			firstNameInput.setTextIfChanged(taxItemCityGet)
		}
		// Listeners are attached only on a full rebind, not on every pass. Each writes its view's
		// value into the tax item, and the item's registered observable then sets the field's bit
		// for the next pass.
		if (dirtyFlags and 0x400L != 0L) {
			firstNameInput.setTextWatcher(textAttrChanged)
			countryInput.setCountryChangeListener { countryAttrChanged.onChange() }
			// The same string resource serves as both hint and title.
			countryInput.setHint(countryInput.resources.getString(2132018393))
			countryInput.title = countryInput.resources.getString(2132018393)
			lastNameInput.setTextWatcher(inputAttrChanged)
			taxIdInput.setTextWatcher(checkedAttrChanged)
			taxNumberInput.taxNumberChangeListener = { taxNumberAttrChanged.onChange() }
			noTaxSwitch.bindOnCheckedChanged(switchAttrChanged)
		}
		if (dirtyFlags and 0x680L != 0L) {
			reducedTaxRateLayout.setVisibleOrGone(taxItemShowReducedTaxRateGet)
		}
		// A null item or a null list gives countryInput an empty country list. Without removable,
		// countryLabel and dividerTop are hidden.
		if (dirtyFlags and 0x600L != 0L) {
			countryInput.countries = taxItemCountriesOfTax ?: emptyList()
			countryLabel.setVisibleOrGone(taxItemRemovable)
			dividerTop.setVisibleOrGone(taxItemRemovable)
		}
		if (dirtyFlags and 0x604L != 0L) {
			// The country is assigned only when it differs, so a value that countryInput itself
			// just wrote back is not assigned again. The tax number below follows the same rule.
			if (countryInput.country != taxItemCountryOfTaxGet) {
				countryInput.country = taxItemCountryOfTaxGet
			}
		}
		if (dirtyFlags and 0x610L != 0L) {
			lastNameInput.setTextIfChanged(taxItemPostalCodeGet)
		}
		if (dirtyFlags and 0x608L != 0L) {
			taxIdInput.setTextIfChanged(taxItemAddressGet)
		}
		if (dirtyFlags and 0x602L != 0L) {
			if (taxNumberInput.taxNumber != taxItemTaxNumberGet) {
				taxNumberInput.taxNumber = taxItemTaxNumberGet
			}
		}
		if (dirtyFlags and 0x601L != 0L) {
			noTaxSwitch.bindChecked(taxItemReducedTaxRateGet)
		}
	}

	companion object {
		/**
		 * Pairs four view ids with slots 16 to 19 of the bindings array. Of these, only slot 18 is
		 * passed to the base class.
		 */
		val sViewsWithIds = SparseIntArray().apply {
			put(2131363064, 16)
			put(2131362623, 17)
			put(2131363011, 18)
			put(2131362989, 19)
		}
	}

    // Only BR._all exists (no variable ids), so no variable is set through here.
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
