/*
 * Carries a single flag, whether the created strategy is custom, as a Parcelable argument that is
 * written and read back by hand as one int.
 */
package com.pritatec.invest.strategy.ui.creation.success

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
internal data class StrategyCreatedArgs(
    val isCustom: Boolean,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Stored as 1 or 0; createFromParcel maps any nonzero int back to true.
        dest.writeInt(if (isCustom) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<StrategyCreatedArgs> {
        override fun createFromParcel(parcel: Parcel): StrategyCreatedArgs {
            return StrategyCreatedArgs(
                isCustom = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<StrategyCreatedArgs?> {
            return arrayOfNulls(size)
        }
    }
}
