/*
 * Pairs an amount with its currency code, and can be written as a Parcel or serialized by Java or
 * kotlinx.serialization.
 */
package com.pritatec.data.common.model

import android.os.Parcelable

import java.io.Serializable

import kotlinx.parcelize.Parcelize

@kotlinx.serialization.Serializable
@Parcelize
data class Currency(val amount: Double, val currency: String) : Parcelable, Serializable
