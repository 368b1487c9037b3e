/*
 * A TaxNumber variant that carries only its display text; TaxNumberFragment fills it from a fixed
 * "not issued yet" string resource, and parceling writes just that string.
 */
package app.taxnumber

import android.os.Parcel
import android.os.Parcelable
import com.pritatec.residence.ui.tax.number.TaxNumber
import parcelable.ParcelCreator

data class NotIssued(override val text: String) : TaxNumber() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<NotIssued> = ParcelCreator(14) as Parcelable.Creator<NotIssued>
    }
}
