package com.pritatec.data.common.model

import android.os.Parcelable

import java.io.Serializable

import kotlinx.parcelize.Parcelize

@Parcelize
@kotlinx.serialization.Serializable(with = CountryModelSerializer::class)
data class CountryModel(val name: String, val code: String) : Parcelable, Serializable {
    companion object {
        /**
         * Each access builds a new instance, so compare by value, not by identity.
         */
        val none: CountryModel
            get() = CountryModel("", "")
    }
}
