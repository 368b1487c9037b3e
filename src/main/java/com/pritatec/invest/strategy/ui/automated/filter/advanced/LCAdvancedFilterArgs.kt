/*
 * Passes a lender item, primary-market filters, a list of advanced filter configs and an
 * observable creation model between screens as a hand-written Parcelable. writeToParcel and
 * Creator.createFromParcel must touch the parcel in the same sequence: the lender inline, the
 * primary filters as a parcelable, a count followed by that many filter parcelables, then the
 * model as a Serializable. Adding or reordering a field means changing both sides together, or
 * every later read is misaligned.
 */
package com.pritatec.invest.strategy.ui.automated.filter.advanced

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.invest.lendercompanies.LenderItem
import app.databinding.fields.NonNullObservableField
import com.pritatec.data.invest.model.LCAdvancedFilterConfig
import com.pritatec.data.invest.model.PrimaryFiltersDO
import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel

@Keep
data class LCAdvancedFilterArgs(
    val lc: LenderItem,
    val primaryMarketFilters: PrimaryFiltersDO,
    val advancedFilters: List<LCAdvancedFilterConfig>,
    val model: NonNullObservableField<DradaNorCreationModel>,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LCAdvancedFilterArgs> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Written inline, without the null marker that writeParcelable adds, so the reader calls
        // LenderItem.CREATOR directly instead of readParcelable.
        lc.writeToParcel(dest, flags)
        dest.writeParcelable(primaryMarketFilters, flags)
        // The count tells the reader how many filter entries follow; an empty list writes only 0
        // and reads back as an empty list.
        dest.writeInt(advancedFilters.size)
        advancedFilters.forEach { dest.writeParcelable(it, flags) }
        dest.writeSerializable(model)
    }

    class Creator : Parcelable.Creator<LCAdvancedFilterArgs> {
        override fun createFromParcel(parcel: Parcel): LCAdvancedFilterArgs {
            val lc = LenderItem.CREATOR.createFromParcel(parcel)
            // The class's own class loader is passed so the parcelable's class can be resolved;
            // the value came from a non-null property, so the !! holds for parcels this class
            // wrote.
            val primaryMarketFilters =
                parcel.readParcelable<PrimaryFiltersDO>(LCAdvancedFilterArgs::class.java.classLoader)!!
            val size = parcel.readInt()
            val readFilters = ArrayList<LCAdvancedFilterConfig?>(size)
            repeat(size) {
                readFilters.add(parcel.readParcelable(LCAdvancedFilterArgs::class.java.classLoader))
            }
            // Elements are taken as read, without a per-element null check
            @Suppress("UNCHECKED_CAST")
            val advancedFilters = readFilters as List<LCAdvancedFilterConfig>
            val model = parcel.readSerializable() as NonNullObservableField<DradaNorCreationModel>
            return LCAdvancedFilterArgs(lc, primaryMarketFilters, advancedFilters, model)
        }

        override fun newArray(size: Int) = arrayOfNulls<LCAdvancedFilterArgs?>(size)
    }
}
