/*
 * Describes one dropdown entry: a name and a code, two line flags and an optional list of
 * reference field names. writeToParcel writes it in field order: two strings, each flag as an int
 * of 1 or 0, then the string list.
 */
package com.pritatec.dynamic.forms.ui.view.dropdown.generic

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.binding6.ParcelCreator

@Keep
data class GenericDropDownModel(
    val name: String,
    val code: String,
    val upperLine: Boolean = false,
    val bottomLine: Boolean = false,
    val referenceFields: List<String>?
): Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<GenericDropDownModel> = ParcelCreator(4) as Parcelable.Creator<GenericDropDownModel>
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(name)
            writeString(code)
            writeInt(if (upperLine) 1 else 0)
            writeInt(if (bottomLine) 1 else 0)
            writeStringList(referenceFields)
        }
    }
}
