/*
 * Carries an FAQ content model and a back-navigation flag between screens as a Parcelable.
 * writeToParcel and CREATOR must keep the same field order: the model as a nested parcelable, then
 * the flag as an int. The companion also holds two presets built from string resources.
 */
package com.pritatec.faq.ui

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class FaqArgs(
    val faqModel: AbstractParcelable,
    val navigateBack: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nested model is written with its class name, so reading can find the subclass's own
        // CREATOR.
        parcel.writeParcelable(faqModel, flags)
        parcel.writeInt(if (navigateBack) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<FaqArgs> {
            override fun createFromParcel(parcel: Parcel) = FaqArgs(
                faqModel = parcel.readParcelable<AbstractParcelable>(FaqArgs::class.java.classLoader)!!,
                navigateBack = parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<FaqArgs>(size)
        }

        val CASH_OUT = FaqArgs(
            ResourceText(R.string.faq_title, R.string.faq_cashout_text),
            navigateBack = false
        )

        val CHANGE_TARGET = FaqArgs(
            ResourceText(R.string.faq_title, R.string.faq_change_target_text),
            navigateBack = false
        )
    }
}
