/*
 * Takes a JSON list of documents and exposes one link per known type. The list stays private, so
 * callers reach it only through these nullable properties.
 */
package com.pritatec.docs.network.model

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class MarketplaceDocsResponseDO(@JsonProperty("items") private val items: List<MarketplaceDoc>) : Parcelable {
    /**
     * Each property is computed once in the constructor and left out of the parcel. Parcelize
     * rebuilds the object through that constructor, so the values are derived again. The first
     * match wins: for [TERMS a, TERMS b], terms is a. A missing type gives null.
     */
    @IgnoredOnParcel
    val terms: String? = items.firstOrNull { it.type == MarketplaceDocumentType.TERMS }?.link

    @IgnoredOnParcel
    val privacyPolicy: String? = items.firstOrNull { it.type == MarketplaceDocumentType.PRIVACY_POLICY }?.link

    @IgnoredOnParcel
    val userAgreement: String? = items.firstOrNull { it.type == MarketplaceDocumentType.USER_AGREEMENT }?.link

    @IgnoredOnParcel
    val rafTerms: String? = items.firstOrNull { it.type == MarketplaceDocumentType.RAF_TERMS }?.link

    @IgnoredOnParcel
    val regulatoryDisclosures: String? = items.firstOrNull { it.type == MarketplaceDocumentType.REGULATORY_DISCLOSURES }?.link
}
