/*
 * Header row of the lender selection list, holding observable select-all, controls-visibility,
 * filters-button text and item-counter fields. It writes these to a Parcel in a fixed order.
 */
package app.invest.lendercompanies

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableBoolean
import app.compose.ParcelCreator
import app.databinding.fields.NonNullObservableField

data class HeaderItem(
  val selectAll: ObservableBoolean,
  val controlsInvisible: ObservableBoolean,
  val filtersButtonText: NonNullObservableField<String>,
  val itemsCounter: NonNullObservableField<String>,
) : SelectionItem(), Parcelable {

  companion object {
    /**
     * CREATOR comes from ParcelCreator(15), so whatever reads this parcel has to follow the field
     * order written in writeToParcel.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val CREATOR: Parcelable.Creator<HeaderItem> = ParcelCreator(15) as Parcelable.Creator<HeaderItem>
  }

  override fun toString(): String =
    "Header(selectAll=$selectAll, controlsInvisible=$controlsInvisible, filtersButtonText=$filtersButtonText, itemsCounter=$itemsCounter)"

  override fun describeContents(): Int = 0

  /**
   * The two booleans are written as parcelables and the two text fields as serializables. Changing
   * this order breaks reading the parcel back.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
    writeParcelable(selectAll, flags)
    writeParcelable(controlsInvisible, flags)
    writeSerializable(filtersButtonText)
    writeSerializable(itemsCounter)
  }
}
