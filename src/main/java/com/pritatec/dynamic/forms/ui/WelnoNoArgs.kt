/*
 * Parcelable navigation arguments for a dynamic form page: the endpoint path to load and whether
 * the back button is enabled. The companion holds preset arguments for four questionnaire paths
 * and a list of those paths, and each preset keeps the back button enabled.
 */
package com.pritatec.dynamic.forms.ui

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class WelnoNoArgs(
    val pageUrl: String,
    val backButtonEnabled: Boolean = true,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Field order here must match createFromParcel, and the flag is written as 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(pageUrl)
        writeInt(if (backButtonEnabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WelnoNoArgs> = object : Parcelable.Creator<WelnoNoArgs> {
            // Reads pageUrl and then the flag, so a null string in the parcel throws here.
            override fun createFromParcel(parcel: Parcel) = WelnoNoArgs(parcel.readString()!!, parcel.readInt() != 0)
            override fun newArray(size: Int): Array<WelnoNoArgs?> = arrayOfNulls(size)
        }

        private const val URL_PEP = "/v1/user/aml-questionnaire/politically-exposed-person/is-pep"

        private const val URL_ECONOMIC_ACTIVITY = "/v1/user/aml-questionnaire/economic-activity"

        private const val URL_SOURCE_OF_FUNDS = "/v1/user/aml-questionnaire/source-of-funds"

        private const val URL_MONTHLY_TURNOVER = "/v1/user/aml/survey/questionnaire/monthly-turnover-of-investments/form"

        val PEP = WelnoNoArgs(URL_PEP)
        val ECONOMIC_ACTIVITY = WelnoNoArgs(URL_ECONOMIC_ACTIVITY)
        val SOURCE_OF_FUNDS = WelnoNoArgs(URL_SOURCE_OF_FUNDS)
        val MONTHLY_TURNOVER = WelnoNoArgs(URL_MONTHLY_TURNOVER)

        val allUrls = listOf(URL_PEP, URL_ECONOMIC_ACTIVITY, URL_SOURCE_OF_FUNDS, URL_MONTHLY_TURNOVER)
    }
}
