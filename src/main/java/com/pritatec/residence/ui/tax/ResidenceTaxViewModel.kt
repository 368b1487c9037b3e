package com.pritatec.residence.ui.tax

import app.dialog.model.ItemListStateImpl as ItemListState
import app.scheduler.SchedulerProvider
import app.data.api.ApiRequestTransformer
import app.taxnumber.CantObtain
import app.taxnumber.NotIssued
import app.taxnumber.NotRequired
import app.taxnumber.Standard
import app.ui.base.BaseViewModel
import app.ui.common.requireValue
import app.ui.common.toObservable
import com.pritatec.data.common.model.CountryModel
import residence.service.ResidenceService
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import com.pritatec.residence.network.model.ResidenceTaxRequestModel
import android.os.Bundle
import com.pritatec.residence.ui.tax.number.TaxNumber
import com.pritatec.residence.ui.tax.number.TaxNumberArgs
import logging.Logger
import io.reactivex.rxjava3.subjects.PublishSubject

class ResidenceTaxViewModel(
        internal val schedulers: SchedulerProvider,
        private val repository: ResidenceService,
        private val args: ResidenceTaxArgs
) : BaseViewModel() {
    internal val nextEvent = PublishSubject.create<Unit>()
    internal val taxNumberErrorEvent = PublishSubject.create<TaxNumberArgs>()
    internal val prohibitedEvent = PublishSubject.create<Unit>()

    val state = State(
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
        // startWithItem evaluates the current list once before any change. The switchMap drops
        // the streams of a replaced list; each row's fields are watched from their current values on
        // (ResidenceTaxErrorHandler's row watcher), so a country given by the args counts at once.
        items.toObservable()
                .startWithItem(items.requireValue())
                .switchMap { list -> Observable.fromIterable(list.filterIsInstance<ResidenceTaxItem>())
                        .flatMap { item -> ResidenceTaxErrorHandler(this, 2).invoke(item) as Observable<*> } }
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

    /**
     * Next: sends the rows as the user's tax residences (POST /v1/user/tax-residences) with the session's token.
     * The button shows progress until [ResidenceTaxCompletion] finishes the step or [ResidenceTaxErrorHandler]
     * (kind 0) reopens the tax number sheet, shows the prohibited sheet or logs the error.
     */
    fun onNextClicked() {
        state.next.loading.set(true)
        val completion = ResidenceTaxCompletion(this)
        @Suppress("UNCHECKED_CAST")
        (completion.apply(Unit) as Observable<ResidenceTaxRequestModel>)
            .flatMapCompletable(::submit)
            .observeOn(schedulers.mainThreadScheduler())
            .subscribe(completion) { ResidenceTaxErrorHandler(this, 0).invoke(it) }
            .let(::addDisposable)
    }

    private fun submit(request: ResidenceTaxRequestModel): Completable {
        val api = repository.repository
        return repository.sessionSource.accessTokenSingle
            .flatMapCompletable { token ->
                api.apiHelper.withNetworkCheckCompletable(
                    api.apiConfig.addTaxResidence(api.apiHelper.getLanguageCode(), ApiRequestTransformer.bearer(token), request))
            }
            .onErrorResumeNext { repository.globalErrorHandler.handleError(it) }
    }

    /**
     * The request of the rows as they stand: a standard number goes as the tax identification number, any other
     * answer as a reason with the user's text as its description; the address only where the rows show it.
     */
    internal fun taxRequest() = ResidenceTaxRequestModel(
        state.contentState.items.requireValue().filterIsInstance<ResidenceTaxItem>().map { item ->
            val number = item.taxNumber.get()
            val address = item.showAddressFields.get()
            ResidenceTaxRequestModel.Item(
                countryCode = item.countryOfTax.get().code,
                taxNumber = (number as? Standard)?.text?.trim(),
                reason = when (number) {
                    is NotRequired -> "not_required"
                    is NotIssued -> "not_issued"
                    is CantObtain -> "cannot_obtain"
                    else -> null
                },
                reasonDescription = number.text.takeIf { number !is Standard && it.isNotBlank() },
                primary = item.isPrimary,
                city = item.city?.get()?.takeIf { address },
                address = item.address?.get()?.takeIf { address },
                postalCode = item.postalCode?.get()?.takeIf { address },
                reducedTaxRate = item.reducedTaxRate.get(),
            )
        },
    )

    private fun isTaxableEeaCountry(model: CountryModel): Boolean {
        val country = args.countries.find { country ->
            country.iso == model.code
        }
        // Countries missing from args.countries count as not taxable, and LV is excluded even when
        // it is in the EEA.
        return country != null && country.isEeaCountry && country.iso != "LV"
    }

    /**
     * Validity needs a chosen country, a non-blank tax number and, when the taxing country differs
     * from the country of living, all address fields.
     */
    private fun isRowValid(row: ResidenceTaxItem): Boolean {
        val addressPresent = row.countryOfTax.get().code == args.countryOfLive.code ||
            (!row.city?.get().isNullOrBlank() && !row.address?.get().isNullOrBlank() && !row.postalCode?.get().isNullOrBlank())
        return row.countryOfTax.get() != CountryModel.none && row.taxNumber.get().text.isNotBlank() && addressPresent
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

        val isFormValid = isRowValid(item)
        // adding another tax is offered only on the last item and while fewer than three taxes exist
        val showAddTax = isFormValid &&
                state.contentState.items.requireValue().filterIsInstance<ResidenceTaxItem>().toTaxSummary().items.size < 3 &&
                item.id == (state.contentState.items.requireValue().size - 1)
        item.showAddField.set(showAddTax)

        // Every update overwrites this flag from the validity of all items.
        state.next.enabled.set(isFormValid &&
                state.contentState.items.requireValue().filterIsInstance<ResidenceTaxItem>().all(::isRowValid))
    }
}
