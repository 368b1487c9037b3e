/*
 * Carries an account id, a currency and a MelviToConfig through a Parcel. writeToParcel writes the
 * two strings and then the config, and CREATOR reads them back in that same order.
 */
package com.pritatec.cash.ui

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.pritatec.product.config.MelviToConfig

@Keep
data class MelviToArgs(
    val accountId: String,
    val currency: String,
    val config: MelviToConfig
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MelviToArgs> {
            // Fields are read in write order. The !! holds because writeToParcel always writes the
            // strings from non-null properties.
            override fun createFromParcel(source: Parcel) = MelviToArgs(
                accountId = source.readString()!!,
                currency = source.readString()!!,
                config = source.readSerializable() as MelviToConfig
            )

            override fun newArray(size: Int): Array<MelviToArgs?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accountId)
        dest.writeString(currency)
        // Stored as Serializable, so MelviToConfig must stay Serializable for the cast in
        // createFromParcel to work.
        dest.writeSerializable(config)
    }
}
