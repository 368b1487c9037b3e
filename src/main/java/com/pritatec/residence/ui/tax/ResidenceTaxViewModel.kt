package com.pritatec.residence.ui.tax

import app.dialog.model.ItemListStateImpl as ItemListState
import app.scheduler.SchedulerProvider
import app.taxnumber.Standard
import app.ui.base.BaseViewModel
import app.ui.common.requireValue
import app.ui.common.toObservable
import com.pritatec.data.common.model.CountryModel
import residence.service.ResidenceService
import io.reactivex.rxjava3.core.Observable
import android.os.Bundle
import com.pritatec.residence.ui.tax.number.TaxNumber
import logging.Logger
import io.reactivex.rxjava3.subjects.PublishSubject as e_2

class ResidenceTaxViewModel(
        internal val schedulers: SchedulerProvider,
        private val repository: ResidenceService,
        private val args: ResidenceTaxArgs
) : BaseViewModel() {
    internal val nextEvent = e_2.create<Unit>()
    internal val taxNumberErrorEvent = e_2.create<Unit>()
    internal val prohibitedEvent = e_2.create<Unit>()

    internal val state = State(
            contentState = ItemListState(),
            toTaxNumberError = taxNumberErrorEvent,
            toProhibited = prohibitedEvent,
            next = NextState(toSuccess = nextEvent)
    )

    init {
        val countryOfTax = args.countryOfTax

        // Without a country of tax, the single initial item is never primary.
        // The factory's mask bit 8 keeps the item non-primary; no add button at first.
        val isPrimary = if (countryOfTax == null) false else isTaxableEeaCountry(countryOfTax)
        val taxItem = ResidenceTaxFactory.create(countryOfTax, false, if (isPrimary) 0 else 8)
        val taxes = TaxesModel(listOf(taxItem), args.countriesOfTax)

        state.contentState.items.set(taxes.toTaxItems())

        val items = state.contentState.items
        // startWithItem evaluates the current list once before any change. Each switchMap drops
        // the streams of a replaced list or an earlier country.
        items.toObservable()
                .startWithItem(items.requireValue())
                .switchMap { list -> Observable.fromIterable(list.filterIsInstance<ResidenceTaxItem>()) }
                .flatMap({ item -> item.countryOfTax.toObservable().map { country -> item to country } },
                        Observable.bufferSize())
                .switchMap { (item, country) -> item.taxNumber.toObservable().map { item to country } }
                .doOnNext { (item, country) -> updateState(item, country) }
                .subscribe()
                .let(::addDisposable)
    }

    private fun rows() = TaxesModel(state.contentState.items.requireValue().filterIsInstance<ResidenceTaxItem>().toTaxSummary().items, args.countriesOfTax)

    /** Removes the row at [position]; the rows after it move up and take the next ids. */
    fun onDeleteClicked(position: Int) {
        val taxes = rows()
        state.contentState.items.set(taxes.copy(items = taxes.items.filterIndexed { i, _ -> i != position }).toTaxItems())
    }

    /** Appends a blank, removable row; at most three tax residences, beyond that the add is only logged. */
    fun onAddClicked() {
        val taxes = rows()
        if (taxes.items.size < 3) {
            state.contentState.items.set(taxes.copy(items = taxes.items + ResidenceTaxFactory.create(null, false, 8)).toTaxItems())
        } else {
            Logger.logException(UnsupportedOperationException("TaxResidenceViewModel item out of range"))
        }
    }

    /** The tax number sheet's answer: the edited number for the row at its index (the first row when it gives none). */
    fun onTaxNumberResult(result: Bundle) {
        @Suppress("DEPRECATION")
        val number = result.getParcelable<TaxNumber>("KEY_TAX_NUMBER") ?: return
        val index = result.get("INDEX_TAX_NUMBER") as? Int ?: 0
        state.contentState.items.requireValue().filterIsInstance<ResidenceTaxItem>().getOrNull(index)?.taxNumber?.set(number)
    }

    private fun isTaxableEeaCountry(model: CountryModel): Boolean {
        val country = args.countries.find { country ->
            country.iso == model.code
        }
        // Countries missing from args.countries count as not taxable, and LV is excluded even when
        // it is in the EEA.
        return country != null && country.isEeaCountry && country.iso != "LV"
    }

    internal fun updateState(item: ResidenceTaxItem, selectedCountry: CountryModel) {
        // Address fields are needed only when the taxing country differs from the country of
        // living.
        item.showAddressFields.set(selectedCountry.code != args.countryOfLive.code)

        // Whitespace-only tax numbers count as not filled.
        val taxNumberFilled = item.taxNumber.get().text.isNotEmpty() && item.taxNumber.get().text.isNotBlank()
        val reduceTaxRateAllowed = item.isPrimary && isTaxableEeaCountry(selectedCountry) && item.taxNumber.get() is Standard
        // The reduced rate is shown and pre-selected together, only for a filled Standard number
        // on the primary item.
        item.showReducedTaxRate.set(taxNumberFilled && reduceTaxRateAllowed)
        item.reducedTaxRate.set(taxNumberFilled && reduceTaxRateAllowed)

        val addressFieldsPresent = if (!item.showAddressFields.get()) true else
            !item.city?.get().isNullOrBlank() &&
            !item.address?.get().isNullOrBlank() &&
            !item.postalCode?.get().isNullOrBlank()

        // Validity needs a chosen country, a non-blank tax number and, when shown, all address
        // fields.
        val isFormValid = item.countryOfTax.get() != CountryModel.none && taxNumberFilled && addressFieldsPresent
        // adding another tax is offered only on the last item and while fewer than three taxes exist
        val showAddTax = isFormValid &&
                state.contentState.items.requireValue().filterIsInstance<ResidenceTaxItem>().toTaxSummary().items.size < 3 &&
                item.id == (state.contentState.items.requireValue().size - 1)
        item.showAddField.set(showAddTax)

        // Every update overwrites this flag, so the most recently emitting item decides it.
        state.next.enabled.set(isFormValid)
    }
}
