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

        /**
         * The country of [locale] when the list holds it, else the list's first one (none for an empty list): the
         * sign-up's preselected citizenship.
         */
        fun default(locale: java.util.Locale, countries: List<com.pritatec.countries.network.model.Country>): CountryModel =
            (countries.firstOrNull { it.iso.equals(locale.country, ignoreCase = true) } ?: countries.firstOrNull())
                ?.let { CountryModel(it.name, it.iso) } ?: none
    }
}
