/*
 * A Parcelable enum Type with the values AMOUNT and COUNT. Each value is written to a Parcel as
 * its constant name.
 */
package com.pritatec.core.ui.recycler.textfield.percent

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import androidx.fragment.app.b_2

class TextFieldPercentModel {

        @Keep
        enum class Type : Parcelable {
            AMOUNT, COUNT;

            override fun describeContents() = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(name)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Type> = b_2(8)
            }
        }
    }
