/*
 * Carries an InitialState together with three observable flags as a SecurityItem that can be
 * written to a parcel.
 */
package account.security

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableBoolean
import parcelable.ParcelCreator

data class SwitchBoxState(
    val item: InitialState,
    val loading: ObservableBoolean,
    val enabled: ObservableBoolean,
    val available: ObservableBoolean
) : SecurityItem() {
    /**
     * Writes the item first, then loading, enabled and available; whatever reads the parcel back
     * must take them in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        item.writeToParcel(dest, flags)
        dest.writeParcelable(this.loading, flags)
        dest.writeParcelable(this.enabled, flags)
        dest.writeParcelable(this.available, flags)
    }

    override fun describeContents() = 0

    override fun toString() =
        "SwitchBox(item=$item, loading=$loading, enabled=$enabled, available=$available)"

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<SwitchBoxState> =
            ParcelCreator(3) as Parcelable.Creator<SwitchBoxState>
    }
}
