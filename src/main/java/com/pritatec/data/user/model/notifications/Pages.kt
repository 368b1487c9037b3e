/*
 * Lists the app pages a notification can point to, parsed through @JsonProperty from JSON keys in
 * mixed styles, kebab-case and camelCase. The Kotlin constant names differ from those keys, e.g.
 * POLITICAL, and only the constant name is stored in a Parcel.
 */
package com.pritatec.data.user.model.notifications

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

enum class Pages : Parcelable {
    @JsonProperty("overview")
    OVERVIEW,

    @JsonProperty("withdraw")
    WITHDRAW,

    @JsonProperty("invest")
    INVEST,

    @JsonProperty("deposit")
    DEPOSIT,

    @JsonProperty("politically-exposed-person-questionnaire")
    POLITICAL,

    @JsonProperty("investAndAccessCreatePortfolio")
    STRATEGY_CREATE,

    @JsonProperty("investAndAccessEditPortfolioTargetAmount")
    STRATEGY_EDIT,

    @JsonProperty("investAndAccessResumePortfolio")
    STRATEGY_RESUME,

    @JsonProperty("smart-cash")
    SMART_CASH;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<Pages> {
        /**
         * Reads back the constant name written by writeToParcel, not the JSON key.
         */
        override fun createFromParcel(parcel: Parcel): Pages = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<Pages?> = arrayOfNulls(size)
    }
}
