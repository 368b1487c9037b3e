package com.pritatec.residence.ui.tax.number

import android.os.Parcelable

import androidx.annotation.Keep

/**
 * The kinds of tax number answer; the kinds live in app.taxnumber, so the class is open to them.
 */
@Keep
abstract class TaxNumber : Parcelable {

    abstract val text: String
}
