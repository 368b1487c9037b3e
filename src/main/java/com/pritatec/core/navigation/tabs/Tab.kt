/*
 * Describes navigation tab destinations as Parcelable values so they can travel in bundles. Main
 * has three cases: MONEY carries a Money sub-tab, OVERVIEW carries a ProductRedirect, and ACCOUNT
 * carries nothing. MONEY and OVERVIEW hand parceling to their enum, which writes its constant name
 * as one string and reads it back through valueOf. Nothing written tells the Main cases apart, so
 * the data must be read with the creator of the case that wrote it.
 */
package com.pritatec.core.navigation.tabs

import android.os.Parcel
import android.os.Parcelable

sealed interface Tab {

    sealed class Main : Parcelable {

        companion object

        data class MONEY(val tab: Money = Money.DEPOSIT) : Main() {

            companion object CREATOR : Parcelable.Creator<MONEY> {
                override fun createFromParcel(parcel: Parcel) = parcel.run {
                    // Money's creator consumes the single name string that tab.writeToParcel
                    // wrote, so MONEY(WITHDRAW) round-trips through the string WITHDRAW.
                    MONEY(Money.CREATOR.createFromParcel(this))
                }

                override fun newArray(size: Int) = arrayOfNulls<MONEY>(size)
            }

            override fun describeContents() = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
                tab.writeToParcel(parcel, flags)
            }
        }

        data class OVERVIEW(val product: ProductRedirect = ProductRedirect.NONE) : Main() {

            companion object CREATOR : Parcelable.Creator<OVERVIEW> {
                override fun createFromParcel(parcel: Parcel) = parcel.run {
                    OVERVIEW(ProductRedirect.CREATOR.createFromParcel(this))
                }

                override fun newArray(size: Int) = arrayOfNulls<OVERVIEW?>(size)
            }

            override fun describeContents() = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
                product.writeToParcel(parcel, flags)
            }
        }

        object ACCOUNT : Main() {
            override fun describeContents() = 0

            // The object has no state; a placeholder int is written and discarded on read
            override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
                writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<ACCOUNT> {
                override fun createFromParcel(parcel: Parcel) = parcel.run {
                    // Returns the singleton so that == ACCOUNT still holds after unparceling. The
                    // readInt only skips the placeholder.
                    ACCOUNT.also {
                        readInt()
                    }
                }

                override fun newArray(size: Int) = arrayOfNulls<ACCOUNT?>(size)
            }
        }
    }

    enum class Money : Parcelable {
        DEPOSIT,
        WITHDRAW;

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<Money> {
            const val KEY = "KEY_MONEY_TAB"

            /**
             * valueOf throws IllegalArgumentException for a name that is not a current constant,
             * and the !! throws if a null string is read.
             */
            override fun createFromParcel(parcel: Parcel) = Money.valueOf(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<Money?>(size)
        }
    }

    enum class ProductRedirect : Parcelable {
        SMART_CASH,
        LOANS_MANUAL,
        NONE;

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
            writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<ProductRedirect> {
            val KEY = "KEY_PRODUCT_REDIRECT"

            override fun createFromParcel(parcel: Parcel): ProductRedirect =
                ProductRedirect.valueOf(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<ProductRedirect>(size)
        }
    }
}
