/*
 * Selectable lender row with the lender, observable selection, filter count and current filters,
 * plus the default filters and three display flags. The row writes itself to a Parcel field by
 * field.
 */
package app.invest.lendercompanies

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.compose.ParcelCreator
import app.databinding.fields.NonNullObservableField
import com.pritatec.data.invest.model.LenderCompanyDO

data class LenderItem(
  val lenderCompany: LenderCompanyDO,
  val selected: ObservableBoolean,
  val filtersCount: ObservableInt,
  val filters: NonNullObservableField<AdvancedLenderFilter>,
  val defaultFilters: AdvancedLenderFilter,
  val notesBadgeVisible: Boolean,
  val claimsAvailable: Boolean,
  val underline: Boolean,
) : SelectionItem(), Parcelable {

  companion object {
    /**
     * CREATOR comes from ParcelCreator(16), so the read side has to match the layout written in
     * writeToParcel.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val CREATOR: Parcelable.Creator<LenderItem> = ParcelCreator(16) as Parcelable.Creator<LenderItem>
  }

  override fun toString(): String =
    "Item(lenderCompany=$lenderCompany, selected=$selected, filtersCount=$filtersCount, filters=$filters, defaultFilters=$defaultFilters, notesBadgeVisible=$notesBadgeVisible, claimsAvailable=$claimsAvailable, underline=$underline)"

  override fun describeContents(): Int = 0

  /**
   * Parcel layout: the lender, selected and filtersCount go in as parcelables, and filters goes in
   * as a serializable. defaultFilters then writes itself inline, followed by the three flags.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
    writeParcelable(lenderCompany, flags)
    writeParcelable(selected, flags)
    writeParcelable(filtersCount, flags)
    writeSerializable(filters)
    defaultFilters.writeToParcel(this, flags)
    // Each boolean is stored as an int, with 1 for true and 0 for false.
    writeInt(if (notesBadgeVisible) 1 else 0)
    writeInt(if (claimsAvailable) 1 else 0)
    writeInt(if (underline) 1 else 0)
  }
}
