/*
 * Defines two parcelable choice options that share a name, a code and an observable checked flag.
 * Input adds an error flag, observable text and placeholder, and a parent id, while Standard adds
 * only the two line flags. Each subclass writes its fields in a fixed order and exposes a CREATOR
 * that reads them back in that same order, so a writer and its creator must change together.
 */
package com.pritatec.dynamic.forms.ui.view.multiplechoice

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.databinding.ObservableBoolean
import app.databinding.fields.NonNullObservableField

@Keep
sealed class MultipleChoiceModel(
    open val name: String,
    open val code: String,
    open val checked: ObservableBoolean,
) : Parcelable {

    @Keep
    data class Input constructor(
        override val name: String,
        override val code: String,
        override val checked: ObservableBoolean,
        val error: ObservableBoolean,
        val text: NonNullObservableField<String>,
        val placeholder: NonNullObservableField<String>,
        val parentId: String,
        val upperLine: Boolean = false,
        val bottomLine: Boolean = false
    ) : MultipleChoiceModel(name, code, checked), Parcelable {

        /**
         * Writes name, code, checked, error, text, placeholder, parentId, upperLine and bottomLine
         * in that order, which is the sequence InputCreator reads.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
            dest.writeString(code)
            dest.writeParcelable(checked, flags)
            dest.writeParcelable(error, flags)
            dest.writeSerializable(text)
            dest.writeSerializable(placeholder)
            dest.writeString(parentId)
            // Booleans go out as 1 or 0 ints, because the reader turns any nonzero value into
            // true.
            dest.writeInt(if (upperLine) 1 else 0)
            dest.writeInt(if (bottomLine) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Input> = InputCreator()
        }
    }

    @Keep
    data class Standard constructor(
        override val name: String,
        override val code: String,
        override val checked: ObservableBoolean,
        val upperLine: Boolean = false,
        val bottomLine: Boolean = false
    ) : MultipleChoiceModel(name, code, checked), Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
            dest.writeString(code)
            dest.writeParcelable(checked, flags)
            // Standard writes only name, code, checked and the two line flags, and StandardCreator
            // reads them in this same order.
            dest.writeInt(if (upperLine) 1 else 0)
            dest.writeInt(if (bottomLine) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Standard> = StandardCreator()
        }
    }
}
