@file:OptIn(InternalSerializationApi::class)

package com.pritatec.problem.payments.overdue.ui.updates

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

/*
 * What the serialization plugin gives the update models and their serializers of this package call:
 * the constructors that take the mask of the elements read (a required element that is missing throws
 * MissingFieldException) and the lazily made element serializers.
 */

internal fun UpdateItem(seen: Int, date: String?, details: Details?, descriptionHtml: String?): UpdateItem {
    if (seen and 0x7 != 0x7) throwMissingFieldException(seen, 0x7, UpdateItemSerializer.descriptor)
    return UpdateItem(date!!, details, descriptionHtml!!)
}

internal fun YearItem(seen: Int, year: String?, items: List<UpdateItem>?): YearItem {
    if (seen and 0x3 != 0x3) throwMissingFieldException(seen, 0x3, YearItemSerializer.descriptor)
    return YearItem(year!!, items!!)
}

internal fun CaseUpdatesUiState(
    seen: Int,
    lenderCompanyName: String?,
    status: String?,
    description: String?,
    years: List<YearItem>?,
): CaseUpdatesUiState {
    if (seen and 0xF != 0xF) throwMissingFieldException(seen, 0xF, CaseUpdatesUiStateSerializer.descriptor)
    return CaseUpdatesUiState(lenderCompanyName!!, status!!, description, years!!)
}

internal val YearItem.Companion.lazySerializers: Array<Lazy<KSerializer<*>>>
    get() = arrayOf(lazyOf(String.serializer()), lazy { ListSerializer(UpdateItemSerializer) })

internal val CaseUpdatesUiState.Companion.lazySerializers: Array<Lazy<KSerializer<*>>>
    get() = arrayOf(
        lazyOf(String.serializer()),
        lazyOf(String.serializer()),
        lazyOf(String.serializer()),
        lazy { ListSerializer(YearItemSerializer) },
    )
