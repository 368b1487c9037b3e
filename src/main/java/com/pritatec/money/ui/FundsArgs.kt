/*
 * Carries the chosen money tab between navigation destinations as a Parcelable. The tab is written
 * as a single nested parcelable and read back with this class's class loader.
 */
package com.pritatec.money.ui

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.pritatec.core.navigation.tabs.Tab

@Keep
internal data class FundsArgs(val moneyTab: Tab.Money) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(moneyTab, flags)
    }

    companion object {

        /**
         * Exposed as a static field named CREATOR, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FundsArgs> =
            object : Parcelable.Creator<FundsArgs> {

                override fun createFromParcel(parcel: Parcel): FundsArgs {
                    // Reading must mirror writeToParcel, which writes one nested parcelable. The
                    // !! throws if that value comes back null.
                    return FundsArgs(
                        moneyTab = parcel.readParcelable(
                            FundsArgs::class.java.classLoader
                        )!!,
                    )
                }

                override fun newArray(size: Int): Array<FundsArgs?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
