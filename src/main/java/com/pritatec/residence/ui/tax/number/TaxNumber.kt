package com.pritatec.residence.ui.tax.number

import android.os.Parcelable

import androidx.annotation.Keep

/**
 * Sealed, so every tax number kind is a subclass known at compile time.
 */
@Keep
sealed class TaxNumber : Parcelable {

    abstract val text: String
}
