/*
 * Maps the JSON identifier strings onto document types, and the type can be parcelled as well.
 */
package com.pritatec.docs.network.model

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

import kotlinx.parcelize.Parcelize

@Parcelize
enum class MarketplaceDocumentType : Parcelable {
    @JsonProperty("terms_and_conditions") TERMS,
    @JsonProperty("end_user_license_agreement") USER_AGREEMENT,
    @JsonProperty("privacy_policy") PRIVACY_POLICY,
    @JsonProperty("raf_mic_terms_and_conditions") RAF_TERMS,
    @JsonProperty("regulatory_disclosures") REGULATORY_DISCLOSURES,
    /**
     * Jackson falls back to UNKNOWN for an unrecognised identifier only when the mapper enables
     * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE. No MarketplaceDocsResponseDO property reads
     * UNKNOWN documents.
     */
    @JsonEnumDefaultValue UNKNOWN,
}
