/*
 * A Parcelable holder for the deposit flow's inputs: the account id, a RealEstateConfig and the
 * RealSoldaNexDO details. Config and details travel as Serializable objects, so both types must
 * stay serializable. The parcel constructor must read in the order writeToParcel writes. The
 * companion also holds fake, a fully populated instance.
 */
package com.pritatec.estate.ui.invest

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import Kf.Timestamp
import com.pritatec.data.common.model.Currency
import com.pritatec.data.common.model.InstantSerializable
import com.pritatec.data.model.InterestSchedule
import com.pritatec.estate.network.model.RealSoldaNexDO
import com.pritatec.estate.network.model.RealEstateName
import com.pritatec.product.config.RealEstateConfig
import java.time.Clock

@Keep
data class RealEstateDepositArgs(
    val accountId: String,
    val config: RealEstateConfig,
    val details: RealSoldaNexDO
) : Parcelable {
    /**
     * The order is string, config, details, matching writeToParcel. Swapping two steps would cast
     * the wrong object and throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readSerializable() as RealEstateConfig,
        parcel.readSerializable() as RealSoldaNexDO,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountId)
        parcel.writeSerializable(config)
        parcel.writeSerializable(details)
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RealEstateDepositArgs> =
            object : Parcelable.Creator<RealEstateDepositArgs> {
                override fun createFromParcel(parcel: Parcel) =
                    RealEstateDepositArgs(parcel)

                override fun newArray(size: Int): Array<RealEstateDepositArgs?> =
                    arrayOfNulls(size)
            }

        // Placeholder arguments filled with sample values.
        val fake = RealEstateDepositArgs(
            "fake account id",
            RealEstateConfig(
                Currency(50.0, "EUR"),
                false,
                false
            ),
            RealSoldaNexDO(
                RealEstateName.SINGLE_FAMILY_HOME,
                "fake isin",
                null,
                RealSoldaNexDO.InvestorData(Currency(500.0, "EUR"), Currency(0.0, "EUR")),
                Currency(22.23, "EUR"),
                Currency(26.27, "EUR"),
                28.29,
                Currency(32.33, "EUR"),
                4.5,
                InterestSchedule.ANNUAL,
                InstantSerializable(Timestamp(Clock.systemUTC().instant())),
                InstantSerializable(Timestamp(Clock.systemUTC().instant())),
                InstantSerializable(Timestamp(Clock.systemUTC().instant())),
                Currency(34.35, "EUR"),
                "Example Finance No 14 OU",
                "Sample Lender",
                Currency(600000.7, "EUR"),
                Currency(50000.0, "EUR"),
                Currency(10000.0, "EUR"),
                "https://assets.example/document.pdf",
                "https://assets.example/document.pdf",
                RealSoldaNexDO.LenderBaseProspectus(
                    "https://assets.example/document.pdf",
                    "https://assets.example/document.pdf"
                ),
                "https://assets.example/document.pdf"
            )
        )
    }
}
