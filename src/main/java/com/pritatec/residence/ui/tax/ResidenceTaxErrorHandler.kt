/*
 * Holds three view-model callbacks chosen by index. Index 0 handles a failed request. It always
 * clears the loading flag. For an application error with code 400 it either routes a tax number
 * format error to its row through taxNumberErrorEvent, signals prohibitedEvent, or logs. Every
 * other error is logged. Index 1 copies a Boolean into the enabled flag on state.next. Any other
 * index turns one ResidenceTaxItem into a single observable over its field changes, sending each
 * change to updateState through ResidenceTaxItemCallback.
 */
package com.pritatec.residence.ui.tax

import com.pritatec.data.common.error.ResponseException
import com.pritatec.residence.ui.tax.number.TaxNumberArgs

import app.ui.common.toObservable as observeChanges
import Te.x
import app.ui.common.requireValue
import logging.Logger

class ResidenceTaxErrorHandler(
    val viewModel: ResidenceTaxViewModel,
    val index: Int,
) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any = when (index) {
        0 -> {
            val error = p1 as Throwable
            viewModel.state.next.loading.set(false)
            // Defaults to the first row when the field name has no numeric suffix. For example,
            // "taxIdentificationNumber-2" gives position 2, while "taxIdentificationNumber" or
            // "taxIdentificationNumber-x" keeps 0.
            var position = 0
            if (error is ResponseException.Application) {
                if (error.error.errorCode == 400) {
                    val response = error.error
                    if (response.tinFormatIncorrect()) {
                        // Only the first entry of errors is read.
                        val errorDO = response.errors[0]
                        val fieldIndex = errorDO.field.substringAfter("taxIdentificationNumber-").toIntOrNull()
                        if (fieldIndex != null) {
                            position = fieldIndex
                        }
                        // The args carry the row's current tax number, the server message and the
                        // row position. The position must fall within the current items list,
                        // which requireValue() indexes directly.
                        val args = TaxNumberArgs(
                            (viewModel.state.contentState.items.requireValue()[position] as ResidenceTaxItem).taxNumber.get(),
                            errorDO.message,
                            position,
                        )
                        viewModel.taxNumberErrorEvent.onNext(args)
                    } else if (response.countryProhibited()) {
                        viewModel.prohibitedEvent.onNext(Unit)
                    } else {
                        Logger.logError(error, "Unknown ResidenceTaxViewModel error occurred with status code 400")
                    }
                } else {
                    Logger.logError(error, "ResidenceTaxViewModel failed")
                }
            } else {
                Logger.logError(error, "ResidenceTaxViewModel failed")
            }
            Unit
        }

        1 -> {
            val enabled = p1 as Boolean
            viewModel.state.next.enabled.set(enabled)
            Unit
        }

        else -> {
            // Refreshes the item whenever one of its watched fields changes.
            val taxItem = p1 as ResidenceTaxItem
            val sources = ArrayList<io.reactivex.rxjava3.core.Observable<*>>()
            sources.add(
                taxItem.countryOfTax.observeChanges()
                    .x(taxItem.countryOfTax.get())
                    .doOnNext(ResidenceTaxItemCallback(viewModel, taxItem, 0)::invoke),
            )
            sources.add(
                taxItem.taxNumber.observeChanges()
                    .x(taxItem.taxNumber.get())
                    .doOnNext(ResidenceTaxItemCallback(viewModel, taxItem, 1)::invoke),
            )
            // Address, city and postal code are watched only while the row shows them. At that
            // point the !! requires all three holders to be non-null.
            if (taxItem.showAddressFields.get()) {
                val address = taxItem.address!!
                sources.add(
                    address.observeChanges()
                        .x(address.get().orEmpty())
                        .doOnNext(ResidenceTaxItemCallback(viewModel, taxItem, 2)::invoke),
                )
                val city = taxItem.city!!
                sources.add(
                    city.observeChanges()
                        .x(city.get().orEmpty())
                        .doOnNext(ResidenceTaxItemCallback(viewModel, taxItem, 3)::invoke),
                )
                val postalCode = taxItem.postalCode!!
                sources.add(
                    postalCode.observeChanges()
                        .x(postalCode.get().orEmpty())
                        .doOnNext(ResidenceTaxItemCallback(viewModel, taxItem, 4)::invoke),
                )
            }
            // Each doOnNext sits on its own inner source, so updateState runs as soon as any field
            // emits, even though concatMapEager hands merged items downstream in source order.
            // Callback indices 0 to 4 stand for country, tax number, address, city and postal
            // code.
            io.reactivex.rxjava3.core.Observable.fromIterable(sources).concatMapEager({ it }, io.reactivex.rxjava3.core.Observable.bufferSize(), io.reactivex.rxjava3.core.Observable.bufferSize())
        }
    }
}
