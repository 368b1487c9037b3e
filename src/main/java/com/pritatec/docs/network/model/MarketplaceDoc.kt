/*
 * Pairs a document type, read from the JSON "identifier" field, with its link, and can be put in a
 * Parcel.
 */
package com.pritatec.docs.network.model

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

import kotlinx.parcelize.Parcelize

@Parcelize
data class MarketplaceDoc(
    @JsonProperty("identifier") val type: MarketplaceDocumentType,
    val link: String
) : Parcelable
