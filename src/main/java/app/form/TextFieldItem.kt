/*
 * Holds one text input of a dynamic form: its id, observable text and error text, validity,
 * enabled and hidden flags, a placeholder, a field type and a last-item marker. writeToParcel
 * flattens these fields in a fixed order, and CREATOR rebuilds them through ParcelCreator(4). That
 * order is the contract between the writer and the reader.
 */
package app.form

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableBoolean
import app.databinding.fields.NonNullObservableField
import dynamic.forms.mapping.FieldType
import parcelable.ParcelCreator
import app.validation.HasErrorText

data class TextFieldItem(
    override val id: String,
    override val errorText: NonNullObservableField<String>,
    override val isValid: ObservableBoolean,
    val enabled: ObservableBoolean,
    val text: NonNullObservableField<String>,
    val placeholder: String,
    val isHidden: ObservableBoolean,
    val type: FieldType,
    val lastItem: Boolean
) : ObservableModel(), HasErrorText, Parcelable {

    /**
     * Returns the isHidden flag as this model's callbacks value.
     */
    override fun getCallbacks(): ObservableBoolean {
        return this.isHidden
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // errorText and text go in as Serializable objects, while the three ObservableBooleans go
        // in as Parcelables. A reader must take them back in exactly this sequence.
        dest.writeSerializable(this.errorText)
        dest.writeParcelable(this.isValid, flags)
        dest.writeParcelable(this.enabled, flags)
        dest.writeSerializable(this.text)
        dest.writeString(placeholder)
        dest.writeParcelable(this.isHidden, flags)
        // The field type is stored as its name string, so reading it back means looking that name
        // up again.
        dest.writeString(this.type.name)
        // The Boolean is written as an int: 1 for true, 0 for false.
        dest.writeInt(if (this.lastItem) 1 else 0)
    }

    /**
     * The printed label is TextField, not the class name.
     */
    override fun toString(): String {
        return "TextField(id=$id, errorText=$errorText, isValid=$isValid, enabled=$enabled, text=$text, " +
            "placeholder=$placeholder, isHidden=$isHidden, type=$type, lastItem=$lastItem)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextFieldItem> = ParcelCreator(4) as Parcelable.Creator<TextFieldItem>
    }
}
